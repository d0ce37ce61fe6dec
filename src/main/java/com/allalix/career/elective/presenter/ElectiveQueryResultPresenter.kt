/*
 * Looks up universities for a chosen subject combination, major and batch. It then tells the view
 * either to show the matches or to show an empty state.
 */
package com.allalix.career.elective.presenter

import com.allalix.career.elective.contract.ElectiveQueryResultPresent
import com.allalix.career.elective.contract.ElectiveQueryResultView
import com.allalix.career.elective.task.ElectiveTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.elective.entity.SearchUniversityEntity

class ElectiveQueryResultPresenter(private val view: ElectiveQueryResultView) : ElectiveQueryResultPresent {
    override fun queryElectiveResult(subjects: String, major: String, batch: Int) {
        view.showProgress()
        // The request runs through YxSchedulers.applySchedulers() and its subscription is
        // registered with the view, which owns its lifetime.
        view.addDisposable(ElectiveTask().searchUniversity(subjects, major, batch).compose(YxSchedulers.applySchedulers())
                .subscribeWith(object : YxSubscriber<YxHttpResult<SearchUniversityEntity>>() {

                    override fun onResult(result: YxHttpResult<SearchUniversityEntity>) {
                        view.dismissProgress()
                        // The data!! below relies on haveData() having been true. Any other
                        // outcome goes to showNoResult.
                        if (result.haveData()) {
                            view.showSearchResult(result.data!!)
                        } else {
                            view.showNoResult()
                        }
                    }

                }))
    }

}
