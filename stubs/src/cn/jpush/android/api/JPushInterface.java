// Stand-in for JPush (cn.jpush, not served by Maven Central): there is no push service here. It keeps
// the state the app sets (initialised, stopped, alias) in memory, connects to nothing and delivers no
// messages.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean initialized;
    private static volatile boolean stopped = true;
    private static volatile String alias;

    public static void init(Context context) {
        initialized = true;
    }

    public static void resumePush(Context context) {
        if (initialized) {
            stopped = false;
        }
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
