/*
 * Runs as one item of the home-screen check chain: it asks the version service about this build
 * and, when an update is due, shows an upgrade dialog. Every path except a forced upgrade ends by
 * calling proceed once, which hands control to the next item; the forced dialog has no decline
 * button and never proceeds. The request's Disposable is kept so cancel can stop it.
 */
package com.allalix.hfs.ad

import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.allalix.hfs.DownloadTask
import com.allalix.hfs.HfsApp
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.check.CheckItem
import com.allalix.hfs.check.CheckReply
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.appvm.AppVmService
import com.allalix.yxrequest.appvm.entity.VersionInfo
import io.reactivex.disposables.Disposable

/**
 * First check on the home screen: asks the version server whether this version must or may be
 * upgraded and offers the download. The next check runs when the user declines an optional
 * upgrade, or at once when there is none (or the request fails).
 */
class CheckVersionItem(private val activity: BaseActivity?) : CheckItem {

    private var disposable: Disposable? = null

    override fun check(replyService: CheckReply) {
        val act = activity
        // With no usable activity the version check is skipped and the chain moves on at once.
        if (act == null || act.isFinishing) {
            replyService.proceed()
            return
        }
        val query = HashMap<String, Any>()
        query["deviceType"] = "android"
        query["appVersion"] = HfsApp.getInstance().getVersionCode()
        // Sent as text: an SDK level of 33 becomes the string 33.
        query["systemVersion"] = "" + Build.VERSION.SDK_INT
        disposable = ServiceCreator.create(AppVmService::class.java)
                .getVersionInfo(act.packageName, query)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(object : YxSubscriber<YxHttpResult<VersionInfo>>() {
                    override fun onResult(result: YxHttpResult<VersionInfo>) {
                        val info = result.data
                        // The activity is checked again because the answer arrives later and the
                        // screen may have closed meanwhile.
                        if (result.isSuccess && info != null && info.needUpdate && !act.isFinishing) {
                            showUpgrade(act, info, replyService)
                        } else {
                            replyService.proceed()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // A failed request counts as no update, so the chain never stalls on the
                        // network.
                        replyService.proceed()
                    }
                })
    }

    private fun showUpgrade(act: BaseActivity, info: VersionInfo, replyService: CheckReply) {
        val builder = AlertDialog.Builder(act)
                .setTitle("发现新版本 " + (info.version ?: ""))
                .setMessage(info.copy ?: "")
                .setCancelable(false)
                .setPositiveButton("立即升级") { _, _ ->
                    DownloadTask(act, true, null).execute(info.downLoadURL)
                    // For an optional upgrade the download and the next check start together; a
                    // forced upgrade stops the chain here.
                    if (!info.isForceUpgrade) {
                        replyService.proceed()
                    }
                }
        if (!info.isForceUpgrade) {
            builder.setNegativeButton("以后再说") { _, _ -> replyService.proceed() }
        }
        // The dialog is not cancelable, so only its buttons end it.
        builder.show()
    }

    /**
     * Stops a pending request, after which neither the dialog nor proceed comes from it.
     */
    override fun cancel() {
        disposable?.dispose()
    }
}
