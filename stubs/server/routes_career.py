# Career planning (生涯 / 高考志愿) endpoints: career account, batch lines, score-rank tables, colleges and
# majors, 冲稳保 and intelligent / simulated fill, subject election, career school, career VIP.
# Loaded by server.py with exec() (route, ok, Need, STATE, me, page ... are its names); seed data in data_career.json.

# the career test family joins the seed users and students
STATE['users'].extend(u for u in STATE.get('careerSeedUsers', []) if not user_by('id', u['id']))
STATE['students'].extend(s for s in STATE.get('careerSeedStudents', []) if s['id'] not in {x['id'] for x in STATE['students']})


def cu(req):
    """The signed-in user and their career account."""
    user = me(req)
    return user, career_account(user)


def career_account(user):
    """The career account of a user (created on first use, no province, no VIP)."""
    acc = STATE['careerUsers'].get(user['id'])
    if acc is None:
        acc = STATE['careerUsers'][user['id']] = {'province_id': 0, 'year': 2024, 'role': 0, 'role_name': '普通用户',
                                                  'role_expire': '', 'cwbUsed': 0, 'zntbUsed': 0}
    return acc


def career_vip_extend(user, days):
    """A paid career VIP: role 3 for the days, from now or from the end of the one still running."""
    acc = career_account(user)
    start = int(time.time() * 1000)
    if is_cvip(acc):
        start = max(start, to_int(acc.get('role_expire'), 0) or 0)
    acc.update(role=3, role_name='生涯VIP', role_expire=str(start + days * 86400000))


def cprovince(pid):
    return next((p for p in STATE['careerProvinces'] if p['id'] == int(pid or 0)), None)


def my_province(req):
    """The gaokao province the user set; the career tools need it."""
    _, acc = cu(req)
    prov = cprovince(acc.get('province_id'))
    if not prov:
        raise Need(1, '请先设置高考所在地')
    return prov


def is_cvip(acc):
    if acc.get('role', 0) <= 2:
        return False
    end = str(acc.get('role_expire') or '')
    return not end.isdigit() or int(end) > int(time.time() * 1000)


def to_int(value, default=None):
    try:
        return int(float(str(value).strip()))
    except (TypeError, ValueError):
        return default


def years_of(pid):
    return sorted({t['year'] for t in STATE['careerRankTables'] if t['province_id'] == pid}, reverse=True)


def category_name(prov, cat):
    return next((c['name'] for c in prov['categories'] if c['id'] == int(cat)), '')


def rank_table(pid, year, cat):
    return next((t for t in STATE['careerRankTables']
                 if t['province_id'] == pid and t['year'] == int(year) and t['category'] == int(cat)), None)


def score_rank(table, score):
    """Rank of a score in a score-band table: students above the band plus its share of the band."""
    above = 0
    for lo, hi, count in table['bands']:
        if lo <= score <= hi:
            return above + max(1, count * (hi - score + 1) // (hi - lo + 1))
        if score > hi:
            return max(1, above)
        above += count
    return above


def career_info(user, acc):
    prov = cprovince(acc.get('province_id'))
    return {'account_type': 1, 'avatar': user.get('avatar', ''), 'hfs_id': user['id'], 'isBoundHfs': True,
            'phone': user.get('phone', ''), 'powers': [], 'province': prov['name'] if prov else '',
            'province_id': prov['id'] if prov else 0, 'role': acc.get('role', 0) if is_cvip(acc) else 0,
            'role_expire': acc.get('role_expire', ''), 'role_name': acc.get('role_name', ''),
            'userId': 'cu-' + user['id'], 'year': acc.get('year', 2024)}

# ---- career account ----

@route('GET', '/v2/users/shengya-token')
def shengya_token(req):
    return ok({'token': 'sy-' + me(req)['id']})


@route('GET', '/api/users')
def career_user(req):
    user, acc = cu(req)
    return ok({'wxuser': career_info(user, acc)})


@route('PUT', '/api/users')
def career_set_province(req):
    user, acc = cu(req)
    prov = cprovince(req.body.get('province_id'))
    if not prov:
        raise Need(1, '请选择高考所在地')
    if acc.get('province_id') and acc['province_id'] != prov['id']:
        raise Need(1, '高考所在地设置后不可修改')
    acc['province_id'] = prov['id']
    return ok({'wxuser': career_info(user, acc)})

# ---- batch lines (BatchService) ----

@route('GET', '/api/bd/v1/scoreline/batch/options')
def batch_options(req):
    _, acc = cu(req)
    lines = STATE['careerBatchLines']
    batch, seen = [], set()
    for p in STATE['careerProvinces']:
        for c in p['categories']:
            ys = [l['year'] for l in lines if l['province_id'] == p['id'] and l['category'] == c['id']]
            if ys and (p['id'], c['id']) not in seen:
                seen.add((p['id'], c['id']))
                batch.append({'province_id': p['id'], 'province': p['name'], 'category': c['id'],
                              'category_name': c['name'], 'display': 1, 'year': max(ys)})
    default = next((b for b in batch if b['province_id'] == acc.get('province_id')), batch[0] if batch else None)
    years = sorted({l['year'] for l in lines}, reverse=True)
    return ok({'batch': batch, 'default': default, 'gk_year': {str(y): y for y in years}})


@route('GET', '/api/bd/v1/scoreline/batch')
def batch_lines(req):
    pid, cat = to_int(req.query.get('province_id')), to_int(req.query.get('category'))
    rows = [l for l in STATE['careerBatchLines'] if l['province_id'] == pid and l['category'] == cat]
    if not rows:
        raise Need(1, '暂无该省份的批次线数据')
    return ok({'batch': sorted(rows, key=lambda l: (-l['year'], l['sort']))})

# ---- query options ----

def year_options(prov):
    return {str(y): [{'id': c['id'], 'name': c['name']} for c in prov['categories']] for y in years_of(prov['id'])}


@route('GET', '/api/bd/v1/scoreline/college/options')
def college_query_options(req):
    """Options of the user's province for a career function (func): years with categories, elective subjects."""
    prov = my_province(req)
    ys = years_of(prov['id'])
    return ok({'gk_year': ys[0] + 1 if ys else 0, 'latest_year': ys[0] if ys else 0, 'options': year_options(prov),
               'subjects': STATE['careerSubjectCombos'] if prov['xgk_state'] == 1 else [],
               'xgk_state': prov['xgk_state'], 'xgk_type': prov['xgk_type'], 'tb_type': 2 if prov['xgk_state'] else 1,
               'func': to_int(req.query.get('func'), 0)})


@route('GET', '/api/bd/v1/scoreline/level/options')
def level_options(req):
    return ok({'options': year_options(my_province(req))})


@route('GET', '/api/bd/v1/scoreline/level')
def level_query(req):
    """一分一段: the score bands of a year and category with their counts and ranks, or the band of one score."""
    prov = my_province(req)
    q = req.query
    table = rank_table(prov['id'], to_int(q.get('year'), 0), to_int(q.get('category'), 0))
    if not table:
        raise Need(1, '暂无该年份的一分一段数据')
    rows, above = [], 0
    for lo, hi, count in table['bands']:
        rows.append({'min_score': str(lo), 'max_score': str(hi), 'count': count, 'rank': str(above + count),
                     'rank_area': '%d-%d' % (above + 1, above + count)})
        above += count
    score = q.get('score')
    if score not in (None, ''):
        s = to_int(score)
        if s is None or s < 0 or s > 750:
            raise Need(1, '请输入0到750之间的分数')
        band = [r for r in rows if int(r['min_score']) <= s <= int(r['max_score'])]
        if not band:
            raise Need(1, '该分数不在一分一段表的范围内')
        r = dict(band[0], rank=str(score_rank(table, s)))
        rows = [r]
    size = to_int(q.get('pageSize'), 10) or 10
    num = to_int(q.get('pageNum'), 1) or 1
    center = to_int(q.get('score.center'))
    if center is not None:
        num = next((i // size + 1 for i, r in enumerate(rows) if int(r['min_score']) <= center), num)
    total_pages = max(1, (len(rows) + size - 1) // size)
    return ok({'list': rows[(num - 1) * size:num * size], 'pageNum': num, 'pageNums': list(range(1, total_pages + 1)),
               'pageSize': size, 'pageTotal': total_pages, 'total': len(rows)})


@route('GET', '/api/bd/v1/scoreline/lqpr/options')
def lqpr_options(req):
    """The batches of a category in the user's province."""
    prov = my_province(req)
    cat = to_int(req.query.get('category'), 0)
    ys = years_of(prov['id'])
    batches = sorted({a['batch'] for a in STATE['careerAdmissions']
                      if a['province_id'] == prov['id'] and a['category'] == cat and ys and a['year'] == ys[0]})
    return ok({'options': [{'id': str(b), 'name': STATE['careerBatchNames'][str(b)]} for b in batches]})

# ---- colleges and admissions ----

def college(cid):
    return next((c for c in STATE['careerColleges'] if c['id'] == cid), None)


def admissions(pid, year, cat, batch=None):
    """Admission lines of a year and category in a province, each with the rank its lowest score had."""
    table = rank_table(pid, year, cat)
    out = []
    for a in STATE['careerAdmissions']:
        if a['province_id'] == pid and a['year'] == int(year) and a['category'] == int(cat) and \
                (batch in (None, '', 0) or str(a['batch']) == str(batch)):
            out.append(dict(a, min_rank=score_rank(table, a['min_score']) if table else 0))
    return out


def university(c):
    return {k: c[k] for k in ('attach', 'badge', 'code', 'has_gc', 'id', 'identifier', 'is_211', 'is_985',
                              'is_double_top', 'is_independent', 'is_private', 'level', 'level_name', 'name',
                              'province', 'province_id', 'rank', 'type')}


def admission_row(prov, a):
    c = college(a['college_id'])
    return {'archive_rank': str(a['min_rank']), 'archive_score': str(a['min_score']), 'avg_rank': str(a['min_rank']),
            'avg_score': str(a['min_score']), 'batch': a['batch'], 'batch_level': a['batch'],
            'batch_level_name': STATE['careerBatchNames'][str(a['batch'])], 'batch_name': STATE['careerBatchNames'][str(a['batch'])],
            'category': a['category'], 'category_name': category_name(prov, a['category']), 'college': university(c),
            'enroll_forward': c['name'], 'major': {'count': 0}, 'max_rank': str(a['min_rank']), 'max_score': str(a['min_score']),
            'min_rank': str(a['min_rank']), 'min_score': str(a['min_score']), 'num': str(a['num']), 'pageNum': 1}


@route('POST', '/api/bd/v1/scoreline/college')
def colleges_by_rank_or_score(req):
    """同位次 / 同分考生去向: colleges whose lowest admitted rank or score lies in the asked range."""
    prov = my_province(req)
    b = req.body
    year = to_int(b.get('year')) or (years_of(prov['id']) or [0])[0]
    rows = admissions(prov['id'], year, to_int(b.get('category'), 0), b.get('batch'))
    lo_r, hi_r = to_int(b.get('rank.min')), to_int(b.get('rank.max'))
    lo_s, hi_s = to_int(b.get('score.min')), to_int(b.get('score.max'))
    if lo_r is None and lo_s is None:
        raise Need(1, '请输入位次或分数')
    if lo_s is not None and (hi_s is None or hi_s > 750 or lo_s < 0):
        raise Need(1, '请输入正常数值的分数')
    if lo_r is not None:
        rows = [a for a in rows if lo_r <= a['min_rank'] <= (hi_r if hi_r is not None else lo_r)]
    if lo_s is not None:
        lo_s, hi_s = min(lo_s, hi_s), max(lo_s, hi_s)
        rows = [a for a in rows if lo_s <= a['min_score'] <= hi_s]
    rows.sort(key=lambda a: -a['min_score'])
    size, num = to_int(b.get('pageSize'), 10) or 10, to_int(b.get('pageNum'), 1) or 1
    items = [dict(admission_row(prov, a), pageNum=num) for a in rows[(num - 1) * size:num * size]]
    return ok({'list': items, 'pageNum': num, 'pageSize': size, 'pageTotal': max(1, (len(rows) + size - 1) // size),
               'total': len(rows)})


def use_counts(acc, kind):
    total = 100 if is_cvip(acc) else STATE['careerFreeCounts'][kind]
    used = acc.get(kind + 'Used', 0)
    return {'total': total, 'count': used, 'rest': max(0, total - used)}


@route('GET', '/api/bd/v1/scoreline/lqpr/cwb/count')
def cwb_count(req):
    return ok(use_counts(cu(req)[1], 'cwb'))


CWB_TYPES = {1: '冲', 2: '稳', 3: '保'}


def cwb_type(diff):
    """diff = the college's lowest score minus the student's: reach (冲) above, match (稳) near, safety (保) below."""
    if 0 < diff <= 20:
        return 1, max(10, 45 - diff * 2)
    if -15 < diff <= 0:
        return 2, min(80, 55 - diff * 2)
    if -40 < diff <= -15:
        return 3, min(99, 80 - diff // 2)
    return 0, 0


@route('POST', '/api/bd/v1/scoreline/lqpr/cwb')
def cwb(req):
    user, acc = cu(req)
    prov = my_province(req)
    b = req.body
    score = to_int(b.get('score'))
    if score is None:
        raise Need(1, '请先输入分数')
    if score < 0 or score > 750:
        raise Need(1, '请输入正常数值的分数')
    counts = use_counts(acc, 'cwb')
    if to_int(b.get('pageNum'), 1) == 1:
        if counts['rest'] <= 0:
            raise Need(1, '免费查询次数已用完，开通VIP可继续使用')
        acc['cwbUsed'] = acc.get('cwbUsed', 0) + 1
    year = (years_of(prov['id']) or [0])[0]
    cat = to_int(b.get('category'), 0)
    table = rank_table(prov['id'], year, cat)
    items = []
    for a in admissions(prov['id'], year, cat, b.get('batch')):
        kind, pr = cwb_type(a['min_score'] - score)
        if kind:
            row = admission_row(prov, a)
            c = college(a['college_id'])
            items.append(dict({k: v for k, v in row.items() if k not in ('avg_rank', 'avg_score', 'max_rank', 'max_score', 'pageNum')},
                              college_id=c['id'], college_level=c['level'], college_name=c['name'],
                              college_province_id=c['province_id'], data_year=year, pr=pr, type=kind,
                              rank=str(score_rank(table, score)) if table else '', score=str(score)))
    items.sort(key=lambda i: (i['type'], -int(i['min_score'])))
    size, num = to_int(b.get('pageSize'), 10) or 10, to_int(b.get('pageNum'), 1) or 1
    return ok({'C_total': sum(1 for i in items if i['type'] == 1), 'W_total': sum(1 for i in items if i['type'] == 2),
               'B_total': sum(1 for i in items if i['type'] == 3), 'list': items[(num - 1) * size:num * size],
               'pageNum': num, 'pageSize': size, 'pageTotal': max(1, (len(items) + size - 1) // size), 'total': len(items)})

# ---- college library, major library ----

def split(value):
    return [v for v in str(value or '').split(',') if v]


@route('GET', '/api/v3/college/list')
def college_list(req):
    q = req.query
    rows = STATE['careerColleges']
    if q.get('name'):
        rows = [c for c in rows if q['name'] in c['name']]
    if split(q.get('level')):
        rows = [c for c in rows if str(c['level']) in split(q.get('level'))]
    if split(q.get('province_id')):
        rows = [c for c in rows if str(c['province_id']) in split(q.get('province_id'))]
    if split(q.get('type')):
        names = {t['name'] for t in STATE['careerCollegeOptions']['type'] if t['id'] in split(q.get('type'))}
        rows = [c for c in rows if c['type'] in names]
    if split(q.get('attach')):
        rows = [c for c in rows if STATE['careerCollegeAttach'].get(str(c['id']), '省属') in split(q.get('attach'))]
    for attr in split(q.get('attribute')):
        rows = [c for c in rows if c.get(attr)]
    rows = sorted(rows, key=lambda c: c['rank'])
    size, num = to_int(q.get('pageSize'), 10) or 10, to_int(q.get('page'), 1) or 1
    return ok({'list': [dict(c, is_in_college=False) for c in rows[(num - 1) * size:num * size]]})


@route('GET', '/api/bd/v1/college/options')
def college_options(req):
    opts = dict(STATE['careerCollegeOptions'])
    opts['province'] = [{'id': p['id'], 'name': p['name'], 'showName': p['name'], 'sort_rank': p['sort_rank']}
                        for p in STATE['careerProvinces']]
    return ok({'options': opts})


@route('GET', '/api/v3/major/class/first')
def major_first(req):
    fc = STATE['careerMajorFirst']
    return ok({'firstClass': {'1': [c for c in fc if c['level'] == 1], '2': [c for c in fc if c['level'] == 2]}})


@route('GET', '/api/v3/major/class/getSecondByFirst')
def major_second(req):
    fc = to_int(req.query.get('fc'))
    return ok({'secondClass': [s for s in STATE['careerMajorSecond'] if s['first_class'] == fc]})


def major_row(m):
    sc = next(s for s in STATE['careerMajorSecond'] if s['_id'] == m['second_class'])
    fc = next(f for f in STATE['careerMajorFirst'] if f['_id'] == sc['first_class'])
    return {'_id': m['_id'], 'code': m['code'], 'first_class': fc['_id'], 'first_class_name': fc['name'],
            'level': fc['level'], 'name': m['name'], 'second_class': sc['_id'], 'second_class_name': sc['name']}


@route('GET', '/api/v3/major/select')
def major_select(req):
    q = req.query
    rows = [major_row(m) for m in STATE['careerMajors']]
    if q.get('txt'):
        rows = [r for r in rows if q['txt'] in r['name']]
    if to_int(q.get('fc')) is not None:
        rows = [r for r in rows if r['first_class'] == to_int(q['fc'])]
    if to_int(q.get('sc')) is not None:
        rows = [r for r in rows if r['second_class'] == to_int(q['sc'])]
    size, num = 20, to_int(q.get('pageNum'), 1) or 1
    return ok({'pageNum': num, 'pageSize': size, 'result': rows[(num - 1) * size:num * size],
               'totalPage': max(1, (len(rows) + size - 1) // size)})


# ---- intelligent fill (IntelligenceFillService) ----

@route('GET', '/api/bd/v1/scoreline/lqpr/zntb/count')
def zntb_count(req):
    return ok(use_counts(cu(req)[1], 'zntb'))


@route('GET', '/api/bd/v2/scoreline/lqpr/zntb')
def zntb(req):
    """智能填报: a volunteer form from the score: reach, match and safety colleges in order, filtered by
    target province, college type and major class; a first page with FuncCount uses up one of the counts."""
    user, acc = cu(req)
    prov = my_province(req)
    q = req.query
    score = to_int(q.get('score'))
    if score is None:
        raise Need(1, '请先输入分数')
    if score < 0 or score > 750:
        raise Need(1, '请输入正常数值的分数')
    if q.get('FuncCount') not in (None, ''):
        if use_counts(acc, 'zntb')['rest'] <= 0:
            raise Need(1, '免费使用次数已用完，开通VIP可继续使用')
        acc['zntbUsed'] = acc.get('zntbUsed', 0) + 1
    year = (years_of(prov['id']) or [0])[0]
    cat = to_int(q.get('category'))
    if cat is None:
        cat = prov['categories'][0]['id']
    table = rank_table(prov['id'], year, cat)
    types = {t['name'] for t in STATE['careerCollegeOptions']['type'] if t['id'] in split(q.get('college.type'))}
    rows = []
    for a in admissions(prov['id'], year, cat):
        kind, pr = cwb_type(a['min_score'] - score)
        c = college(a['college_id'])
        if not kind or (split(q.get('college.province')) and str(c['province_id']) not in split(q.get('college.province'))) \
                or (types and c['type'] not in types):
            continue
        row = admission_row(prov, a)
        row.pop('num')
        row.pop('pageNum')
        rows.append(dict(row, _id='%d-%d-%d' % (a['college_id'], year, cat), college_id=c['id'], college_level=c['level'],
                         college_province_id=c['province_id'], data_year=year, pr=pr,
                         rank=str(score_rank(table, score)) if table else '', score=str(score),
                         major={'count': 0, '[major_name]': []}))
    rows.sort(key=lambda r: -int(r['min_score']))
    size, num = to_int(q.get('pageSize'), 10) or 10, to_int(q.get('pageNum'), 1) or 1
    return ok({'list': rows[(num - 1) * size:num * size], 'pageNum': num, 'pageSize': size,
               'pageTotal': max(1, (len(rows) + size - 1) // size), 'total': len(rows)})

# ---- simulated fill (SimulationFillService) ----

ZY_LIMIT = {'zyNum': 6, 'majorNum': 6}


def college_majors(c):
    """Majors a college enrols for: the undergraduate ones for a 本科 college, the vocational ones for a 专科."""
    rows = [major_row(m) for m in STATE['careerMajors']]
    return [r for r in rows if r['level'] == c['level']][:8]


def recommend_info(prov, a, score):
    c = college(a['college_id'])
    row = admission_row(prov, a)
    majors = [{'name': m['name'], 'code': m['code'], 'first_class_name': m['first_class_name'],
               'second_class_name': m['second_class_name'], 'info': None} for m in college_majors(c)]
    kind, _ = cwb_type(a['min_score'] - score) if score is not None else (0, 0)
    return dict({k: v for k, v in row.items() if k != 'pageNum'}, _id='%d-%d-%d' % (c['id'], a['year'], a['category']),
                choose_level={1: '冲', 2: '稳', 3: '保'}.get(kind, ''), rank=a['min_rank'], data_year=a['year'],
                major={'count': len(majors), 'list': majors}, majors=[], is_adjust=True,
                mnzy_batch_name=row['batch_name'], subjects=[], idx=0, college=dict(university(c)))


def zy_score(prov, cat, score, rank):
    """The score of the request, or the score whose rank is the one given."""
    s = to_int(score)
    if s is not None:
        return s
    r = to_int(rank)
    ys = years_of(prov['id'])
    table = rank_table(prov['id'], ys[0], cat) if ys and cat is not None else None
    if r is None or not table:
        return None
    return next((s for s in range(750, -1, -1) if score_rank(table, s) >= r), 0)


@route('GET', '/api/bd/v1/scoreline/zy/limit')
def zy_limit(req):
    my_province(req)
    return ok(ZY_LIMIT)


@route('GET', '/api/bd/v1/scoreline/zy/province')
def zy_province(req):
    """The batches of the user's province: the ones whose line the score reaches are open (focus)."""
    prov = my_province(req)
    q = req.query
    cat = to_int(q.get('category'), prov['categories'][0]['id'])
    score = zy_score(prov, cat, q.get('score'), q.get('rank'))
    if score is None:
        raise Need(1, '请先输入分数或位次')
    ys = years_of(prov['id'])
    lines = [l for l in STATE['careerBatchLines'] if l['province_id'] == prov['id'] and l['category'] == cat and ys and l['year'] == ys[0]]
    names = {v: k for k, v in STATE['careerBatchNames'].items()}
    batchs = [{'batchs': [names.get(l['name'], str(l['sort']))], 'caption': '%d年%s线%s分' % (l['year'], l['name'], l['score']),
               'college_limit': ZY_LIMIT['zyNum'], 'focus': score >= int(l['score']), 'major_limit': ZY_LIMIT['majorNum'],
               'name': l['name'], 'score': float(l['score'])} for l in sorted(lines, key=lambda l: l['sort'])]
    return ok({'batchs': batchs, 'state': 1 if batchs else 0, 'zyNum': ZY_LIMIT['zyNum'], 'majorNum': ZY_LIMIT['majorNum']})


@route('GET', '/api/bd/v1/scoreline/zy/college')
def zy_colleges(req):
    """Colleges of the chosen batches that fit the score, reach first, optionally by name."""
    prov = my_province(req)
    q = req.query
    cat = to_int(q.get('category'), prov['categories'][0]['id'])
    _, acc = cu(req)
    saved = acc.get('zy') or {}
    score = to_int(saved.get('score')) if saved.get('score') not in (None, '') else None
    ys = years_of(prov['id'])
    rows = [a for a in admissions(prov['id'], ys[0] if ys else 0, cat) if not split(q.get('batchs')) or str(a['batch']) in split(q.get('batchs'))]
    if q.get('college_name'):
        rows = [a for a in rows if q['college_name'] in college(a['college_id'])['name']]
    rows.sort(key=lambda a: -a['min_score'])
    size, num = to_int(q.get('pageSize'), 10) or 10, to_int(q.get('pageNum'), 1) or 1
    return ok({'list': [recommend_info(prov, a, score) for a in rows[(num - 1) * size:num * size]], 'pageNum': num,
               'pageSize': size, 'pageTotal': max(1, (len(rows) + size - 1) // size), 'total': len(rows)})


@route('POST', '/api/bd/v1/scoreline/zy/operate')
def zy_operate(req):
    """Saves the volunteer table (the colleges in order with their chosen majors)."""
    user, acc = cu(req)
    prov = my_province(req)
    b = req.body
    colleges = b.get('colleges') or []
    if len(colleges) > ZY_LIMIT['zyNum'] * 4:
        raise Need(1, '志愿数量超出限制')
    cat = to_int(b.get('category'), prov['categories'][0]['id'])
    acc['zy'] = {'_id': acc.get('zy', {}).get('_id') or uuid.uuid4().hex[:24], 'colleges': colleges, 'category': cat,
                 'category_name': category_name(prov, cat), 'create_time': now(), 'score': str(b.get('score') or ''),
                 'rank': str(b.get('rank') or ''), 'user_id': user['id'], 'subjects': b.get('subjects') or '',
                 'subjects_zh': ''}
    return ok(acc['zy']['_id'])


@route('GET', '/api/bd/v1/scoreline/zy')
def zy_table(req):
    _, acc = cu(req)
    zy = acc.get('zy')
    if not zy:
        return ok(None)
    cols = []
    for i, c in enumerate(zy['colleges']):
        cols.append(dict(c, **{'[majors]': c.get('majors') or [], 'idx': i, 'num': to_int(c.get('num'), 0),
                               'major': {'count': len(c.get('majors') or []), 'list': []}}))
    return ok(dict({k: v for k, v in zy.items() if k != 'colleges'}, **{'[colleges]': cols, 'zyNum': ZY_LIMIT['zyNum']}))

# ---- career school (SchoolService) ----

def school_sections():
    for item in STATE['careerSchoolItems']:
        for i, s in enumerate(item['[sections]']):
            yield item, i, s


@route('GET', '/api/m/v2/xt/list')
def school_list(req):
    """The menus of the career school and their video sections (all, or those of one menu)."""
    me(req)
    menu_id = req.query.get('menuId')
    items = [i for i in STATE['careerSchoolItems'] if not menu_id or menu_id in (i['_id'], i['menu'])]
    return ok({'list': [{k: v for k, v in i.items() if k != 'menu'} for i in items], 'menuList': STATE['careerSchoolMenus']})


FREE_SECTIONS = 3   # the first sections of each group can be watched without the career VIP


@route('GET', '/api/m/v1/xt/detail')
def school_detail(req):
    _, acc = cu(req)
    xt = req.query.get('xt_id')
    found = next(((item, i, s) for item, i, s in school_sections() if s['id'] == xt), None)
    if not found:
        raise Need(1, '课程不存在')
    item, i, s = found
    if i >= FREE_SECTIONS and not is_cvip(acc):
        raise Need(2001, '开通生涯VIP后可观看全部课程')
    power = int(s['id'][2:])
    return ok({'detail': {'[articles]': [], 'cover_img': s['cover_img'], 'create_time': now(), '_id': s['id'], 'name': s['name'],
                          'power_id': power, 'section_no': s['charter_no'], '[tools]': [], 'type': 1, 'update_time': now(),
                          'desc': '%s · 第%d节：%s' % (item['name'], s['charter_no'], s['name']),
                          '[videos]': [{'author': '生涯规划师', 'browse_count': s['studying_num'], 'caption': s['name'],
                                        'create_time': now(), '_id': 'v-' + s['id'], 'rate': 4.8,
                                        'src': 'https://video.example/career/%s.mp4' % s['id'], 'update_time': now(),
                                        'user_rate': 0, 'virtual_browse_count': 0}]}})


@route('POST', '/api/m/v2/xt/play')
def school_play(req):
    me(req)
    power = to_int(req.body.get('power_id') or req.body.get('powerId'))
    s = next((s for _, _, s in school_sections() if int(s['id'][2:]) == power), None)
    if not s:
        raise Need(1, '课程不存在')
    s['studying_num'] += 1
    return ok({'browseCount': s['studying_num']})


@route('POST', '/api/m/v1/count/browse')
def school_browse(req):
    me(req)
    key = '%s:%s' % (req.body.get('target_type') or req.body.get('targetType'), req.body.get('target_id') or req.body.get('targetId'))
    counts = STATE.setdefault('careerBrowse', {})
    counts[key] = counts.get(key, 0) + 1
    return ok({'browser_count': counts[key]})


@route('POST', '/api/report/video/watchtime')
def school_watchtime(req):
    me(req)
    return ok()

# ---- career VIP (CareerVipService) ----

@route('GET', '/api/v3/province')
def vip_provinces(req):
    return ok({'provinces': [{'code': str(p['id']), 'id': p['id'], 'name': p['name'], 'sort_rank': p['sort_rank'],
                              'showName': p['name']} for p in STATE['careerProvinces']]})


@route('GET', '/api/vips/([^/]+)')
def vip_code(req, key):
    me(req)
    card = next((c for c in STATE['careerVipCodes'] if c['code'] == key.strip().upper()), None)
    if not card:
        raise Need(1, '激活码不存在，请核对后重新输入')
    return ok({'is_activation': bool(card['used_by']), 'role_name': card['role_name'], 'role': card['role']})


@route('POST', '/api/vips')
def vip_activate(req):
    user, acc = cu(req)
    b = req.body
    card = next((c for c in STATE['careerVipCodes'] if c['code'] == str(b.get('code') or '').strip().upper()), None)
    if not card:
        raise Need(1, '激活码不存在，请核对后重新输入')
    if card['used_by']:
        raise Need(1, '该激活码已被使用')
    prov = cprovince(b.get('province_id'))
    if not prov:
        raise Need(1, '请选择高考省份')
    if acc.get('province_id') and acc['province_id'] != prov['id']:
        raise Need(1, '高考省份与已设置的高考所在地不一致')
    card['used_by'] = user['id']
    start = max(int(time.time() * 1000), to_int(acc.get('role_expire'), 0) or 0)
    end = start + card['days'] * 86400000
    acc.update(province_id=prov['id'], year=to_int(b.get('year'), acc.get('year')), role=card['role'],
               role_name=card['role_name'], role_expire=str(end), high_school=b.get('high_school') or '')
    return ok({'endTime': end})

# ---- subject election (ElectiveService) ----

def xk_chances(acc):
    return max(0, (3 if is_cvip(acc) else 1) - acc.get('xkUsed', 0))


@route('GET', '/api/m/v1/tool/xk/chance')
def xk_chance(req):
    return ok({'chance': xk_chances(cu(req)[1])})


@route('GET', '/api/m/v1/tool/xk/count/finish')
def xk_finish(req):
    me(req)
    return ok({'count': sum(1 for a in STATE['careerUsers'].values() if a.get('xkResults'))})


@route('POST', '/api/m/v1/tool/xk/use')
def xk_use(req):
    _, acc = cu(req)
    if xk_chances(acc) <= 0:
        raise Need(1, '智能选科次数已用完')
    acc['xkUsed'] = acc.get('xkUsed', 0) + 1
    return ok({'extend_papers': [], 'papers': [elective_paper(p) for p in STATE['careerPapers'] if p.get('paper_type')]})


def elective_paper(p):
    """An assessment of self exploration, as the elective lists it (the user's reports are joined by the app)."""
    return {'_id': p['_id'], 'caption': p.get('caption', ''), 'name': p['name'],
            'data': {'paper_id': p['_id'], 'paper_type': p['paper_type']}}


@route('GET', '/api/m/v1/tool/subject-result')
def xk_results(req):
    _, acc = cu(req)
    return ok([{'is_finish': True, 'result': acc.get('xkResults', [])}] if acc.get('xkResults') else [])


@route('GET', '/api/v3/major/subject/select-by-mobile')
def xk_subject_search(req):
    """Majors by name with the province and year asked (the subject requirements of the new gaokao)."""
    me(req)
    q = req.query
    prov = cprovince(q.get('provinceId'))
    rows = [major_row(m) for m in STATE['careerMajors'] if (q.get('txt') or '') in m['name']]
    out = [{'id': str(r['_id']), 'major_id': r['code'], 'first_class': r['first_class'], 'first_class_name': r['first_class_name'],
            'name': r['name'], 'province': prov['name'] if prov else '', 'province_id': prov['id'] if prov else 0,
            'second_class': r['second_class'], 'second_class_name': r['second_class_name'],
            'year': to_int(q.get('year'), 0), 'level': r['level']} for r in rows]
    num, size = to_int(q.get('pageNum'), 1) or 1, 10
    return ok({'pageNum': num, 'pageSize': size, 'result': out[(num - 1) * size:num * size],
               'totalPage': max(1, (len(out) + size - 1) // size)})

# ---- assessments (SchoolService papers) ----

def paper(pid):
    found = next((p for p in STATE['careerPapers'] if p['_id'] == pid), None)
    if not found:
        raise Need(1, '测评不存在')
    return found


@route('GET', '/api/v2/paper/questions')
def paper_questions(req):
    me(req)
    return ok({'questions': paper(req.query.get('paper_id'))['questions']})


def score_paper(req):
    """The answers scored by the fields (interest types) of the options chosen, highest first."""
    user, acc = cu(req)
    b = req.body
    p = paper(b.get('paper_id'))
    answers = b.get('answers') or {}
    missing = [q['serial'] for q in p['questions'] if str(q['serial']) not in answers]
    if missing:
        raise Need(1, '还有题目未作答')
    scores = {}
    for q in p['questions']:
        opt = next((o for o in q['[options]'] if o['key'] == answers[str(q['serial'])]), None)
        if opt is None:
            raise Need(1, '答案无效')
        scores[opt['field']] = scores.get(opt['field'], 0) + int(opt['score'])
    report = {'report_id': uuid.uuid4().hex[:16], 'paper_id': p['_id'], 'scores': scores,
              'rank': sorted(scores, key=lambda f: -scores[f]), 'create_time': int(time.time() * 1000),
              'use_time': to_int(b.get('use_time'), 0), 'tool_id': b.get('tool_id') or ''}
    acc.setdefault('reports', []).append(report)
    return acc, report


@route('POST', '/api/v2/paper/submit')
def paper_submit(req):
    score_paper(req)
    return ok()


@route('POST', '/api/m/v1/tool/xk/submit/unlimit')
def paper_submit_unlimit(req):
    _, report = score_paper(req)
    return ok({'id': report['report_id']})


@route('POST', '/api/m/v1/tool/xk/submit')
def paper_submit_elective(req):
    acc, report = score_paper(req)
    p = paper(report['paper_id'])
    kind = p['paper_type']
    fields = list(dict.fromkeys(o['field'] for q in p['questions'] for o in q['[options]']))   # the paper's types, numbered from 1
    acc['xkResults'] = [r for r in acc.get('xkResults', []) if r['paper_type'] != kind]   # a retaken test replaces its result
    acc['xkResults'].append({'create_time': report['create_time'], 'paper_id': kind, 'paper_type': kind,
                             'report_id': report['report_id'], 'rank': [fields.index(f) + 1 for f in report['rank']]})
    return ok()


@route('GET', '/api/m/v1/tool/caniuse')
def tool_caniuse(req):
    _, acc = cu(req)
    return ok({'caniuse': 1 if is_cvip(acc) or not acc.get('reports') else 0})


SUBJECT_ZH = {'physics': '物理', 'chemistry': '化学', 'biology': '生物', 'history': '历史', 'politics': '政治', 'geography': '地理'}


def elective_major(r, prov, year):
    return {'id': str(r['_id']), 'major_id': r['code'], 'first_class': r['first_class'], 'first_class_name': r['first_class_name'],
            'name': r['name'], 'province': prov['name'] if prov else '', 'province_id': prov['id'] if prov else 0,
            'second_class': r['second_class'], 'second_class_name': r['second_class_name'], 'year': year, 'level': r['level']}


@route('GET', '/api/v2/paper/other/recommend-by-mobile')
def xk_recommend(req):
    """Majors the latest interest assessment points to (its strongest interest types)."""
    _, acc = cu(req)
    reports = [r for r in acc.get('reports') or [] if paper(r['paper_id'])['paper_type'] == 1]
    if not reports:
        raise Need(1, '请先完成自我探索测评')
    top = reports[-1]['rank'][:2]
    classes = [c for f in top for c in STATE['careerInterestClasses'].get(f, [])]
    prov = cprovince(acc.get('province_id'))
    rows = [major_row(m) for m in STATE['careerMajors']]
    return ok({'recommend': [elective_major(r, prov, acc.get('year', 2024)) for r in rows if r['first_class'] in classes]})


@route('POST', '/api/m/v1/tool/xk/confirm-by-mobile')
def xk_confirm(req):
    _, acc = cu(req)
    ids = [str(i) for i in (req.body.get('majorIds') or [])]
    if not ids:
        raise Need(1, '请选择意向专业')
    known = {str(m['_id']) for m in STATE['careerMajors']}
    if not set(ids) <= known:
        raise Need(1, '专业不存在')
    acc['wishMajors'] = ids
    return ok(uuid.uuid4().hex[:16])


@route('POST', '/api/v3/subject/xkyq')
def xk_requirements(req):
    """选科要求: the colleges' majors (by name) whose required subjects the chosen subjects cover."""
    me(req)
    b = req.body
    chosen = set(split(b.get('subjects')))
    prov = cprovince(b.get('province'))
    rows = [major_row(m) for m in STATE['careerMajors'] if (b.get('major_txt') or '') in m['name']]
    items = []
    for c in STATE['careerColleges']:
        if b.get('college_name') and b['college_name'] not in c['name']:
            continue
        for r in rows:
            if r['level'] != c['level']:
                continue
            need = STATE['careerMajorSubjectRules'].get(str(r['first_class']), [])
            if not set(need) <= chosen:
                continue
            items.append({'college': university(c), 'college_code': c['code'], 'college_level': c['level'], 'college_name': c['name'],
                          'first_class': r['first_class'], 'first_class_name': r['first_class_name'], 'level': r['level'],
                          'require_desc': '、'.join(SUBJECT_ZH[s] for s in need) + ('（均需选考）' if need else '不限'),
                          'major_code': r['code'], 'major_id': r['_id'], 'major_name': r['name'], 'province': c['province'],
                          'province_id': c['province_id'], 'second_class': r['second_class'], 'second_class_name': r['second_class_name'],
                          'style_count': 1, 'subjects': need, 'year': to_int(b.get('year'), 0)})
    size, num = to_int(b.get('pageSize'), 10) or 10, to_int(b.get('pageNum'), 1) or 1
    colleges = {i['college_name'] for i in items}
    return ok({'college_count': len(colleges), 'college_count_1': len({i['college_name'] for i in items if i['college_level'] == 1}),
               'college_count_2': len({i['college_name'] for i in items if i['college_level'] == 2}),
               'is_xgk_province': prov['xgk_state'] if prov else 0, 'list': items[(num - 1) * size:num * size],
               'major_count': len(items), 'major_pr': round(100.0 * len(items) / max(1, len(rows) * len(STATE['careerColleges'])), 1),
               'pageNum': num, 'pageSize': size, 'pageTotal': max(1, (len(items) + size - 1) // size),
               'province': prov['name'] if prov else '', 'year': to_int(b.get('year'), 0)})
