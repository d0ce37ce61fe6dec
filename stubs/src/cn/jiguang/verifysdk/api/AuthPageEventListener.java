// Stand-in for JVerification (cn.jiguang.verifysdk, not served by Maven Central): events of the
// authorisation page. The stand-in shows no such page, so it reports no events.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
