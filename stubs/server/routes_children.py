# Children and profile: switching the current child, the child's book / grade / region
# profile, the study-stage profile, avatars and public info, and changing the bound phone.
# Loaded by server.py with exec() in its globals (route, ok, Need, STATE, me, by_id, ...).


@route('PUT', '/v2/user-center/related-students/([^/]+)')
def switch_related_student(req, sid):
    """Makes one of the user's related children the current one; answers that child's row."""
    user = me(req)
    if sid not in user.get('children', []):
        raise Need(1, '未关联该学生')
    stu = bind_child(user, by_id('students', sid))
    return ok(related_bean(user, stu))


# ---- book / grade / region profile (TikuService books/profile, kb_api regions) ----

def book_profile_of(user):
    """BookProfileReq of the user: the saved book profile (or the grade alone) and region."""
    prof = dict(user.get('book_profile') or {})
    if not prof and user.get('grade'):
        prof = {'grade': user['grade'], 'period': '', 'books': []}
    return {'book_profile': prof or None, 'region': user.get('region') or None}


@route('GET', '/tiku_api_proxy/v1/books/profile')
def get_book_profile(req):
    user = me(req)
    data = book_profile_of(user)
    if not data['book_profile'] and not data['region'] and not user.get('customProfile'):
        raise Need(4122, '未设置画像')
    return ok(data)


@route('POST', '/tiku_api_proxy/v1/books/profile')
def post_book_profile(req):
    """Saves the region and / or the book profile sent."""
    user, b = me(req), req.body
    if b.get('region'):
        user['region'] = {'province': b['region'].get('province', ''), 'city': b['region'].get('city', '')}
    if b.get('book_profile'):
        user['book_profile'] = b['book_profile']
        if b['book_profile'].get('grade'):
            user['grade'] = b['book_profile']['grade']
    return ok(book_profile_of(user))


@route('GET', '/kb_api/v2/regions/simple/?')
def simple_regions(req):
    """ExamPaperCityFilter: provinces with their cities."""
    return ok({'region': {'children': [{'name': p['name'], 'domain': p.get('domain', ''),
                                        'children': [{'name': c, 'children': []} for c in p.get('cities', [])]}
                                       for p in STATE['childRegions']]}})


# ---- student profile (grade, gender, study level) ----

@route('GET', '/v2/user-center/custom-profile')
def get_custom_profile(req):
    user = me(req)
    if not user.get('customProfile'):
        raise Need(4122, '未设置画像')
    return ok(user['customProfile'])


@route('PUT', '/v2/user-center/custom-profile')
def put_custom_profile(req):
    user, b = me(req), req.body
    for k in ('gender', 'grade', 'studyLevel'):
        if b.get(k) in (None, 0):
            raise Need(1, '请完善孩子信息')
    user['customProfile'] = {k: b[k] for k in ('gender', 'grade', 'studyLevel')}
    return ok(user['customProfile'])


# ---- avatar and public info ----

@route('GET', '/v2/user-center/avatars')
def avatar_choices(req):
    me(req)
    return ok({'avatars': STATE['avatarChoices']})


@route('PUT', '/v2/user-center/public-info')
def put_public_info(req):
    user, b = me(req), req.body
    if b.get('nickName') is not None:
        if not b['nickName'].strip():
            raise Need(1, '昵称不能为空')
        user['nick'] = b['nickName'].strip()
    for src, dst in (('avatar', 'avatar'), ('location', 'location'), ('gender', 'gender'), ('birthday', 'birthday')):
        if b.get(src) is not None:
            user[dst] = b[src]
    return user_snapshot(req)


# ---- change the bound phone ----

@route('POST', '/v2/user-center/verify-code')
def user_center_verify_code(req):
    """type 7 texts a code to the new phone for changing the bound phone; a phone another account
    uses answers 4044."""
    user, b = me(req), req.body
    phone = b.get('phoneNumber') or ''
    if int(b.get('type') or 0) == 7:
        other = user_by('phone', phone)
        if other and other is not user:
            raise Need(4044, '该手机号已被占用')
        send_code('change-phone', phone)
    else:
        send_code('verify', phone)
    return ok({})


@route('POST', '/v2/native-users/phone-change')
def change_phone(req):
    user, b = me(req), req.body
    phone, code = b.get('phone') or '', b.get('code') or ''
    other = user_by('phone', phone)
    if other and other is not user:
        raise Need(4044, '手机号已被注册')
    if not code or VCODES.get(('change-phone', phone)) != code:
        raise Need(4041, '验证码不正确')
    del VCODES[('change-phone', phone)]
    user['phone'] = phone
    return ok({})


@route('GET', '/_children')
def children_state(req):
    """Test inbox: what is stored for the user with that phone (children, current child, profile)."""
    user = user_by('phone', req.query.get('phone'))
    if not user:
        raise Need(1, 'no such user')
    return ok({k: user.get(k) for k in ('phone', 'nick', 'avatar', 'grade', 'region', 'book_profile',
                                         'customProfile', 'children', 'linkedStudent')})
