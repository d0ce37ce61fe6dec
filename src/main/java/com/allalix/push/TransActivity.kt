/*
 * Trampoline activity that forwards a push payload and finishes within the same onCreate call,
 * never setting a layout.
 */
package com.allalix.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.allalix.hfs.Constants
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.push.JPushIntentUtil

/**
 * The page a push message opens. It shows nothing: it takes the payload (ad JSON) from its intent,
 * either as the string extra [KEY_PAYLOAD] or inside the bundle extra Constants.pushBundleKey, and
 * closes. When the app already has a page open, the payload goes to the app's ad handling
 * (JPushIntentUtil, through IntentHelp); otherwise the app is started with the payload in the
 * push bundle, the way the splash page passes it on to the home page.
 */
open class TransActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pushBundle = intent?.getBundleExtra(Constants.pushBundleKey)
        // The direct string extra wins over the copy inside the push bundle; if the intent carries
        // neither, payload is null.
        val payload = intent?.getStringExtra(KEY_PAYLOAD) ?: pushBundle?.getString(KEY_PAYLOAD)
        // A non-null top activity means the app already has a page open, so the payload is handled
        // in place without a relaunch.
        if (BaseActivity.getTopActivity() != null) {
            if (!payload.isNullOrEmpty()) {
                JPushIntentUtil.handlePushIntent(this, payload)
            }
        } else {
            // If the package has no launch intent, nothing is started and this activity just
            // finishes.
            packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
                val bundle = pushBundle ?: Bundle()
                if (!payload.isNullOrEmpty()) {
                    // The incoming push bundle is reused so its other keys travel along too, and
                    // the payload is added under the same key the splash path reads.
                    bundle.putString(KEY_PAYLOAD, payload)
                }
                launch.putExtra(Constants.pushBundleKey, bundle)
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launch)
            }
        }
        // finish runs on every path, so this activity never stays on the back stack.
        finish()
    }

    companion object {
        /** Extra (or key inside the push bundle) holding the push payload JSON. */
        const val KEY_PAYLOAD = "push_payload"
    }
}
