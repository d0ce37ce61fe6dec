// Stand-in for JCore (cn.jiguang, not served by Maven Central): keeps the data-collection consent
// the app hands over; nothing is collected or sent.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static volatile boolean authorized;

    public static void setAuth(Context context, boolean auth) {
        // The context is ignored and the flag is only stored; nothing in this stub reads it.
        authorized = auth;
    }
}
