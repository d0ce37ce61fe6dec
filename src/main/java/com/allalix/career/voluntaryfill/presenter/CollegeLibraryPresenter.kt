/*
 * Loads paged college lists and the screening options for a college library screen, using one
 * VoluntaryFillingTask for both requests. Each call subscribes to the task's observable and hands
 * the subscription to the view through addSubscription. When onResult fires, the whole
 * YxHttpResult goes to the view unchanged. Only the college query toggles the loading indicator.
 */
package com.allalix.career.voluntaryfill.presenter

import com.allalix.career.voluntaryfill.VoluntaryFillingTask
import com.allalix.career.voluntaryfill.contract.CollegeLibraryView
import com.allalix.career.voluntaryfill.contract.UniversityLibraryPresent
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.voluntaryfilling.entity.CollegeInfo
import com.allalix.yxrequest.career.voluntaryfilling.entity.ScreenOption

class CollegeLibraryPresenter(val libraryView: CollegeLibraryView) : UniversityLibraryPresent {
    val task = VoluntaryFillingTask()
    override fun loadUniversities(level: String, name: String, provinceId: String, type: String, attach: String, attribute: String, page: Int) {
        libraryView.apply {
            showLoading()

            // Inside apply, this is libraryView, so the subscription is registered with the view.
            // hideLoading runs from onResult, after the result arrives.
            this.addSubscription(task.queryColleges(level, name, provinceId, type, attach, attribute, page)
                    .subscribeWith(object : YxSubscriber<YxHttpResult<CollegeInfo>>() {
                        override fun onResult(result: YxHttpResult<CollegeInfo>) {
                            libraryView.hideLoading()
                            libraryView.showCollegeInfo(result)
                        }

                    }))
        }
    }

    override fun loadScreenOptions() {
        libraryView.addSubscription(task.getScreenOptions().subscribeWith(object : YxSubscriber<YxHttpResult<ScreenOption>>() {
            override fun onResult(result: YxHttpResult<ScreenOption>) {
                libraryView.showScreenOptions(result)
            }

        }))
    }

}
