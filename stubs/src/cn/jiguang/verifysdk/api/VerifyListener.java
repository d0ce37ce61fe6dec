// Stand-in for JVerification (cn.jiguang.verifysdk, not served by Maven Central): result of the
// one-key login; code 6000 carries the login token in content.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
