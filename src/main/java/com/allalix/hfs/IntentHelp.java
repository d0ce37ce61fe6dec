/*
 * Declares the callbacks through which shared screens hand app-specific navigation to the concrete
 * app: building an ad's intent, scan results, support, re-login, prizes, consent withdrawal and
 * WeChat subscription. AdPresenter chains prepare(context, ad).createIntent(context, ad) with no
 * null check between the calls, so an implementation must return a non-null helper from prepare.
 */
package com.allalix.hfs;

import android.content.Context;
import android.content.Intent;

import com.allalix.yxrequest.activities.entity.Prize;
import com.allalix.yxrequest.config.entity.AdData;

/**
 * Where the app goes for the jobs the shared parts cannot decide themselves: opening an ad,
 * customer service, the login screen after the session ended, a prize, WeChat subscription.
 * The concrete app supplies it through {@link HfsApp#getIntentHelp()}.
 */
public interface IntentHelp {

    /** The handler for this ad (the helper itself answers for every ad kind). */
    IntentHelp prepare(Context context, AdData adData);

    /** The intent that opens the ad's target, or null when the ad opens nothing in the app. */
    Intent createIntent(Context context, AdData adData);

    /** Opens an operation tile of the home feed (an ad). */
    void handleOperationClick(Context context, AdData adData);

    /** The intent for a scanned code (a web address opens in the app's web view). */
    Intent parseScanResult(Context context, String result);

    void openCustomerService(Context context);

    /** Ends the session and opens the login screen (with a hint when the session broke). */
    void toLogin(Context context, boolean showHint);

    /**
     * Shows the given prize to the user; which screen that is rests with the implementing app.
     */
    void openPrize(Context context, Prize prize);

    /** The user withdrew the privacy consent: sign out and forget the consent. */
    void revokeAuthorization(Context context);

    /** Asks the user to subscribe to the WeChat account messages. */
    void toSubscribe(Context context, String scene);
}
