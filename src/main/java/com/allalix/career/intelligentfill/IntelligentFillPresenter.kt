/*
 * Loads the screen's options by zipping three requests into one InteligenceOptions for the view,
 * and loads the remaining use count separately. Both calls show progress first and dismiss it in
 * their success handlers. Each subscription is registered with the view through addDisposable, so
 * the view owns its lifetime.
 */
package com.allalix.career.intelligentfill

import com.allalix.network.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.Intelligence.InteligenceOptions
import com.allalix.yxrequest.career.Intelligence.IntelligenceCollegeOptions
import com.allalix.yxrequest.career.Intelligence.IntelligenceFillOptions
import com.allalix.yxrequest.career.Intelligence.MajorCategoryEntity
import com.allalix.yxrequest.career.UseCounts
import io.reactivex.Flowable
import io.reactivex.functions.Function3

class IntelligentFillPresenter(intelligentFillView: IntelligentFillContract.IntelligentFillView) : IntelligentFillContract.IntelligentFillPresent {


       var view: IntelligentFillContract.IntelligentFillView = intelligentFillView

       var task = IntelligenceFillTask()
       override fun loadOptions() {
              view.showProgress()
              // zip emits only after each of the three sources has emitted, combining their items
              // into one value.
              val subscribe = Flowable.zip(
                     task.fetchScoreline(1),
                     task.fetchCollegeOptions(),
                     task.fetchMajorCategories(),
                     Function3<YxHttpResult<IntelligenceFillOptions>,
                                   YxHttpResult<IntelligenceCollegeOptions>,
                           YxHttpResult<MajorCategoryEntity>,
                           InteligenceOptions> { t1, t2, t3 ->
                     if (t1.code != 0 || t3.code != 0 || t2.code != 0) view.showError()
                     // A non-zero code from any call triggers showError, yet an InteligenceOptions
                     // is still built from whatever data arrived, with null parts where data was
                     // missing, and is then passed to showOptions.
                     InteligenceOptions(t1.data, t2.data?.options, t3.data?.firstClass)
              })
                     .compose(YxSchedulers.defaultSchedulers())
                     .subscribeWith(object : YxSubscriber<InteligenceOptions>() {
                            override fun onSuccess(t: InteligenceOptions) {
                                   view.dismissProgress()
                                   view.showOptions(t)
                            }

                     })
              // Handing the subscription to the view lets it dispose the request together with its
              // own lifecycle.
              view.addDisposable(
                     subscribe
              )

       }

       override fun loadUseCounts() {
              view.showProgress()
              view.addDisposable(task.fetchUseCounts().subscribeWith(object : YxSubscriber<YxHttpResult<UseCounts>>() {
                     override fun onSuccess(t: YxHttpResult<UseCounts>?) {
                            view.dismissProgress()
                            // showUseCounts returns Unit, which is non-null, so the elvis branch
                            // runs only when data is null; a result with null data and msg "x"
                            // toasts "x", and a null result does neither.
                            t?.data?.run {
                                   view.showUseCounts(this)
                            } ?: t?.run {
                                   view.toast(this.msg)
                            }
                     }
              }))

       }
}
