#!/usr/bin/env python3
"""Makes the unpacked AAR res/ dirs acceptable to Debian's aapt (aapt1) in one table.
Arguments: the res dirs, highest priority first. Files are edited in place (copies under target/).
- an attr's format is kept where it is first defined; later definitions keep only the name
  (the support and androidx AARs both define most attrs, some with other enum/flag sets);
- an attr listed twice in one declare-styleable is listed once;
- <id name="x"/> (newer AAPT2 syntax) becomes <item type="id" name="x"/>."""
import os, sys
import xml.etree.ElementTree as ET

ET.register_namespace('android', 'http://schemas.android.com/apk/res/android')
defined = set()

def strip(attr):
    for k in ('format',):
        attr.attrib.pop(k, None)
    for c in list(attr):
        attr.remove(c)

def has_def(attr):
    return 'format' in attr.attrib or len(attr) > 0

for res in sys.argv[1:]:
    for d in sorted(os.listdir(res)):
        if not d.startswith('values'):
            continue
        for f in sorted(os.listdir(os.path.join(res, d))):
            p = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            try:
                tree = ET.parse(p)
            except ET.ParseError:
                continue
            root, changed = tree.getroot(), False
            for el in list(root):
                if el.tag == 'id':
                    el.tag = 'item'; el.set('type', 'id'); changed = True
                elif el.tag == 'attr' and has_def(el):
                    n = el.get('name')
                    if n in defined:
                        root.remove(el); changed = True
                    else:
                        defined.add(n)
                elif el.tag == 'declare-styleable':
                    seen = set()
                    for a in list(el):
                        if a.tag != 'attr':
                            continue
                        n = a.get('name')
                        if n in seen:
                            el.remove(a); changed = True; continue
                        seen.add(n)
                        if has_def(a):
                            if n in defined or n.startswith('android:'):
                                strip(a); changed = True
                            else:
                                defined.add(n)
            if changed:
                tree.write(p, encoding='utf-8', xml_declaration=True)
