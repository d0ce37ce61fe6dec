/*
 * Dialog fragment base that meets CommonView by passing calls to a lazily built CommonViewImpl
 * created from requireContext(), so the first such call must happen while the fragment is
 * attached. onDestroyView clears, rather than disposes, the shared subscriptions and hides
 * progress before calling super. This leaves the same helper usable when the view is recreated.
 */
package com.allalix.base

import android.content.Context
import androidx.fragment.app.DialogFragment
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

open class YxBaseDialogFragment : DialogFragment(), CommonView {

  private val mBaseView by lazy { CommonViewImpl(requireContext()) { this.loadImage(it) } }

  private fun destroyCommonView() {
    mBaseView.hideProgress()
  }

  override fun showProgress(msg: String) {
    mBaseView.showProgress(msg)
  }

  override fun getCompositeDisposable(): CompositeDisposable {
    return mBaseView.getCompositeDisposable()
  }

  override fun hideProgress() {
    mBaseView.hideProgress()
  }

  override fun getUiScheduler(): Scheduler {
    return mBaseView.getUiScheduler()
  }

  override fun onDestroyView() {
    mBaseView.getCompositeDisposable().clear()
    destroyCommonView()
    super.onDestroyView()
  }

  override fun showLoading(msg: String, isShow: Boolean) {
    mBaseView.showLoading(msg, isShow)
  }

  override fun showProgress(secs: Int) {
    mBaseView.showProgress(secs)
  }

  override fun showToast(msg: String) {
    // Unlike the activity base, no finishing check guards toasts here.
    mBaseView.showToast(msg)
  }

  override fun showDefaultProgress() {
    mBaseView.showDefaultProgress()
  }

  override fun showToast(resId: Int) {
    mBaseView.showToast(resId)
  }

  override fun getContext2(): Context {
    return requireContext()
  }
}
