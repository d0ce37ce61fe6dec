// Stand-in for the China Mobile login SDK (com.cmic.gen, not served by Maven Central): told when the
// carrier login page has opened. The stand-in opens no such page.
package com.cmic.gen.sdk.view;

import org.json.JSONObject;

public interface GenLoginPageInListener {
    void onLoginPageInComplete(String resultCode, JSONObject result);
}
