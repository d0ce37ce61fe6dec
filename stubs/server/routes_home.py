# Home part: endpoints beyond the home ones in server.py. Loaded by server.py with exec()
# in its own globals (route, ok, Need, STATE ... are server.py's).

@route('GET', '/version/([^/]+)')
def version_info(req, app_id):
    """AppVmService.getVersionInfo: whether the asking version (appVersion = its versionCode) must
    or may be upgraded to the latest one stored for the app id."""
    latest = STATE['appVersions'].get(app_id)
    if not latest:
        raise Need(1, '应用不存在')
    try:
        asking = int(req.query.get('appVersion') or 0)
    except ValueError:
        raise Need(1, '版本号不正确')
    return ok({'version': latest['version'], 'copy': latest['copy'], 'url': latest['url'], 'md5': latest.get('md5', ''),
               'needUpdate': asking < latest['versionCode'],
               'forceUpgrade': asking < latest.get('minVersionCode', 0)})
