// Stand-in for the QQ open SDK (com.tencent.tauth, not served by Maven Central): there is no QQ
// client to hand a share to here, so sharing to QQ is reported as not supported.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    public static boolean isSupportShareToQQ(Context context) {
        return false;
    }
}
