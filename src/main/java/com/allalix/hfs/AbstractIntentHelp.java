/*
 * Turns ad data, scanned text and service requests into pages to open. handleOperationClick runs
 * prepare and then createIntent, and starts the intent when there is one. createIntent chooses by
 * ad mode and sends router paths through routeIntent, which returns null for unknown routes.
 * Subclasses can override prepare and routeIntent and can use openQuickStart.
 */
package com.allalix.hfs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.api.exam.LastExamApi;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.utils.WXUtil;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.URLTYPE;
import com.allalix.yxrequest.config.entity.AdData;

/**
 * The parts of {@link IntentHelp} common to the apps: how an ad, a scanned code and customer
 * service are opened. Ad modes: 1 = web page (target is the address), 2 = page in the app
 * (target is a route or a page code), 3 = WeChat mini program (target is its id).
 */
public abstract class AbstractIntentHelp implements IntentHelp {

    /** Page codes of mode-2 ads. */
    private static final String TARGET_MEMBER_CENTER = "2";
    private static final String TARGET_RECHARGE = "8";

    /** The exam pages of the app (its provider is registered with the router, if any). */
    protected LastExamApi examApi = ARouter.getInstance().navigation(LastExamApi.class);

    /** Throws for a result the server did not accept, so the stream ends in onError. */
    public static void checkResult(YxHttpResult result) {
        // A null result and an unsuccessful result both throw IllegalStateException; the
        // unsuccessful one carries the server message.
        if (result == null) {
            throw new IllegalStateException("empty result");
        }
        if (!result.isSuccess()) {
            throw new IllegalStateException(result.getMessage());
        }
    }

    @Override
    public IntentHelp prepare(Context context, AdData adData) {
        // The default needs no preparation and returns itself, so createIntent runs on this
        // object.
        return this;
    }

    @Override
    public Intent createIntent(Context context, AdData adData) {
        // In every mode, ads without data or without a target open nothing.
        if (adData == null || TextUtils.isEmpty(adData.getTarget())) {
            return null;
        }
        String target = adData.getTarget();
        switch (adData.getMode()) {
            case 2:
                // Two known page codes map to fixed routes. Any other code opens nothing unless it
                // is itself a route path.
                if (TARGET_MEMBER_CENTER.equals(target)) {
                    return routeIntent(context, "/app/memberCenter");
                } else if (TARGET_RECHARGE.equals(target)) {
                    return routeIntent(context, "/user/activity/RechargeActivity");
                } else if (target.startsWith("/")) {
                    return routeIntent(context, target);
                }
                return null;
            case 3:
                // The mini program is launched here as a side effect, with the data url passed
                // when present. The null return means handleOperationClick starts no activity.
                WXUtil.launchMiniProgram(context, target, adData.getData() == null ? null : adData.getData().getUrl());
                return null;
            // Mode 1 and any unknown mode are handled alike. An http or https target opens in the
            // web view with the ad title, and a path goes to the router.
            default:
                if (target.startsWith("http")) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.EXTRA_URL, target);
                    intent.putExtra(WebViewActivity.EXTRA_TITLE, adData.getTitle());
                    return intent;
                } else if (target.startsWith("/")) {
                    return routeIntent(context, target);
                }
                return null;
        }
    }

    /** The intent for a router path, or null when no page is registered for it. */
    protected Intent routeIntent(Context context, String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            // Completion fills in the destination class for the path. Any exception from building
            // or completing gives null instead of reaching the caller.
            LogisticsCenter.completion(postcard);
            if (postcard.getDestination() == null) {
                return null;
            }
            Intent intent = new Intent(context, postcard.getDestination());
            // Extras set on the postcard carry over into the intent.
            intent.putExtras(postcard.getExtras());
            return intent;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void handleOperationClick(Context context, AdData adData) {
        // Prepare always runs first, because a subclass may return a different helper to build the
        // intent.
        Intent intent = prepare(context, adData).createIntent(context, adData);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public Intent parseScanResult(Context context, String result) {
        // Only text starting with http opens a page; any other scan result gives null.
        if (TextUtils.isEmpty(result) || !result.startsWith("http")) {
            return null;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, result);
        return intent;
    }

    /** Opens the customer-service chat for the given scene. */
    protected void openQuickStart(Context context, String sceneId) {
        // The customer-service address is the base url with the scene added as the sceneId query
        // parameter; for example, scene 5 adds ?sceneId=5.
        Intent intent = new Intent(context, KeFuWebViewActivity.class);
        intent.putExtra(KeFuWebViewActivity.EXTRA_URL,
                ServiceCreator.getBaseUrl(URLTYPE.CUSTOMERSERVICE) + "?sceneId=" + sceneId);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void toSubscribe(Context context, String scene) {
        // An empty scene becomes 0. Any other scene must be a decimal integer, because
        // Integer.parseInt throws NumberFormatException otherwise.
        WXUtil.launchWeChatAndSubscribe(context, TextUtils.isEmpty(scene) ? 0 : Integer.parseInt(scene));
    }
}
