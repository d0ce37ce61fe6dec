# Account (login part): WeChat sign-in, the SMS codes of the binding flows, binding a phone to a WeChat
# account. The WeChat app on this device hands the app a code "wx-<openid>" for the WeChat account it
# is signed in to; a user whose wechatOpenId is that openid signs in with it.

WXBOUND = {}    # (phone, openid) -> True once the SMS code of that phone was checked for that WeChat code


def wx_openid(code):
    openid = code[len('wx-'):] if (code or '').startswith('wx-') else ''
    if not openid:
        raise Need(1, '微信授权失败，请重试')
    return openid


@route('POST', '/v2/users/wechat-sessions')
def wechat_login(req):
    openid = wx_openid(req.body.get('code'))
    user = user_by('wechatOpenId', openid)
    if not user:
        # no account has this WeChat yet: the app asks for a phone to bind (no userId in the answer)
        return ok({'userId': '', 'loginName': '', 'roleType': req.body.get('roleType', 2)})
    return ok(login_info(req, user))


@route('POST', '/v2/native-users/verification-msg')
def verification_msg(req):
    kind, phone = req.body.get('type') or '', req.body.get('phone', '')
    if kind not in ('bind-phone', 'bind-wechat', 'unbind-wechat', 'change-phone', 'active'):
        raise Need(1, '参数错误')
    send_code(kind, phone)
    return ok({'phoneNumber': phone, 'roleType': req.body.get('roleType', 2), 'pic': ''})


@route('POST', '/v2/native-users/wechat-phone')
def wechat_phone(req):
    """Checks the SMS code of the phone to bind (it is used again by /wechat-registration)."""
    b = req.body
    openid, phone = wx_openid(b.get('content')), b.get('phone', '')
    if not b.get('code') or VCODES.get(('bind-wechat', phone)) != b.get('code'):
        raise Need(1, '验证码错误或已过期')
    user = user_by('phone', phone)
    if user and user.get('wechatOpenId') and user['wechatOpenId'] != openid:
        raise Need(1, '该手机号已绑定其他微信')
    WXBOUND[(phone, openid)] = True
    return ok()


@route('POST', '/v2/native-users/wechat-registration')
def wechat_registration(req):
    """Binds the WeChat account to the phone's account (made now if the phone has none) and signs in;
    'token' lets the user set the password (PUT /v2/users/password)."""
    b = req.body
    openid, phone = wx_openid(b.get('content')), b.get('phone', '')
    if not WXBOUND.get((phone, openid)):
        raise Need(1, '请先验证手机号')
    take_code('bind-wechat', phone, b.get('code'))
    del WXBOUND[(phone, openid)]
    user = user_by('phone', phone) or new_user(phone)
    user['wechatOpenId'] = openid
    user['roleType'] = b.get('roleType', user.get('roleType', 2))
    info = login_info(req, user)
    token = uuid.uuid4().hex
    TOKENS[token] = user['id']
    info['token'] = token
    return ok(info)
