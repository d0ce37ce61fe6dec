/*
 * Declares what a screen offers shared code: a UI scheduler and disposable container for Rx work,
 * progress dialogs, toasts and its Context.
 */
package com.allalix.base

import android.content.Context
import android.widget.ImageView
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

interface CommonView {

    fun getUiScheduler(): Scheduler
    fun getCompositeDisposable(): CompositeDisposable

    fun loadImage(img: ImageView) {}

    fun showDefaultProgress()

    fun showProgress(resId: Int)

    /**
     * 开始转圈
     */
    fun showProgress(msg: String = "")

    /**
     * 转圈相关
     */
    fun showProgress(
            msg: String = "",
            canCancel: Boolean = true
    ) = showLoading(msg, canCancel)

    /**
     * The two-argument showProgress default forwards its canCancel flag here as isShow, so an
     * implementer receives the cancel flag under this name.
     */
    fun showLoading(msg: String, isShow: Boolean)

    fun hideProgress()


    fun showToast(msg: String)

    fun showToast(resId: Int)

    fun getContext2(): Context

}
