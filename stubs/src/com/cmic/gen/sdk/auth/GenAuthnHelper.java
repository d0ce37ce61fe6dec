// Stand-in for the China Mobile login SDK (com.cmic.gen, not served by Maven Central): there is no
// carrier gateway here, so the helper only keeps the listener it is given; no login page opens and
// the listener is never called.
package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.view.GenLoginPageInListener;

public class GenAuthnHelper {

    private static GenAuthnHelper instance;

    private GenLoginPageInListener pageInListener;

    private GenAuthnHelper() {
    }

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    public void setPageInListener(GenLoginPageInListener listener) {
        pageInListener = listener;
    }
}
