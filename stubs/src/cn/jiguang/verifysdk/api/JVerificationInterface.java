// Stand-in for JVerification one-key login (cn.jiguang.verifysdk, not served by Maven Central).
// There is no carrier gateway here. What the service would hand over on this device is named by the
// Java system property "banxue.onekey.phone": when it is set, init answers success and loginAuth
// answers a login token for that phone number ("onekey-" + phone), which the backend replacement
// resolves. When it is not set, init and loginAuth answer "not available" and the caller's own
// fallback runs. No authorisation page is shown.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.text.TextUtils;

public class JVerificationInterface {

    private static final String PHONE_PROPERTY = "banxue.onekey.phone";
    private static final String TOKEN_PREFIX = "onekey-";

    private static final int CODE_INIT_SUCCESS = 8000;
    private static final int CODE_INIT_UNAVAILABLE = 8004;
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_LOGIN_UNAVAILABLE = 6001;
    private static final String OPERATOR = "";

    private static volatile boolean initSuccess;
    private static volatile boolean debugMode;
    private static volatile JVerifyUIConfig uiConfig;

    private static String configuredPhone() {
        String phone = System.getProperty(PHONE_PROPERTY);
        return phone == null ? null : phone.trim();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        // The context is ignored; the outcome depends only on the system property, re-read on each
        // call, and the callback runs at once on the calling thread.
        initSuccess = !TextUtils.isEmpty(configuredPhone());
        if (callback != null) {
            if (initSuccess) {
                callback.onResult(CODE_INIT_SUCCESS, "init success");
            } else {
                callback.onResult(CODE_INIT_UNAVAILABLE, "one-key login is not available on this device");
            }
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        // Only stored; this stub never applies the configuration to any page.
        uiConfig = config;
    }

    public static void clearPreLoginCache() {
        // Nothing is pre-fetched, so there is nothing to clear.
    }

    public static void dismissLoginAuthActivity() {
        // No authorisation page is ever shown.
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        String phone = configuredPhone();
        // autoFinish and eventListener are ignored, and the token is built locally from the
        // property instead of coming from a carrier.
        if (initSuccess && !TextUtils.isEmpty(phone)) {
            listener.onResult(CODE_LOGIN_SUCCESS, TOKEN_PREFIX + phone, OPERATOR, null);
        } else {
            listener.onResult(CODE_LOGIN_UNAVAILABLE, "one-key login is not available on this device", OPERATOR, null);
        }
    }
}
