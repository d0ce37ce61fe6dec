/*
 * Acts as a settings hub where each row opens another screen or a system page, and confirm dialogs
 * guard logout and account cancellation. Both of those actions end in logout, which sends the user
 * to login through the app's intent helper and closes this screen. Cancellation first calls the
 * server and logs out only when the result reports success. The cache size label is refreshed in
 * onResume, so it reflects any clearing done in ClearCacheActivity.
 */
package com.allalix.user.set.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.hfs.HfsApp
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.utils.CacheUtil
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CompanionUserTask
import com.allalix.user.R
import com.allalix.user.pwd.activity.ChangePwdResetActivity
import com.allalix.utils.ToastUtils

/**
 * App settings: change phone, change password, clear cache, notification settings, version,
 * cancel the account and log out.
 */
@Route(path = "/user/activity/SettingActivity")
class SettingActivity : BaseActivity() {

    private lateinit var cacheSizeTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_setting)
        findViewById<View>(R.id.iv_setting_back).setOnClickListener { finish() }
        findViewById<View>(R.id.rl_setting_change_phone).setOnClickListener {
            startActivity(Intent(this, ChangePhoneActivity::class.java))
        }
        findViewById<View>(R.id.rl_setting_change_pwd).setOnClickListener {
            startActivity(Intent(this, ChangePwdResetActivity::class.java))
        }
        cacheSizeTv = findViewById(R.id.tv_setting_cache_size)
        findViewById<View>(R.id.rl_setting_clear_cache).setOnClickListener {
            startActivity(Intent(this, ClearCacheActivity::class.java))
        }
        findViewById<View>(R.id.rl_setting_notification).setOnClickListener {
            // Opens the system notification page for this package; the catch covers devices
            // without that page, where a toast asks the user to enable notifications themselves.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort(this, "请在系统设置中开启通知")
            }
        }
        findViewById<View>(R.id.rl_setting_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        val versionTv = findViewById<TextView>(R.id.tv_setting_version)
        // If the package lookup throws, the label is left empty.
        versionTv.text = try {
            "V" + packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        findViewById<View>(R.id.rl_setting_cancel_account).setOnClickListener { confirmCancelAccount() }
        findViewById<View>(R.id.btn_setting_logout).setOnClickListener {
            AlertDialog.Builder(this)
                    .setMessage("确定退出登录吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("退出") { _, _ -> logout() }
                    .show()
        }
    }

    override fun onResume() {
        super.onResume()
        cacheSizeTv.text = CacheUtil.getFormattedCacheSize(this)
    }

    private fun confirmCancelAccount() {
        AlertDialog.Builder(this)
                .setTitle("注销账号")
                .setMessage("注销后账号的全部数据将被删除且无法恢复，确定注销吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("注销") { _, _ -> cancelAccount() }
                .show()
    }

    private fun cancelAccount() {
        // The progress dialog is dismissed in doFinally, so it closes on success, on error and on
        // disposal alike.
        showProgress()
        addDisposable(CompanionUserTask().cancelAccount()
                .doFinally { dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                    override fun onResult(result: YxHttpResult<Any>) {
                        if (result.isSuccess) {
                            ToastUtils.showShort(this@SettingActivity, "账号已注销")
                            logout()
                        } else {
                            // A non-success result leaves the user logged in and shows the
                            // server's message.
                            result.showMessage(this@SettingActivity)
                        }
                    }
                }))
    }

    private fun logout() {
        // The false argument is passed to toLogin as it stands, and finish takes settings off the
        // back stack.
        HfsApp.getInstance().intentHelp.toLogin(this, false)
        finish()
    }
}
