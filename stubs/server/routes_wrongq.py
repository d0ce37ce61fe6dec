# Wrong-question book (错题本): picture upload (post policy + form upload), OCR of an uploaded picture with
# tesseract, knowledge prediction, the user's wrong questions (add / edit / detail / list / mark / delete),
# the upload and export quota of non-members, and the question bank's filters, textbooks and knowledge trees
# (seed data in data_wrongq.json). Loaded by server.py, which gives route/ok/Need/STATE/me/page/now.
import shutil
import subprocess
import tempfile
from urllib.parse import urlparse

IMAGES = {}          # upload key -> bytes of the uploaded picture
UPLOAD_PATH = '/_ks3/upload'
MAX_IMAGE = 10 * 1024 * 1024


def wq_books(period=None, subject=None):
    return [b for b in STATE['wqBooks'] if (not period or b['period'] == period) and (not subject or b['subject'] == subject)]


def wq_leaves(nodes, book, out):
    for n in nodes:
        if n.get('children'):
            wq_leaves(n['children'], book, out)
        else:
            out.append((n, book))
    return out


def wq_node(n):
    """A knowledge tree node as KnowledgeChildren reads it (the prediction keywords stay here)."""
    return {'id': n['id'], 'name': n['name'], 'key': n['key'], 'children': [wq_node(c) for c in n.get('children', [])]}


def wq_point(n, book):
    return {'id': n['id'], 'name': n['name'], 'key': n['key'], 'subject': book['subject'],
            'pressVersion': book['press_version'], 'grade': book['grade']}


def wq_mine(user):
    return [q for q in STATE['wqQuestions'] if q['userId'] == user['id']]


def wq_remain(user):
    quota = STATE['wqQuota']
    if is_member(user):
        return {'exportRemain': 9999, 'uploadRemain': 9999, 'isVip': True}
    uploads = len([q for q in STATE['wqQuestions'] if q['userId'] == user['id'] and q.get('counted')])
    exports = len([e for e in STATE['wqExports'] if e['userId'] == user['id']])
    return {'exportRemain': max(0, quota['freeExports'] - exports),
            'uploadRemain': max(0, quota['freeUploads'] - uploads), 'isVip': False}


def wq_out(q):
    return {k: v for k, v in q.items() if k not in ('userId', 'counted')}


def wq_find(user, qid):
    q = next((q for q in wq_mine(user) if q['qid'] == qid), None)
    if not q:
        raise Need(1, '错题不存在')
    return q

# ---- pictures (ImageService post policy, then the form upload UploadKSCloudUtil sends) ----

@route('GET', '/v1/image/post-policy')
def image_post_policy(req):
    me(req)
    prefix = req.query.get('keyPrefix') or req.query.get('bucketName') or ''
    sig = uuid.uuid4().hex
    return ok({'bucket': 'images', 'accessKey': 'local', 'host': 'ks3-upload.example' + UPLOAD_PATH,
               'policy': base64.b64encode(json.dumps({'key': prefix, 'content-length-range': [1, MAX_IMAGE]}).encode()).decode(),
               'signature': sig, 'keyPrefix': prefix})


@route('POST', UPLOAD_PATH)
def image_upload(req):
    """multipart form: key, signature, policy, accessKey, file. Like a storage POST policy, an empty or too
    large file is refused with HTTP 400."""
    fields, data = {}, None
    for name, payload in wq_form_parts(req):
        if name == 'file':
            data = payload
        else:
            fields[name] = payload.decode('utf-8', 'replace')
    if not fields.get('key') or not data or len(data) > MAX_IMAGE:
        req.status = 400
        return err(400, 'EntityTooSmall' if not data else 'bad upload')
    IMAGES[fields['key']] = data
    return ok()


def wq_form_parts(req):
    """(name, bytes) of each part of a multipart/form-data body."""
    m = re.search(r'boundary="?([^";]+)"?', req.headers.get('content-type', ''))
    if not m:
        return []
    out = []
    for chunk in req.raw.split(b'--' + m.group(1).encode())[1:]:
        if chunk.startswith(b'--'):
            break
        head, _, body = chunk.partition(b'\r\n\r\n')
        name = re.search(rb'name="([^"]*)"', head)
        if name:
            out.append((name.group(1).decode(), body[:-2] if body.endswith(b'\r\n') else body))
    return out


def wq_image(url):
    """Bytes of an uploaded picture named by its url (image host + upload key)."""
    key = urlparse(url or '').path.lstrip('/')
    return IMAGES.get(key)


def wq_ocr(data):
    langs = subprocess.run(['tesseract', '--list-langs'], capture_output=True, text=True).stdout.split()
    lang = 'chi_sim+eng' if 'chi_sim' in langs else 'eng'
    tmp = tempfile.mkdtemp(prefix='wq-ocr-')
    try:
        path = os.path.join(tmp, 'q.img')
        with open(path, 'wb') as f:
            f.write(data)
        run = subprocess.run(['tesseract', path, 'stdout', '-l', lang], capture_output=True, text=True, timeout=60)
        if run.returncode != 0:
            raise Need(1, '图片识别失败')
        return run.stdout
    finally:
        shutil.rmtree(tmp, ignore_errors=True)

# ---- OCR and knowledge prediction ----

@route('GET', '/xdbx/cuoti/image_ocr')
def image_ocr(req):
    me(req)
    data = wq_image(req.query.get('image_url'))
    if data is None:
        raise Need(1, '图片不存在')
    lines = [l.strip() for l in wq_ocr(data).splitlines() if l.strip()]
    return ok({'text': (req.query.get('delimeter') or '\n').join(lines)})


@route('POST', '/xdbx/cuoti/knowledge_predict')
def knowledge_predict(req):
    """For each question: the knowledge points of its subject and period whose keywords occur most in
    the text, as [name, score] rows, best first (at most top_k)."""
    me(req)
    b = req.body
    leaves = []
    for book in wq_books(b.get('grade'), b.get('subject')):
        wq_leaves(book['tree'], book, leaves)
    out = {}
    for qid, ques in (b.get('data') or {}).items():
        text = (ques.get('question') or '').lower()
        scored = {}
        for n, _ in leaves:
            # a keyword with Latin letters counts only as a whole word (no letter beside it), others anywhere
            hits = sum(1 for k in map(str.lower, n.get('keywords', []))
                       if (re.search(r'(?<![a-z])%s(?![a-z])' % re.escape(k), text) if re.search('[a-z]', k) else k in text))
            if hits:
                scored[n['name']] = max(scored.get(n['name'], 0), round(hits / len(n['keywords']), 3))
        best = sorted(scored.items(), key=lambda kv: -kv[1])[:int(b.get('top_k') or 3)]
        out[qid] = [[name, score] for name, score in best]
    return ok(out)


@route('POST', '/xdbx/cuoti/knowledges_names')
def knowledges_names(req):
    me(req)
    names = [n for n in (req.body.get('names') or '').split(',') if n]
    leaves = []
    for book in STATE['wqBooks']:
        wq_leaves(book['tree'], book, leaves)
    out, seen = [], set()
    for name in names:
        for n, book in leaves:
            if n['name'] == name and name not in seen:
                seen.add(name)
                out.append(wq_point(n, book))
    return ok(out)

# ---- the user's wrong questions ----

WQ_FIELDS = ('subject', 'grade', 'period', 'pics', 'knowledges', 'answerStep', 'answerStepPics', 'myAnswer',
             'myAnswerPics', 'qtype', 'from', 'mastery', 'difficulty', 'picSize', 'ocrResult')


@route('POST', '/xdbx/cuoti')
def add_wrong_ques(req):
    """A body with the qid of one of the user's questions edits it; without qid a new one is stored
    (non-members only while free uploads remain). Answers the question's qid."""
    user, b = me(req), req.body
    if not b.get('subject') or not b.get('period'):
        raise Need(1, '请选择错题的年级和学科')
    if len(b.get('knowledges') or []) > 5:
        raise Need(1, '知识点最多可设置5个')
    if b.get('qid'):
        q = wq_find(user, b['qid'])
    else:
        if wq_remain(user)['uploadRemain'] <= 0:
            raise Need(2001, '免费录入次数已用完，开通会员可继续录入错题')
        q = {'qid': uuid.uuid4().hex[:24], 'userId': user['id'], 'ctime': now(), 'status': 1, 'exported': 0,
             'counted': not is_member(user)}
        STATE['wqQuestions'].append(q)
    for k in WQ_FIELDS:
        if k in b:
            q[k] = b[k]
    q['utime'] = now()
    return ok(q['qid'])


@route('GET', '/xdbx/cuoti/detail')
def wrong_ques_detail(req):
    return ok(wq_out(wq_find(me(req), req.query.get('qid'))))


@route('GET', '/xdbx/cuoti')
def wrong_ques_list(req):
    """The user's questions, newest first, filtered by subject / period / status (1 not mastered,
    2 mastered) / qtype / from / knowledge id, paged by start & limit."""
    user, q = me(req), req.query
    found = [x for x in reversed(wq_mine(user))
             if all(not q.get(k) or str(x.get(k, '')) == q[k] for k in ('subject', 'period', 'grade', 'status', 'qtype', 'from'))
             and (not q.get('knowledge') or any(str(k.get('id')) == q['knowledge'] for k in x.get('knowledges') or []))]
    return ok({'total': len(found), 'list': [wq_out(x) for x in page(found, q.get('start'), q.get('limit'))]})


@route('DELETE', '/xdbx/cuoti')
def delete_wrong_ques(req):
    user = me(req)
    q = wq_find(user, req.query.get('qid'))
    STATE['wqQuestions'].remove(q)
    return ok()


@route('POST', '/xdbx/cuoti/question/mark')
def mark_wrong_ques(req):
    """status 2 marks a question mastered, 1 puts it back among the ones to practise."""
    user, b = me(req), req.body
    if b.get('status') not in (1, 2):
        raise Need(1, '标记状态错误')
    q = wq_find(user, b.get('id'))
    q['status'] = b['status']
    return ok()


@route('GET', '/xdbx/cuoti/remain-right')
def remain_right(req):
    return ok(wq_remain(me(req)))


@route('POST', '/xdbx/cuoti/export-tag')
def export_tag(req):
    """Records one export of the given questions (a non-member's free exports count down)."""
    user = me(req)
    qids = req.body.get('qids') or []
    if not qids:
        raise Need(1, '请选择要导出的错题')
    if wq_remain(user)['exportRemain'] <= 0:
        raise Need(2002, '免费导出次数已用完，开通会员可继续导出')
    for qid in qids:
        wq_find(user, qid)['exported'] += 1
    STATE['wqExports'].append({'userId': user['id'], 'qids': qids, 'ctime': now()})
    return ok()

# ---- question bank: filters, textbooks, knowledge trees (TikuService) ----

@route('GET', '/kb_api/v2/questions/filters/')
def question_filters(req):
    period = req.query.get('period')
    return ok([f for f in STATE['wqFilters'] if not period or f['period'] == period])


@route('GET', '/kb_api/v2/books')
def book_config(req):
    """The textbook tree period > subject > press version > book, of the asked subject / period (all when
    not asked)."""
    tree = {}
    for b in wq_books(req.query.get('period'), req.query.get('subject')):
        tree.setdefault(b['period'], {}).setdefault(b['subject'], {}).setdefault(b['press_version'], []).append(b)
    return ok({'book': {'children': [
        {'name': p, 'key': 'period', 'children': [
            {'name': s, 'key': 'subject', 'children': [
                {'name': v, 'key': 'press_version', 'children': [
                    {'id': b['id'], 'key': 'book', 'name': b['grade']} for b in sorted(bs, key=lambda b: b['order_no'])]}
                for v, bs in vs.items()]}
            for s, vs in ss.items()]}
        for p, ss in tree.items()]},
        'grades': [{'name': p, 'grades': STATE.get('periodGrades', {}).get(p, [])} for p in tree]})  # grades: RGVSettingActivity


@route('GET', '/kb_api/v2/books/([0-9]+)/')
def book_knowledge(req, book_id):
    book = next((b for b in STATE['wqBooks'] if b['id'] == int(book_id)), None)
    if not book:
        raise Need(1, '教材不存在')
    return ok({'id': book['id'], 'grade': book['grade'], 'period': book['period'], 'subject': book['subject'],
               'press_version': book['press_version'], 'order_no': book['order_no'],
               'book': {'children': [wq_node(n) for n in book['tree']]}})


@route('GET', '/kb_api/v2/knowledge/by_search/')
def knowledge_search(req):
    """Knowledge points of the subject and period whose name contains the key, grouped by textbook."""
    q = req.query
    key = (q.get('key') or '').strip()
    if len(key) < 2:
        raise Need(1, '请输入至少两个字')
    out = {}
    for book in wq_books(q.get('period'), q.get('subject')):
        hits = [n for n, _ in wq_leaves(book['tree'], book, []) if key in n['name']]
        if hits:
            out[str(book['id'])] = {'id': book['id'], 'grade': book['grade'], 'press_version': book['press_version'],
                                    'knowledges': [{'id': n['id'], 'name': n['name'], 'key': n['key']} for n in hits]}
    return ok(out)


@route('GET', '/_wrongq')
def wrongq_inbox(req):
    """For tests (like /_sms): what is stored for the user with that phone - questions, exports, quota."""
    user = user_by('phone', req.query.get('phone'))
    if not user:
        raise Need(1, 'no such user')
    return ok({'questions': [wq_out(q) for q in wq_mine(user)], 'remain': wq_remain(user),
               'exports': [e['qids'] for e in STATE['wqExports'] if e['userId'] == user['id']]})
