# Endpoints of the tutoring sign-up and the homework download: the pop content shown after
# a sign-up, the homework files the H5 pages hand to the bridge, and a test inbox of the stored sign-ups.
# Loaded by server.py with exec, so route, ok, Need, STATE, me, user_by ... are the server's own names.


@route('GET', '/v2/mapi/activities/popup/content')
def fudao_popup_content(req):
    """The pop content of the tutoring sign-up that is live now, as stored."""
    me(req)
    stamp = int(time.time() * 1000)
    live = [p for p in STATE['fudaoPopContents'] if p['start'] <= stamp < p['end']]
    if not live:
        raise Need(1, '暂无内容')
    return ok({k: v for k, v in live[0].items() if k not in ('start', 'end')})


@route('GET', '/homework/files/([^/]+)')
def fudao_homework_file(req, name):
    """A homework file, as stored; each download is counted on the file."""
    f = next((f for f in STATE['fudaoHomeworkFiles'] if f['name'] == name), None)
    if not f:
        req.status = 404   # a file download fails by its HTTP status
        raise Need(1, '文件不存在')
    f['downloads'] = f.get('downloads', 0) + 1
    return f['text'].encode('utf-8')


@route('GET', '/_fudao')
def fudao_state(req):
    """Test inbox: the tutoring sign-ups of a phone, and the download counts of the homework files."""
    phone = req.query.get('phone')
    return ok({'signUps': [s for s in STATE['noticeFuDaoSignUps'] if s['phone'] == phone],
               'homeworkDownloads': {f['name']: f.get('downloads', 0) for f in STATE['fudaoHomeworkFiles']}})
