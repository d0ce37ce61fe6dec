/*
 * Implements CommonView for one Context, where every progress overload ends in the two-argument
 * showProgress, which hands message, image loader and cancel flag to LoadingHelper. Subscriptions
 * gathered in the lazily built CompositeDisposable are cleared whenever that dialog is dismissed,
 * and toasts use the application context.
 */
package com.allalix.base

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 通用界面接口实现
 */
class CommonViewImpl(
    private val context: Context,
    val doLoadingImage: (ImageView) -> Unit = { } //加转圈图片
) : CommonView {

    override fun showProgress(msg: String) {
        showProgress(msg, true)
    }

    override fun getCompositeDisposable(): CompositeDisposable = compositeDisposables

    override fun getUiScheduler(): Scheduler = AndroidSchedulers.mainThread()

    // Calls back into showProgress, which this class overrides, so the interface default and this
    // method never call each other in a loop.
    override fun showLoading(msg: String, isShow: Boolean) = showProgress(msg, isShow)

    override fun getContext2(): Context = context

    override fun showDefaultProgress() {
        showProgress("")
    }

    override fun showProgress(resId: Int) {
        // Resolves the resource string first, then takes the cancelable path through the
        // one-argument overload.
        showProgress(context.resources.getString(resId))
    }

    override fun showProgress(
        msg: String,
        canCancel: Boolean
    ) {
        LoadingHelper.showLoading(
            context,
            msg,
            doLoadingImage,
            onDismiss = {
                compositeDisposables.clear()
            },
            canCancel = canCancel
        )
    }

    override fun hideProgress() {
        LoadingHelper.hideLoading()
    }

    override fun showToast(msg: String) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(resId: Int) {
        Toast.makeText(context.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }


    // Built on first access; clear, unlike dispose, leaves it able to take later subscriptions
    // after a dismissal.
    private val compositeDisposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }
}
