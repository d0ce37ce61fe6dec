# Endpoints of the article page: the files an article links to (attachments and
# images its page offers for download), and a test inbox of what is stored on an article.
# Loaded by server.py with exec, so route, ok, Need, STATE, user_by, by_id ... are the server's own names.


@route('GET', '/feed/([^/]+)/files/([^/]+)')
def feed_file(req, feed_id, name):
    """A file of an article, as stored (text or base64 bytes); each download is counted on the file."""
    f = next((f for f in STATE['feedFiles'] if f['feedId'] == feed_id and f['name'] == name), None)
    if not f:
        req.status = 404   # a file download fails by its HTTP status
        raise Need(1, '文件不存在')
    f['downloads'] = f.get('downloads', 0) + 1
    return base64.b64decode(f['base64']) if 'base64' in f else f['text'].encode('utf-8')


@route('GET', '/_feed')
def feed_state(req):
    """Test inbox: the phones of the users who liked / collected an article."""
    feed = by_id('noticeFeeds', req.query.get('feedId'), 'feedId')
    if not feed:
        raise Need(1, '内容不存在')
    phones = lambda ids: [(user_by('id', i) or {}).get('phone') for i in ids]
    return ok({'likes': phones(feed['likes']), 'favorites': phones(feed['favorites'])})
