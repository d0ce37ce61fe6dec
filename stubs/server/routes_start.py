# Third-party launch (ExternalService, tpgw/auth): a partner app hands over its parameters
# "key=value&...&appid=..."; its token names a partner account linked to one of our users.

def launch_params(req):
    return dict(p.split('=', 1) for p in (req.body.get('param') or '').split('&') if '=' in p)


@route('POST', '/tpgw/auth/v[12]/ext-login')
def external_login(req):
    params = launch_params(req)
    link = next((p for p in STATE['partnerLinks'] if p['token'] == params.get('token')), None)
    if not link:
        raise Need(4003, '授权失败，请重新登录')
    user = user_by('phone', link['phone'])
    if not user:
        # a partner account with no account here yet: the app binds a phone first (session)
        sid = uuid.uuid4().hex
        TICKETS[sid] = link['phone']
        return ok({'userId': '', 'session': sid, 'roleType': 2})
    data = sign_in(req, user)
    return ok({'userId': user['id'], 'studentId': user.get('linkedStudent') or '', 'roleType': 2,
               'loginName': user['phone'], 'token': data['cookie'], 'session': ''})
