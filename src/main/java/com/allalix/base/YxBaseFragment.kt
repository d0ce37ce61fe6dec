/*
 * Fragment base that meets CommonView by forwarding calls to one lazily built CommonViewImpl. The
 * helper is created from requireContext() on first use, so that use must come while the fragment
 * is attached, and getContext2 has the same requirement. When the view is destroyed, subscriptions
 * are cleared and progress is hidden before super runs. The helper stays alive for a later view.
 */
package com.allalix.base

import android.content.Context
import androidx.fragment.app.Fragment
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

open class YxBaseFragment : Fragment(), CommonView {

  private val commonView by lazy { CommonViewImpl(requireContext()) { this.loadImage(it) } }

  private fun destroyCommonView() {
    commonView.hideProgress()
  }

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

  override fun onDestroyView() {
    // Clearing ties subscriptions to the view lifecycle; a cleared CompositeDisposable still
    // accepts subscriptions added later.
    commonView.getCompositeDisposable().clear()
    // Hides any progress still showing so it does not outlive the view.
    destroyCommonView()
    super.onDestroyView()
  }

  override fun showLoading(msg: String, isShow: Boolean) {
    commonView.showLoading(msg, isShow)
  }

  override fun showProgress(secs: Int) {
    commonView.showProgress(secs)
  }

  override fun showToast(msg: String) {
    commonView.showToast(msg)
  }

  override fun showDefaultProgress() {
    commonView.showDefaultProgress()
  }

  override fun showToast(resId: Int) {
    commonView.showToast(resId)
  }

  override fun getContext2(): Context {
    return requireContext()
  }
}
