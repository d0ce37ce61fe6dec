/*
 * Base activity that meets CommonView by handing almost every call to one lazily built
 * CommonViewImpl, which receives the activity as its context and a loadImage callback. getContext2
 * returns the activity itself. Resources are reset to a default configuration on every lookup.
 * Toasts are dropped once the activity is finishing. onDestroy disposes all tracked subscriptions,
 * then hides any progress.
 */
package com.allalix.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

open class YxBaseActivity : AppCompatActivity(), CommonView {
  /**
   * Lazy, so the helper is created only on first use, after the activity object exists.
   */
  private val commonView by lazy { CommonViewImpl(this) { this.loadImage(it) } }

  override fun showProgress(msg: String) {
    commonView.showProgress(msg)
  }

  override fun getCompositeDisposable(): CompositeDisposable {
    return commonView.getCompositeDisposable()
  }

  override fun hideProgress() {
    commonView.hideProgress()
  }

  override fun getUiScheduler(): Scheduler {
    return commonView.getUiScheduler()
  }

  // Reset the configuration to defaults so system font scaling does not affect the layout
  override fun getResources(): Resources {
    val res = super.getResources()
    val config = Configuration()
    config.setToDefaults()
    res.updateConfiguration(config, res.displayMetrics)
    return res
  }

  override fun onDestroy() {
    super.onDestroy()
    // Dispose rather than clear: anything added to this CompositeDisposable afterwards is disposed
    // at once.
    commonView.getCompositeDisposable().dispose()
    hideProgress()
  }

  override fun showLoading(msg: String, isShow: Boolean) {
    commonView.showLoading(msg, isShow)
  }

  override fun showProgress(secs: Int) {
    commonView.showProgress(secs)
  }

  override fun showToast(msg: String) {
    if (!isFinishing) {
      commonView.showToast(msg)
    }
  }

  override fun showDefaultProgress() {
    commonView.showDefaultProgress()
  }

  override fun showToast(resId: Int) {
    if (!isFinishing) {
      commonView.showToast(resId)
    }
  }

  override fun getContext2(): Context {
    return this
  }
}
