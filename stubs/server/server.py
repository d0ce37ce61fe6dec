#!/usr/bin/env python3
"""Stand-in for the app's API servers (they can't be had here): one process on 127.0.0.1.
State lives in memory, seeded from data.json beside this file; each endpoint computes its answer
from the request and that state, in the JSON shape the app's entity classes read:
{"code": 0, "msg": "...", "data": ...}. The session is the cookie xdbx-sid set at sign-in.
Codes texted (SMS) are printed as "SMS to <phone>: <code>" and can be read back with GET /_sms?phone=<phone>.
No membership card, career-VIP code or red packet that grants membership is seeded: tests add theirs with POST /_codes.
usage: server.py [--port N]   (0 = any free port; the first line printed is "PORT <n>")"""
import base64, datetime, json, os, random, re, sys, threading, time, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
STATE = json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8'))
LOCK = threading.Lock()
SESSIONS = {}   # sid -> user id
VCODES = {}     # phone -> code sent; (purpose, phone) -> code sent
SMS = {}        # phone -> last code texted to it (the phone's inbox, read by tests through GET /_sms)
TOKENS = {}     # retrievingMsgToken -> user id
TICKETS = {}    # one-key registration ticket -> phone
AUTHCODES = {}  # (schoolId, bind code) -> student id
ROUTES = []


def route(method, path):
    def wrap(fn):
        ROUTES.append((method, re.compile('^' + path + '$'), fn))
        return fn
    return wrap


def ok(data=None, msg='success'):
    return {'code': 0, 'msg': msg, 'data': data}


def err(code, msg):
    return {'code': code, 'msg': msg, 'data': None}


class Need(Exception):
    """Raised by handlers to answer with an error result."""
    def __init__(self, code, msg):
        self.result = err(code, msg)


def now():
    return time.strftime('%Y-%m-%dT%H:%M:%S.000Z', time.gmtime())


def user_by(key, value):
    return next((u for u in STATE['users'] if u.get(key) == value), None)


def is_member(user):
    """A member is one whose membership end date ('YYYY-MM-DD', its last day) has not passed."""
    return str(user.get('memberEnd') or '')[:10] >= time.strftime('%Y-%m-%d')


def me(req):
    uid = SESSIONS.get(req.cookies.get('xdbx-sid'))
    user = user_by('id', uid) if uid else None
    if not user:
        raise Need(3001, '登录已过期，请重新登录')
    return user


def sign_in(req, user):
    sid = uuid.uuid4().hex
    SESSIONS[sid] = user['id']
    req.set_cookie = 'xdbx-sid=%s; Path=/; Max-Age=2592000' % sid
    return dict(login_data(user), cookie=sid)


def login_data(user):
    keys = ('id', 'phone', 'type', 'nick', 'avatar', 'grade', 'location', 'region', 'book_profile',
            'isMember', 'memberEnd', 'showPreviousUI', 'userTag', 'ctime')
    data = {k: user[k] for k in keys if k in user}
    if not data.get('book_profile') and user.get('grade'):
        data['book_profile'] = {'grade': user['grade'], 'period': '', 'books': []}
    data['_id'] = user['id']
    data.update(isMember=is_member(user), userTag='vip' if is_member(user) else 'normal')
    return data


def new_user(phone):
    user = {'id': uuid.uuid4().hex[:24], 'phone': phone, 'type': 1, 'roleType': 2, 'ctime': now(), 'isMember': False,
            'memberEnd': '', 'showPreviousUI': True, 'userTag': 'normal', 'nick': '家长%s' % phone[-4:],
            'children': [], 'favorRooms': []}
    STATE['users'].append(user)
    return user


PHONE = re.compile(r'^1\d{10}$')

# ---- sign-in (CompanionUserService) ----

@route('GET', '/xdbx/user/activation-vcode')
def send_vcode(req):
    phone = req.query.get('phone', '')
    if not PHONE.match(phone):
        raise Need(1, '请输入正确的手机号')
    code = '%06d' % random.randint(0, 999999)
    VCODES[phone] = SMS[phone] = code
    print('SMS to %s: %s' % (phone, code), flush=True)
    return ok({'phone': phone})


@route('POST', '/xdbx/user/activation-vcode')
def login_vcode(req):
    phone, code = req.body.get('phone', ''), req.body.get('vcode', '')
    if not code or VCODES.get(phone) != code:
        raise Need(4001, '验证码错误')
    del VCODES[phone]
    return ok(sign_in(req, user_by('phone', phone) or new_user(phone)))


@route('POST', '/xdbx/user/activation-oneclick')
def login_oneclick(req):
    token = req.body.get('loginToken') or ''
    # the one-key sign-in stand-in hands over "onekey-<phone>" for the number this device is set to
    phone = token[len('onekey-'):] if token.startswith('onekey-') else ''
    if not PHONE.match(phone):
        raise Need(4002, '一键登录失败，请使用验证码登录')
    return ok(sign_in(req, user_by('phone', phone) or new_user(phone)))


@route('GET', '/xdbx/user/info')
def user_info(req):
    return ok(login_data(me(req)))


@route('POST', '/xdbx/user/info')
def update_user_info(req):
    user = me(req)
    for k in ('avatar', 'book_profile', 'grade', 'location', 'nick', 'region'):
        if req.body.get(k) is not None:
            user[k] = req.body[k]
    return ok(login_data(user))


@route('GET', '/xdbx/user/avatars')
def avatars(req):
    me(req)
    return ok({'avatars': [{'key': url.rsplit('/', 1)[-1].split('.')[0], 'url': url} for url in STATE['avatarChoices']]})


@route('DELETE', '/xdbx/user')
def delete_user(req):
    drop_user(me(req))
    return ok()


def drop_user(user):
    STATE['users'].remove(user)
    for sid in [s for s, u in SESSIONS.items() if u == user['id']]:
        del SESSIONS[sid]

# ---- helpers for the endpoints below ----

def page(items, start=0, limit=None):
    """The slice [start, start+limit) of a stored list, as the request's paging params ask."""
    start = int(start or 0)
    return items[start:start + int(limit)] if limit not in (None, '') else items[start:]


def day(value=None):
    """'YYYY-MM-DD' of a request date (yyyyMMdd[HHmm[ss]], epoch seconds or ms); today when absent."""
    s = str(value or '').strip()
    if s.isdigit() and len(s) in (8, 12, 14) and s[:2] in ('19', '20'):
        return '%s-%s-%s' % (s[:4], s[4:6], s[6:8])
    if s.isdigit():
        t = int(s)
        return time.strftime('%Y-%m-%d', time.localtime(t / 1000 if t > 10 ** 11 else t))
    return time.strftime('%Y-%m-%d')


def unb64(value):
    """Passwords travel Base64-encoded (LoginReq, UserTask.encodePwd)."""
    try:
        return base64.b64decode(value or '').decode('utf-8')
    except Exception:
        return value or ''


PASSWORD = re.compile(r'^[\x21-\x7e]{8,20}$')


def check_password(pw):
    if not PASSWORD.match(pw):
        raise Need(1, '密码需由8-20位字母、数字、符号组成')
    return pw


def send_code(kind, phone):
    if not PHONE.match(phone or ''):
        raise Need(1, '请输入正确的手机号')
    code = '%06d' % random.randint(0, 999999)
    VCODES[(kind, phone)] = SMS[phone] = code
    print('SMS to %s: %s' % (phone, code), flush=True)
    return code


def take_code(kind, phone, code):
    if not code or VCODES.get((kind, phone)) != code:
        raise Need(1, '验证码错误或已过期')
    del VCODES[(kind, phone)]


def login_info(req, user):
    """LoginInfo / CheckPhoneResult: the session id goes both in Set-Cookie and in 'cookie'."""
    sid = sign_in(req, user)['cookie']
    return {'userId': user['id'], 'phone': user.get('phone', ''), 'loginName': user.get('phone', ''),
            'roleType': user.get('roleType', 2), 'studentId': user.get('linkedStudent'), 'cookie': sid,
            'token': sid, 'rememberMe': 1, 'deviceType': 1, 'needUpdatePassword': False,
            'fdToken': user.setdefault('fdToken', uuid.uuid4().hex)}


def by_id(table, value, key='id'):
    return next((x for x in STATE[table] if x.get(key) == value), None)


def masked(s):
    return s[:2] + '*' * (len(s) - 4) + s[-2:] if s and len(s) > 4 else (s or '')


def real_students():
    return [s for s in STATE['students'] if not s.get('isVirtual')]


def bind_child(user, stu):
    """Relates the student to the user (once) and makes it the linked (current) child."""
    if stu['id'] not in user.setdefault('children', []):
        user['children'].append(stu['id'])
        user.setdefault('bindTimes', {})[stu['id']] = int(time.time() * 1000)
    user['linkedStudent'] = stu['id']
    return stu


def replace_placeholder(user, virtual, found):
    """The user's placeholder child gives its place, and the current child, to the student found."""
    user['children'] = [found['id'] if c == virtual['id'] else c for c in user['children'] if c != found['id']]
    user.setdefault('bindTimes', {}).pop(virtual['id'], None)
    user['bindTimes'][found['id']] = int(time.time() * 1000)
    STATE['students'].remove(virtual)
    bind_child(user, found)


def linked_bean(user):
    """UserSnapshot.LinkedStudentBean of the user's current child."""
    stu = by_id('students', user.get('linkedStudent'))
    if not stu:
        return None
    school = by_id('schools', stu.get('schoolId')) or {}
    virtual = bool(stu.get('isVirtual'))
    return {'studentId': stu['id'], 'studentName': stu['name'], 'schoolId': stu.get('schoolId', ''),
            'schoolName': school.get('name', ''), 'grade': stu.get('grade', ''), 'xuejihao': stu.get('xuejihao', ''),
            'isVirtual': 1 if virtual else 2, 'xuehao': [stu['xuehao']] if stu.get('xuehao') else [],
            'kaohao': [stu['kaohao']] if stu.get('kaohao') else [],
            'bindTime': user.get('bindTimes', {}).get(stu['id'], 0),
            'changeBindTime': user.get('changeBindTime', 0) if user.get('changeBindTime', 0) > time.time() * 1000 else 0,
            'accountType': -1 if virtual else 1, 'virtualType': 1 if virtual else 0}


def related_bean(user, stu):
    """RelatedStudents row."""
    return {'studentId': stu['id'], 'studentName': stu['name'], 'isVirtual': 1 if stu.get('isVirtual') else 2,
            'avatar': stu.get('avatar', ''), 'nick': stu['name'], 'loginName': stu.get('account', ''),
            'phone': stu.get('parentPhone', ''), 'email': '', 'changeBindTime': user.get('bindTimes', {}).get(stu['id'], 0)}


def match_info(found, code=''):
    """MatchStudentInfo of the students found."""
    return {'identityCode': code, 'identityType': 1, 'studentId': found[0]['id'] if len(found) == 1 else '',
            'bindPromotionPopUp': False,
            'students': [{'studentId': s['id'], 'studentName': s['name'], 'schoolId': s['schoolId'],
                          'schoolName': (by_id('schools', s['schoolId']) or {}).get('name', ''),
                          'parentPhoneMasked': masked(s.get('parentPhone', '')), 'needAuthCode': False} for s in found]}

# ---- home ----

@route('GET', '/xdbx/homepage/heartbeat')
def heartbeat(req):
    user = me(req)
    user['lastBeat'] = now()
    # each beat of the study screen counts one more minute of learning today
    today = day()
    rec = next((r for r in STATE['learnRecords'] if r['userId'] == user['id'] and r['day'] == today), None)
    if not rec:
        rec = {'userId': user['id'], 'day': today, 'seconds': 0}
        STATE['learnRecords'].append(rec)
    rec['seconds'] += 60
    return ok()


@route('GET', '/xdbx/homepage/learntime')
def learn_time(req):
    user = me(req)
    mine = {r['day']: r['seconds'] for r in STATE['learnRecords'] if r['userId'] == user['id']}
    today = datetime.date.fromisoformat(day())
    week = [(today - datetime.timedelta(days=i)).isoformat() for i in range(6, -1, -1)]
    return ok({'todayLearnTime': mine.get(today.isoformat(), 0), 'totalLearnTime': sum(mine.values()),
               'periodLearnTime': [{'date': d, 'learnTime': mine.get(d, 0)} for d in week]})


@route('GET', '/xdbx/homepage/wellKnowSaying')
def famous_word(req):
    words = STATE['famousWords']
    return ok(words[time.localtime().tm_yday % len(words)])


@route('GET', '/xdbx/selfstudy/is-finish')
def selfstudy_finish(req):
    """The seat the user still holds in a study room (null when not studying)."""
    seat = me(req).get('studying')
    room = by_id('studyRooms', (seat or {}).get('roomId'), 'roomId')
    return ok(dict(room, **seat) if room else None)


@route('GET', '/xdbx/selfstudy/favor-rooms')
def favor_rooms(req):
    return ok([r for r in (by_id('studyRooms', i, 'roomId') for i in me(req).get('favorRooms', [])) if r])


@route('GET', '/xdbx/achievement')
def achievements(req):
    """The user's exams, oldest first (the home card shows the last one); limit keeps the latest n."""
    mine = sorted((a for a in STATE['achievements'] if a['userId'] == me(req)['id']), key=lambda a: a.get('date', 0))
    limit = req.query.get('limit')
    return ok(mine[-int(limit):] if limit and int(limit) > 0 else mine)


@route('GET', '/xdbx/achievement/subjects')
def achievement_subjects(req):
    me(req)
    return ok(STATE['subjects'])


@route('GET', '/v1/english/plan')
def english_plan(req):
    plan = STATE['englishPlans'].get(me(req)['id'])
    if not plan:
        return ok(None)
    done = plan.get('doneByDay', {}).get(day(), 0)
    out = {k: v for k, v in plan.items() if k != 'doneByDay'}
    out.update(todayDone=done, todayUndo=max(0, plan.get('todayPlan', 0) - done))
    return ok(out)


def my_plans(user):
    return [p for p in STATE['workPlans'] if p['userId'] == user['id']]


@route('GET', '/xdbx/plan/list')
def work_plans(req):
    return ok(my_plans(me(req)))


@route('GET', '/xdbx/plan/schedule')
def schedules(req):
    """Tasks of the user's running (non-template) plans due on the asked day; sign 1 = done, -1 = not yet."""
    user = me(req)
    d = day(req.query.get('date'))
    weekday = datetime.date.fromisoformat(d).isoweekday()
    plans = {p['_id'] for p in my_plans(user) if not p.get('is_template')}
    signed = {s['scheduleId'] for s in STATE['scheduleSigns'] if s['userId'] == user['id'] and s['day'] == d}
    out = [dict(s, sign=1 if s['_id'] in signed else -1, is_finished=1 if s['_id'] in signed else 0, date=d)
           for s in STATE['schedules'] if s['planId'] in plans and weekday in s.get('week', [])]
    return ok(sorted(out, key=lambda s: s.get('startTime', '')))


@route('POST', '/xdbx/plan/sign')
def sign_schedule(req):
    user = me(req)
    sched = by_id('schedules', req.body.get('id'), '_id')
    if not sched or sched['planId'] not in {p['_id'] for p in my_plans(user)}:
        raise Need(1, '任务不存在')
    d = day(req.body.get('date'))
    if datetime.date.fromisoformat(d).isoweekday() not in sched.get('week', []):
        raise Need(1, '今天没有这项任务')
    if any(s['scheduleId'] == sched['_id'] and s['userId'] == user['id'] and s['day'] == d for s in STATE['scheduleSigns']):
        raise Need(1, '今天已经打过卡了')
    STATE['scheduleSigns'].append({'scheduleId': sched['_id'], 'userId': user['id'], 'day': d,
                                   'ctime': req.body.get('ctime') or int(time.time())})
    return ok()


@route('GET', '/xdbx/system/module')
def modules(req):
    return ok(STATE['modules'])


@route('GET', '/api/homepage/section-app')
def home_sections(req):
    """Home sections; article items restricted to a grade show only to users of that grade."""
    uid = SESSIONS.get(req.cookies.get('xdbx-sid'))
    grade = (user_by('id', uid) or {}).get('grade') if uid else None
    home = STATE['homeSections']
    content = [dict(c, items=[i for i in c.get('items', []) if not i.get('grade') or grade in i['grade']])
               for c in home.get('content', [])]
    return ok(dict(home, content=content))


@route('GET', '/api/ads/user/plan/list-v2')
def ad_plans(req):
    """Ads of the asked slot (and project) for the asked user tag, paged by start/limit."""
    q = req.query
    found = [a for a in STATE['ads'] if a['slotId'] == q.get('slot_id')
             and (not q.get('project_id') or a.get('projectId') in (None, q['project_id']))
             and (not a.get('userTags') or q.get('user_tag') in a['userTags'])]
    hidden = ('slotId', 'projectId', 'userTags')
    return ok([{k: v for k, v in a.items() if k not in hidden} for a in page(found, q.get('start'), q.get('limit'))])


@route('GET', '/xdbx/popup/user')
def user_popup(req):
    """The first live popup of the asked type the user may still see (coupon: non-members only;
    rated popups never again; each shown at most 'frequency' times)."""
    user = me(req)
    kind = int(req.query.get('type') or 0)
    shown = user.setdefault('popupShown', {})
    rated = {r['popupId'] for r in STATE['popupRatings'] if r['userId'] == user['id']}
    live = [p for p in STATE['popups'] if p['type'] == kind and p['status'] == 1 and p['startTime'] <= now()
            and not (kind == 1 and is_member(user)) and p['_id'] not in rated
            and shown.get(p['_id'], 0) < p.get('frequency', 1)]
    if not live:
        return ok(None)
    popup = min(live, key=lambda p: p.get('priority', 0))
    shown[popup['_id']] = shown.get(popup['_id'], 0) + 1
    return ok(popup)


@route('POST', '/xdbx/popup/rating')
def rate_popup(req):
    user = me(req)
    if not by_id('popups', req.body.get('popupId'), '_id'):
        raise Need(1, '弹窗不存在')
    score = req.body.get('score')
    if not isinstance(score, int) or not 1 <= score <= 5:
        raise Need(1, '请选择评分')
    STATE['popupRatings'].append({'popupId': req.body['popupId'], 'userId': user['id'], 'score': score, 'ctime': now()})
    return ok()

# ---- account (UsersService, NativeUsersService) ----

@route('GET', '/_sms')
def sms_inbox(req):
    """Not an app endpoint: the phone's inbox, so a test can read the code it was texted."""
    phone = req.query.get('phone', '')
    return ok({'phone': phone, 'code': SMS.get(phone)})


@route('POST', '/_codes')
def add_code(req):
    """Not an app endpoint: a test sets up a valid code of its own before redeeming it in the app.
    kind 'memberCard' (membership card code), 'careerVip' (career-VIP activation code) or
    'redPacket' (experience red packet of membership days for the user of 'phone'); 'days' long."""
    b = req.body
    code, days = b.get('code') or uuid.uuid4().hex[:12].upper(), int(b.get('days') or 30)
    if b.get('kind') == 'memberCard':
        STATE['memberCardCodes'].append({'code': code, 'days': days, 'usedBy': ''})
    elif b.get('kind') == 'careerVip':
        STATE['careerVipCodes'].append({'code': code, 'role': 3, 'role_name': '生涯VIP', 'days': days, 'used_by': None})
    elif b.get('kind') == 'redPacket' and user_by('phone', b.get('phone')):
        today = time.strftime('%Y-%m-%d')
        STATE['memberCoupons'].append({
            'userId': user_by('phone', b['phone'])['id'], 'couponId': code, 'couponType': 2, 'goodType': 1, 'goodNo': '',
            'goodName': '会员', 'discountType': 0, 'discountValue': 0, 'restrictType': 0, 'restrictValue': 0, 'useStatus': 1,
            'receiveTime': today, 'availableStartTime': today, 'indate': '2099-12-31', 'duration': '%d天' % days, 'days': days,
            'subject': 0, 'targetType': 0, 'goods': [{'goodType': 1, 'goodNo': 'vip30', 'goodName': '会员体验', 'limitation': 1}]})
    else:
        raise Need(1, 'unknown kind or phone')
    return ok({'code': code})


@route('POST', '/v2/users/sessions')
def login(req):
    name, pw = req.body.get('loginName') or '', unb64(req.body.get('password'))
    user = user_by('phone', name) or user_by('loginName', name)
    if not user or not pw or user.get('password') != pw:
        raise Need(1, '账号或密码错误')
    return ok(login_info(req, user))


@route('POST', '/v2/native-users/registration-msg')
def register_msg(req):
    phone = req.body.get('phoneNumber', '')
    if user_by('phone', phone):
        raise Need(4001, '该手机号已注册，请直接登录')
    send_code('register', phone)
    return ok({'phoneNumber': phone, 'roleType': req.body.get('roleType', 2), 'pic': ''})


@route('POST', '/v2/native-users')
def register(req):
    b = req.body
    phone = b.get('phone', '')
    if user_by('phone', phone):
        raise Need(4001, '该手机号已注册，请直接登录')
    pw = check_password(unb64(b.get('password')))
    take_code('register', phone, b.get('code'))
    user = new_user(phone)
    user.update(password=pw, roleType=b.get('roleType', 2))
    return ok(login_info(req, user))


@route('POST', '/v2/native-users/jg-phone-check')
def jg_phone_check(req):
    """One-key token -> phone (the stand-in hands over "onekey-<phone>"): a known number signs in,
    a new one gets a ticket for /one-click registration."""
    token = req.body.get('loginToken') or ''
    phone = token[len('onekey-'):] if token.startswith('onekey-') else ''
    if not PHONE.match(phone):
        raise Need(1, '一键登录失败，请使用其他方式登录')
    user = user_by('phone', phone)
    if user:
        return ok(login_info(req, user))
    ticket = uuid.uuid4().hex
    TICKETS[ticket] = phone
    return ok({'phone': phone, 'ticket': ticket, 'roleType': req.body.get('roleType', 2)})


@route('POST', '/v2/native-users/one-click')
def register_one_click(req):
    b = req.body
    phone = b.get('phone', '')
    if not b.get('ticket') or TICKETS.get(b['ticket']) != phone:
        raise Need(1, '一键注册已失效，请重新获取')
    if user_by('phone', phone):
        raise Need(4001, '该手机号已注册，请直接登录')
    pw = check_password(unb64(b.get('password')))
    del TICKETS[b['ticket']]
    user = new_user(phone)
    user.update(password=pw, roleType=b.get('roleType', 2))
    return ok(login_info(req, user))


@route('POST', '/v2/users/retrieving-msg-code-with-captcha')
def retrieve_msg(req):
    phone = req.body.get('phoneNumber', '')
    if PHONE.match(phone) and not user_by('phone', phone):
        raise Need(1, '该手机号未注册')
    send_code('retrieve', phone)
    return ok({'phoneNumber': phone, 'roleType': req.body.get('roleType', 2), 'pic': ''})


@route('POST', '/v2/users/retrieving-msg-token')
def retrieve_token(req):
    phone = req.body.get('phone', '')
    take_code('retrieve', phone, req.body.get('code'))
    user = user_by('phone', phone)
    if not user:
        raise Need(1, '该手机号未注册')
    token = uuid.uuid4().hex
    TOKENS[token] = user['id']
    return ok({'phoneNumber': phone, 'retrievingMsgToken': token, 'roleType': user.get('roleType', 2)})


@route('PUT', '/v2/users/forgot-password')
def forgot_password(req):
    user = user_by('id', TOKENS.get(req.body.get('retrievingMsgToken')))
    if not user:
        raise Need(1, '验证已失效，请重新获取验证码')
    user['password'] = check_password(unb64(req.body.get('password')))
    del TOKENS[req.body['retrievingMsgToken']]
    return ok()


@route('PUT', '/v2/users/password')
def set_password(req):
    """New password for the holder of a retrieving token, else for the signed-in user, whose 'token' is
    the old password (ChangePwdResetActivity); an account with no password yet takes any, such as the phone
    that ActiveChangePwdPresenter sends when activating."""
    token = req.body.get('token')
    user = user_by('id', TOKENS.get(token)) if token in TOKENS else me(req)
    if token not in TOKENS and user.get('password') and token != user['password']:
        raise Need(1, '原密码错误')
    user['password'] = check_password(unb64(req.body.get('password')))
    TOKENS.pop(token, None)
    # a new password ends the account's sessions on other devices
    for sid in [k for k, uid in SESSIONS.items() if uid == user['id'] and k != req.cookies.get('xdbx-sid')]:
        del SESSIONS[sid]
    return ok()


@route('POST', '/xdbx/user/abolish')
def abolish(req):
    user = me(req)
    STATE.setdefault('abolished', []).append({'userId': user['id'], 'phone': user.get('phone'), 'ctime': now(),
                                              'reason': req.body.get('writenOffReason', -1),
                                              'suggestion': req.body.get('suggestion', '')})
    drop_user(user)
    return ok()

# ---- children (NativeUsersService, UsersService, UserCenterService) ----

@route('GET', '/v2/region')
def provinces(req):
    """Province > city > county tree of the places that have schools."""
    tree = {}
    for s in STATE['schools']:
        counties = tree.setdefault(s['province'], {}).setdefault(s['city'], [])
        if s['county'] not in counties:
            counties.append(s['county'])
    return ok([{'name': p, 'cities': [{'name': c, 'counties': [{'name': n} for n in ns]} for c, ns in cs.items()]}
               for p, cs in tree.items()])


@route('GET', '/v2/region/schools')
def schools(req):
    q = req.query
    return ok([{'id': s['id'], 'name': s['name']} for s in STATE['schools']
               if all(not q.get(k) or s[k] == q[k] for k in ('province', 'city', 'county'))])


@route('GET', '/v2/native-users/students')
def search_students(req):
    """Students of the chosen school with that name (and 学号/考号 when given)."""
    q = req.query
    found = [s for s in real_students() if s['name'] == q.get('studentName')
             and (not q.get('identityCode') or q['identityCode'] in (s.get('xuehao'), s.get('kaohao')))]
    me(req)
    if found and q.get('schoolId') and not any(s['schoolId'] == q['schoolId'] for s in found):
        raise Need(1, '该学生不在所选学校')
    return ok([{'id': s['id'], 'name': s['name'], 'grade': s.get('grade', ''), 'className': s.get('className', ''),
                'maskedXuehao': masked(s.get('xuehao')), 'maskedKaohao': masked(s.get('kaohao'))}
               for s in found if not q.get('schoolId') or s['schoolId'] == q['schoolId']])


@route('GET', '/v2/native-users/student-check')
def check_student(req):
    """Checks the school (and district); with a 学号 texts a bind code to the phone the school has for that student.
    A placeholder child's id with a student's id (BindBySchoolPresenter.submitSchool): that student takes its place."""
    q = req.query
    user = me(req)
    virtual = by_id('students', q.get('schoolId'))
    found = next((s for s in real_students() if s['id'] == q.get('districtId')), None)
    if virtual and virtual.get('ownerId') == user['id'] and found:
        replace_placeholder(user, virtual, found)
        return ok()
    school = by_id('schools', q.get('schoolId'))
    if not school:
        raise Need(1, '未找到该学校')
    if q.get('districtId') and q['districtId'] != school['districtId']:
        raise Need(1, '学校与所在地区不一致')
    if q.get('studentNo'):
        stu = next((s for s in real_students() if s['schoolId'] == school['id'] and s.get('xuehao') == q['studentNo']), None)
        if not stu:
            raise Need(1, '该学校没有这个学号的学生')
        code = send_code('bind', stu['parentPhone'])
        AUTHCODES[(school['id'], code)] = stu['id']
        return ok({'phone': masked(stu['parentPhone'])})
    return ok()


@route('POST', '/v2/native-users/student-account')
def bind_by_account(req):
    b, user = req.body, me(req)
    # the bind screen opened for a placeholder child sends that child's id in place of the school
    virtual = by_id('students', b.get('schoolId'))
    virtual = virtual if virtual and virtual.get('ownerId') == user['id'] else None
    school = None if virtual else b.get('schoolId')
    stu = next((s for s in real_students() if s.get('account') == b.get('account')
                and (not school or s['schoolId'] == school)), None)
    if not stu or stu.get('password') != unb64(b.get('password')):
        raise Need(1, '学生账号或密码错误')
    if virtual:
        replace_placeholder(user, virtual, stu)
    else:
        bind_child(user, stu)
    return ok(linked_bean(user))


@route('POST', '/v2/users/bind-student')
def bind_student(req):
    """studentId of a child already related: switch to it (with identityCode = a student's id: change it to that
    student); studentId = account + identityCode = password;
    schoolId + schoolAuthCode (texted by student-check); or identityCode = 学号/考号 alone."""
    user, b = me(req), req.body
    sid, code, auth = b.get('studentId') or '', b.get('identityCode') or '', b.get('schoolAuthCode') or ''
    found = next((s for s in real_students() if code and s['id'] == code), None)
    if sid and sid in user.get('children', []) and found:
        # change-bind (the by-school and by-name forms): the related child studentId gives its place to the one found
        old = by_id('students', sid)
        if old.get('isVirtual'):    # a placeholder child, as in student-check
            replace_placeholder(user, old, found)
        else:
            user['children'].remove(sid)
            user.get('bindTimes', {}).pop(sid, None)
            # the next change is allowed from 1 January of next year, as the confirm dialog says
            user['changeBindTime'] = int(datetime.datetime(datetime.date.today().year + 1, 1, 1).timestamp() * 1000)
        stu = found
    elif sid and sid in user.get('children', []):
        stu = by_id('students', sid)
    elif auth:
        stu = by_id('students', AUTHCODES.pop((sid, auth), None))
        if not stu:
            raise Need(1, '绑定码错误或已过期')
    elif sid:
        stu = next((s for s in real_students() if sid in (s['id'], s.get('account')) and s.get('password') == code), None)
        if not stu:
            raise Need(1, '学生账号或密码错误')
    else:
        kinds = [b['identityType']] if b.get('identityType') in ('xuehao', 'kaohao') else ['xuehao', 'kaohao']
        stu = next((s for s in real_students() if code and any(s.get(k) == code for k in kinds)), None)
        if not stu:
            raise Need(1, '未找到该学号/考号对应的学生')
    bind_child(user, stu)
    return ok(linked_bean(user))


@route('POST', '/v2/native-users/student')
def bind_found_student(req):
    user = me(req)
    stu = next((s for s in real_students() if s['id'] == req.body.get('studentId')), None)
    if not stu:
        raise Need(1, '学生不存在')
    bind_child(user, stu)
    return ok({'text': '已绑定%s' % stu['name'], 'enabled': True, 'studentFlag': False})


@route('GET', '/v2/users/matched-students')
def matched_students(req):
    """Students with that name whose 学号/考号/账号 is the code given; the school form (studentNo +
    schoolId) binds the one it matches."""
    q, user = req.query, me(req)
    code = q.get('identityCode') or q.get('studentNo') or ''
    found = [s for s in real_students() if s['name'] == q.get('studentName') and code
             and code in (s.get('xuehao'), s.get('kaohao'), s.get('account'))
             and (not q.get('schoolId') or s['schoolId'] == q['schoolId'])]
    if not found:
        raise Need(1, '没有匹配到学生，请核对信息')
    if q.get('studentNo') and q.get('schoolId') and len(found) == 1:
        bind_child(user, found[0])
    return ok(match_info(found, code))


@route('POST', '/v2/native-users/matched-student')
def bind_matched_student(req):
    b, user = req.body, me(req)
    stu = next((s for s in real_students() if s['id'] == b.get('studentId')), None)
    code = unb64(b.get('password'))
    if not stu or (b.get('studentName') and b['studentName'] != stu['name']) \
            or code not in (stu.get('xuehao'), stu.get('kaohao'), stu.get('account')):
        raise Need(1, '学生信息校验失败')
    bind_child(user, stu)
    return ok(match_info([stu], code))


@route('PUT', '/v2/users/mock-bind-student')
def mock_bind_student(req):
    """A virtual child for a parent whose child has no school account (one per parent)."""
    user = me(req)
    stu = next((s for s in STATE['students'] if s.get('isVirtual') and s['id'] in user.get('children', [])), None)
    if not stu:
        stu = {'id': 'v' + uuid.uuid4().hex[:12], 'name': '我的孩子', 'isVirtual': True, 'ownerId': user['id'],
               'grade': user.get('grade', ''), 'schoolId': ''}
        STATE['students'].append(stu)
    bind_child(user, stu)
    return ok({'studentId': stu['id'], 'identityCode': '', 'identityType': 0, 'isVirtual': 1, 'bindPromotionPopUp': False})


@route('GET', '/v2/user-center/related-students')
def related_students(req):
    user = me(req)
    return ok([related_bean(user, s) for s in (by_id('students', i) for i in user.get('children', [])) if s])


@route('DELETE', '/v2/user-center/related-students/([^/]+)')
def unlink_student(req, sid):
    """Unlinks a child; when it was the current one the next related child (if any) becomes current."""
    user = me(req)
    if sid not in user.get('children', []):
        raise Need(1, '未关联该学生')
    user['children'].remove(sid)
    user.get('bindTimes', {}).pop(sid, None)
    stu = by_id('students', sid)
    if stu and stu.get('ownerId') == user['id']:   # a virtual child exists only for its parent
        STATE['students'].remove(stu)
    if user.get('linkedStudent') == sid:
        user['linkedStudent'] = user['children'][0] if user['children'] else None
    cur = by_id('students', user.get('linkedStudent'))
    return ok(related_bean(user, cur) if cur else None)


@route('GET', '/v2/user-center/linked-student')
def linked_student(req):
    return ok(linked_bean(me(req)))


@route('PUT', '/v2/user-center/linked-student')
def update_linked_student(req):
    """studentId (a related child) switches the current child; phone / relationship update the binding."""
    user, b = me(req), req.body
    if b.get('studentId'):
        if b['studentId'] not in user.get('children', []):
            raise Need(1, '未关联该学生')
        bind_child(user, by_id('students', b['studentId']))
    if b.get('identityType') in ('xuehao', 'kaohao'):   # BindNumberActivity: a 学号 / 考号 of the current child
        found = next((s for s in real_students() if b.get('identityCode') and s.get(b['identityType']) == b['identityCode']), None)
        cur = by_id('students', user.get('linkedStudent'))
        if not found or (cur and not cur.get('isVirtual') and cur['id'] != found['id']):
            raise Need(1, '号码与孩子信息不符')
        bind_child(user, found)
    stu = by_id('students', user.get('linkedStudent'))
    if not stu:
        raise Need(1, '请先绑定孩子')
    if b.get('phone'):
        if not PHONE.match(b['phone']):
            raise Need(1, '请输入正确的手机号')
        stu['parentPhone'] = b['phone']
    if b.get('relationship'):
        user['relationship'] = b['relationship']
    return ok(linked_bean(user))


@route('GET', '/v2/user-center/user-snapshot')
def user_snapshot(req):
    user = me(req)
    stu = by_id('students', user.get('linkedStudent'))
    organ = None
    if stu and not stu.get('isVirtual'):
        organ = {'studentId': stu['id'], 'studentName': stu['name'], 'schoolId': stu['schoolId'],
                 'schoolName': (by_id('schools', stu['schoolId']) or {}).get('name', ''), 'grade': stu.get('grade', ''),
                 'className': stu.get('className', ''), 'xuehao': stu.get('xuehao', ''),
                 'xuejihao': stu.get('xuejihao', ''), 'kaohao': stu.get('kaohao', '')}
    member = is_member(user)
    return ok({'isMember': member, 'isExamMember': member,
               'examMemberType': 1 if member else 0, 'examMemberEnd': user.get('memberEnd', ''),
               'avatar': user.get('avatar', ''), 'phoneNumber': user.get('phone', ''), 'nickName': user.get('nick', ''),
               'username': user.get('phone', ''), 'location': user.get('location', ''), 'gender': user.get('gender', 0),
               'userTag': 'vip' if member else 'normal', 'hadBoundWechat': bool(user.get('wechatOpenId')), 'allowToChangeUserName': False,
               'linkedStudent': linked_bean(user), 'organInfo': organ})


@route('GET', '/v2/config/school/hidden-config')
def school_config(req):
    """Display switches of the current child's school (the app's defaults where the school sets none)."""
    stu = by_id('students', me(req).get('linkedStudent')) or {}
    return ok((by_id('schools', stu.get('schoolId')) or {}).get('config', {}))


# The endpoints of the other parts (home, wrong questions, membership, notices, career ...) live in
# routes_<part>.py beside this file, with their seed data in data_<part>.json; both are loaded here.
for name in sorted(os.listdir(HERE)):
    if name.startswith('data_') and name.endswith('.json'):
        STATE.update(json.load(open(os.path.join(HERE, name), encoding='utf-8')))
for name in sorted(os.listdir(HERE)):
    if name.startswith('routes_') and name.endswith('.py'):
        exec(compile(open(os.path.join(HERE, name), encoding='utf-8').read(), name, 'exec'))


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        sys.stderr.write('%s %s\n' % (self.command, self.path))

    def handle_any(self):
        url = urlparse(self.path)
        self.query = {k: v[0] for k, v in parse_qs(url.query).items()}
        self.cookies = dict(c.strip().split('=', 1) for c in self.headers.get('cookie', '').split(';') if '=' in c)
        n = int(self.headers.get('content-length') or 0)
        raw = self.rfile.read(n) if n else b''
        self.raw = raw
        try:
            self.body = json.loads(raw) if raw.strip() else {}
        except ValueError:
            self.body = {}
        self.set_cookie = None
        self.status = 200
        for method, pat, fn in ROUTES:
            m = pat.match(url.path)
            if m and method == self.command:
                with LOCK:
                    try:
                        result = fn(self, *m.groups())
                    except Need as e:
                        result = e.result
                return self.send(self.status, result)
        self.send(404, err(404, 'no such endpoint: %s %s' % (self.command, url.path)))

    def send(self, status, obj):
        raw = isinstance(obj, bytes)   # a file a handler answers with (downloads)
        out = obj if raw else json.dumps(obj, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/octet-stream' if raw else 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(out)))
        self.send_header('timestamp', str(int(time.time() * 1000)))   # server time, read by the app's interceptor
        if self.set_cookie:
            self.send_header('Set-Cookie', self.set_cookie)
        self.end_headers()
        self.wfile.write(out)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = handle_any


if __name__ == '__main__':
    port = int(sys.argv[sys.argv.index('--port') + 1]) if '--port' in sys.argv else 8089
    httpd = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('PORT %d' % httpd.server_address[1], flush=True)
    httpd.serve_forever()
