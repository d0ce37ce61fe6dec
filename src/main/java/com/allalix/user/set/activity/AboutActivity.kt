/*
 * Shows the installed version name with a V prefix and opens the user licence and privacy policy
 * addresses from Constants in WebViewActivity under the "url" extra.
 */
package com.allalix.user.set.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.hfs.Constants
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.user.R

/**
 * About the app: name, installed version, and the user agreement and privacy policy pages.
 */
@Route(path = "/user/activity/AboutActivity")
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_about)
        findViewById<View>(R.id.iv_about_back).setOnClickListener { finish() }
        // Any exception from the package lookup leaves the version text empty instead of crashing
        // the screen.
        findViewById<TextView>(R.id.tv_about_version).text = try {
            "V" + packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        findViewById<View>(R.id.rl_about_license).setOnClickListener { openWeb(Constants.userLicenseUrl) }
        findViewById<View>(R.id.rl_about_privacy).setOnClickListener { openWeb(Constants.privacyPolicyUrl) }
    }

    /**
     * Both rows share this helper, so WebViewActivity always receives the address under the "url"
     * key.
     */
    private fun openWeb(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
