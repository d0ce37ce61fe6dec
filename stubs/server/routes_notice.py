# Endpoints of the notices / letters / psychology test / columns / courses part (loaded by server.py
# with exec, so route, ok, Need, STATE, me, by_id, page ... are the server's own names).

# ---- system mails (MailService) ----

def my_mails(user):
    return sorted((m for m in STATE['noticeMails'] if m['userId'] == user['id'] and not m.get('deleted')),
                  key=lambda m: m['time'], reverse=True)


def mail_out(m):
    return {k: v for k, v in m.items() if k not in ('userId', 'deleted')}


@route('GET', '/v2/mails/in-box')
def mail_inbox(req):
    """The user's mails, newest first, paged by start/limit (type / templateType: system mails only here)."""
    mails = my_mails(me(req))
    q = req.query
    return ok({'inBox': [mail_out(m) for m in page(mails, q.get('start'), q.get('limit'))], 'totalCount': len(mails)})


@route('DELETE', '/v2/mails/+in-box/([^/]+)')
def mail_delete(req, mail_id):
    mail = next((m for m in my_mails(me(req)) if m['id'] == mail_id), None)
    if not mail:
        raise Need(1, '邮件不存在')
    mail['deleted'] = True
    return ok()


@route('POST', '/v2/mails/([^/]+)/gifts')
def mail_gifts(req, mail_id):
    """Receives the gifts of a mail once, before they expire; they go to the user's gift store."""
    user = me(req)
    mail = next((m for m in my_mails(user) if m['id'] == mail_id), None)
    if not mail or not mail.get('gifts'):
        raise Need(1, '该邮件没有可领取的礼品')
    if mail['receiveStatus'] != 1:
        raise Need(1, '礼品已领取')
    if mail['giftExpireTime'] < int(time.time() * 1000):
        raise Need(1, '礼品已过期')
    mail['receiveStatus'] = 2
    store = user.setdefault('gifts', {})
    for g in mail['gifts']:
        store[g['name']] = store.get(g['name'], 0) + g['quantity']
    return ok(mail['gifts'])

# ---- letters to the child (FeedService) ----

def my_letter(req, letter_id):
    user = me(req)
    letter = next((l for l in STATE['noticeLetters'] if l['id'] == letter_id and l['userId'] == user['id']), None)
    if not letter:
        raise Need(1, '信件不存在')
    return letter


def letter_out(l):
    return {k: v for k, v in l.items() if k != 'userId'}


@route('GET', '/v2/mapi/feed/letters')
def letters(req):
    user = me(req)
    mine = sorted((l for l in STATE['noticeLetters'] if l['userId'] == user['id']), key=lambda l: l['ctime'], reverse=True)
    return ok({'rows': [letter_out(l) for l in page(mine, req.query.get('start'), req.query.get('limit'))], 'total': len(mine)})


@route('GET', '/v2/mapi/feed/letters/([^/]+)')
def letter(req, letter_id):
    return ok(letter_out(my_letter(req, letter_id)))


@route('DELETE', '/v2/mapi/feed/letters/([^/]+)')
def letter_delete(req, letter_id):
    STATE['noticeLetters'].remove(my_letter(req, letter_id))
    return ok('删除成功')


@route('POST', '/v2/mapi/feed/([^/]+)/letters')
def letter_send(req, feed_id):
    user = me(req)
    title, content = (req.body.get('title') or '').strip(), (req.body.get('content') or '').strip()
    if not content:
        raise Need(1, '信件内容不能为空')
    letter = {'id': 'letter' + uuid.uuid4().hex[:8], 'userId': user['id'], 'resourceId': feed_id,
              'columndId': req.body.get('columnId') or '', 'title': title or content[:10], 'content': content,
              'ctime': int(time.time() * 1000)}
    STATE['noticeLetters'].append(letter)
    return ok(letter['id'])

# ---- columns and articles (FeedService) ----

def feed_by(feed_id):
    feed = by_id('noticeFeeds', feed_id, 'feedId')
    if not feed:
        raise Need(1, '内容不存在')
    return feed


def column_out(c, user, start=0, limit=None):
    uid = user['id'] if user else None
    keys = ('feedId', 'title', 'cover', 'detailUrl', 'articleType', 'readCount')
    arts = [{k: f[k] for k in keys} for f in (by_id('noticeFeeds', i, 'feedId') for i in c['articles']) if f]
    return {'id': c['id'], 'name': c['name'], 'avatar': c['avatar'], 'description': c['description'],
            'subscribeCount': c['baseSubscribers'] + len(c['subscribers']),
            'subscribeStatus': 1 if uid in c['subscribers'] else 2, 'articleList': page(arts, start, limit)}


def maybe_me(req):
    uid = SESSIONS.get(req.cookies.get('xdbx-sid'))
    return user_by('id', uid) if uid else None


@route('GET', '/v2/feed/columns/category-list')
def column_types(req):
    return ok([{'id': t['id'], 'name': t['name']} for t in STATE['noticeColumnTypes']])


@route('GET', '/v2/feed/categories/([^/]+)/column-list')
def category_columns(req, cat):
    user = maybe_me(req)
    cols = [column_out(c, user) for c in STATE['noticeColumns'] if c['categoryId'] == cat]
    return ok(page(cols, req.query.get('start'), req.query.get('limit')))


@route('GET', '/v2/feed/columns/([^/]+)/content')
def column_content(req, col_id):
    col = by_id('noticeColumns', col_id)
    if not col:
        raise Need(1, '专栏不存在')
    return ok(column_out(col, maybe_me(req), req.query.get('start'), req.query.get('limit')))


@route('PUT', '/v2/mapi/feed/columns/([^/]+)/subscribe-status')
def column_subscribe(req, col_id):
    """status 1 subscribes, 2 cancels."""
    user = me(req)
    col = by_id('noticeColumns', col_id)
    if not col:
        raise Need(1, '专栏不存在')
    status = int(req.body.get('status') or 0)
    if status == 1 and user['id'] not in col['subscribers']:
        col['subscribers'].append(user['id'])
    elif status == 2 and user['id'] in col['subscribers']:
        col['subscribers'].remove(user['id'])
    elif status not in (1, 2):
        raise Need(1, '参数错误')
    return ok()


def set_mark(req, feed_id, key):
    user, feed = me(req), feed_by(feed_id)
    status = int(req.body.get('status') or 0)
    if status == 1 and user['id'] not in feed[key]:
        feed[key].append(user['id'])
    elif status == 2 and user['id'] in feed[key]:
        feed[key].remove(user['id'])
    elif status not in (1, 2):
        raise Need(1, '参数错误')
    return ok()


@route('PUT', '/v2/mapi/feed/([^/]+)/like-status')
def feed_like(req, feed_id):
    return set_mark(req, feed_id, 'likes')


@route('PUT', '/v2/mapi/feed/([^/]+)/favorite-status')
def feed_favorite(req, feed_id):
    return set_mark(req, feed_id, 'favorites')


@route('POST', '/v2/feed/stat')
def feed_stat(req):
    """Adds the reported clicks to each article's read count."""
    for feed_id, n in (req.body.get('click') or {}).items():
        feed = by_id('noticeFeeds', feed_id, 'feedId')
        if feed:
            feed['readCount'] += int(n or 0)
    return ok()

# ---- psychology test (PsychoScalesService) ----

def my_scales(user):
    return sorted((s for s in STATE['noticePsychoScales'] if s['userId'] == user['id']), key=lambda s: s['ctime'])


def my_scale(req, no):
    scale = next((s for s in my_scales(me(req)) if s['no'] == no), None)
    if not scale:
        raise Need(1, '测评不存在')
    return scale


def attend_num():
    return STATE['noticePsychoAttend'] + sum(1 for s in STATE['noticePsychoScales'] if s['status'] == 2)


@route('GET', '/v2/psycho-scales/my-scales/latest-status')
def psycho_latest(req):
    """The user's latest scale (status 1 invited, 2 finished); status 0 when none was made yet."""
    mine = my_scales(me(req))
    s = mine[-1] if mine else None
    if not s:
        return ok({'no': '', 'status': 0, 'attendNum': attend_num(), 'hasReceivedGift': False, 'report': [], 'finishTime': 0})
    return ok({'no': s['no'], 'status': s['status'], 'attendNum': attend_num(), 'hasReceivedGift': s.get('hasReceivedGift', False),
               'report': s.get('report', []), 'finishTime': s.get('finishTime', 0)})


@route('POST', '/v2/psycho-scales/my-scales')
def psycho_create(req):
    """Invites the current child to a new scale (members only)."""
    user = me(req)
    if not is_member(user):
        raise Need(1, '抱歉,您还不是好分数会员,无法使用该功能')
    if not user.get('linkedStudent'):
        raise Need(1, '请先绑定孩子')
    scale = {'no': 'PS' + uuid.uuid4().hex[:10], 'userId': user['id'], 'studentId': user['linkedStudent'],
             'type': req.body.get('type', 1), 'title': '家长支持度心理测评', 'status': 1, 'ctime': int(time.time() * 1000),
             'notified': 1, 'report': [], 'finishTime': 0}
    STATE['noticePsychoScales'].append(scale)
    return ok({'no': scale['no']})


@route('POST', '/v2/psycho-scales/my-scales/([^/]+)/notification')
def psycho_notify(req, no):
    scale = my_scale(req, no)
    if scale['status'] == 2:
        raise Need(1, '孩子已完成测评')
    scale['notified'] = scale.get('notified', 0) + 1
    return ok({'no': no})


@route('GET', '/v2/psycho-scales/my-scales/([^/]+)/result/parent')
def psycho_report(req, no):
    scale = my_scale(req, no)
    if scale['status'] != 2:
        raise Need(1, '孩子还未完成测评')
    return ok({'finishTime': scale['finishTime'], 'report': scale['report']})


@route('GET', '/v2/psycho-scales/my-scales/list')
def psycho_list(req):
    """PsychologyTest rows; scaleProgress 2 keeps the finished ones, sort 1 newest first."""
    q = req.query
    rows = my_scales(me(req))
    if q.get('scaleProgress'):
        want = int(q['scaleProgress'])
        rows = [s for s in rows if (2 if s['status'] == 2 else 1) == want]
    if q.get('sort') == '1':
        rows = list(reversed(rows))
    return ok([{'id': i + 1, 'no': s['no'], 'title': s['title'], 'progress': 2 if s['status'] == 2 else 1,
                'genTime': s['ctime'], 'data': json.dumps(s.get('report', []), ensure_ascii=False)} for i, s in enumerate(rows)])

# ---- lecture courses (FamousService, FamousService1, TikuService) ----

def pack_by(pack_id):
    pack = by_id('noticeCoursePacks', pack_id, '_id')
    if not pack:
        raise Need(1, '课程不存在')
    return pack


@route('GET', '/tiku_api_proxy/v1/tiku-kecheng-version')
def course_version(req):
    """The textbook version of a grade + subject (the user's own choice when given)."""
    q = req.query
    found = next((v for v in STATE['noticeCourseVersions'] if v['grade'] == q.get('grade') and v['subject'] == q.get('subject')), None)
    if q.get('version'):
        found = next((v for v in STATE['noticeCourseVersions'] if v['version_name'] == q['version']), found)
    return ok({'version': found['version'], 'version_name': found['version_name']} if found else {'version': 0, 'version_name': ''})


def search_packs(req, filters):
    """Packs whose name or intro holds the keyword, filtered by the given fields, page by page (pageindex from 1)."""
    q = req.query
    kw = q.get('keyword') or ''
    packs = [p for p in STATE['noticeCoursePacks'] if kw in p['pack_name'] or kw in p['pack_intro']]
    for key, field in filters:
        if q.get(key) not in (None, '', '0', 'null'):
            packs = [p for p in packs if str(p[field]) == q[key]]
    size = int(q.get('pagesize') or 20)
    index = max(1, int(q.get('pageindex') or 1))
    return ok([{k: v for k, v in p.items() if k != 'sections'} for p in packs[(index - 1) * size:index * size]])


@route('GET', '/api/v2/micro-course/search')
def search_packs_v2(req):
    return search_packs(req, (('grade', 'pack_grade'), ('subject', 'pack_subject'), ('type', 'pack_type'), ('version', 'pack_version')))


@route('GET', '/api/v3/micro-course/search')
def search_packs_v3(req):
    return search_packs(req, (('pack_type', 'pack_type'),))


def pack_detail(req):
    pack = pack_by(req.query.get('pack_id'))
    return ok(dict(pack, section_num=len(pack['sections'])))


route('GET', '/api/v2/micro-course/pack')(pack_detail)
route('GET', '/api/v3/micro-course/pack')(pack_detail)


def section_video(req):
    src = STATE['noticeSectionVideos'].get(req.query.get('section_id'))
    if not src:
        raise Need(1, '视频不存在')
    return ok({'src': src})


route('GET', '/api/v2/micro-course/section/video')(section_video)
route('GET', '/api/v3/micro-course/section/video')(section_video)


@route('POST', '/api/v2/micro-course/pack/visit')
def pack_visit(req):
    pack = pack_by(req.body.get('pack_id') or req.body.get('packId') or req.body.get('id'))
    pack['real_visit_count'] += 1
    return ok()


# ---- live courses (LiveService) ----

@route('GET', '/api/v4/micro-course/pack/options')
def live_pack_options(req):
    return ok(STATE['noticeLiveOptions'])


# ---- exam paper download (PagerDownloadHelper) ----

@route('GET', '/xdbx/exampapers/download')
def paper_download(req):
    """The paper file in the asked type; each download is counted on the paper."""
    user = maybe_me(req)
    paper = by_id('noticePapers', req.query.get('paper_id'))
    kind = req.query.get('fileType') or 'docx'
    if not user:
        req.status = 401   # a file download fails by its HTTP status
        raise Need(3001, '登录已过期，请重新登录')
    if not paper or kind not in paper['types']:
        req.status = 404
        raise Need(1, '试卷不存在')
    paper.setdefault('downloads', []).append({'userId': user['id'], 'fileType': kind, 'ctime': int(time.time() * 1000)})
    text = '%s\n%s\n' % (paper['name'], '\n'.join(paper['questions']))
    return text.encode('utf-8')


# ---- tutoring sign-up (ActivityService) ----

@route('POST', '/v2/mapi/activities/diversion')
def fudao_sign_up(req):
    """A tutoring sign-up: the child's name and a reachable phone are needed; one per activity and phone."""
    user = me(req)
    b = req.body
    data = b.get('data') or {}
    if not (data.get('studentName') or '').strip():
        raise Need(1, '请填写学生姓名')
    if not PHONE.match(data.get('phone') or ''):
        raise Need(1, '请输入正确的手机号')
    if any(s['activity'] == b.get('activity') and s['phone'] == data['phone'] for s in STATE['noticeFuDaoSignUps']):
        raise Need(1, '您已报名，请等待老师联系')
    STATE['noticeFuDaoSignUps'].append({'userId': user['id'], 'activity': b.get('activity'), 'partner': b.get('partner'),
                                        'diversionType': b.get('diversionType'), 'phone': data['phone'],
                                        'studentName': data['studentName'], 'grade': data.get('grade'),
                                        'subject': data.get('subject'), 'ctime': int(time.time() * 1000)})
    return ok()


@route('GET', '/v2/mapi/activities/follower/phone')
def fudao_follower_phone(req):
    me(req)
    return ok({'phone': STATE['noticeFollowerPhone']})
