/*
 * Runs a paged subject search and shows either the matching subjects or a no-subject state.
 */
package com.allalix.career.elective.presenter

import com.allalix.career.elective.contract.SubjectSearchQueryPresent
import com.allalix.career.elective.contract.SubjectSearchQueryView
import com.allalix.career.elective.task.ElectiveTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.elective.entity.SubjectSearchQueryEntity

class SubjectSearchQueryPresenter(private val view: SubjectSearchQueryView):SubjectSearchQueryPresent {

    /**
     * from and size are handed to searchSubject as given. This presenter keeps no paging state, so
     * the caller must advance from between pages.
     */
    override fun querySubjects(txt: String, type: Int, from: Int, size: Int) {
        view.showProgress()
        view.addDisposable(ElectiveTask().searchSubject(txt,type,from,size).compose(YxSchedulers.applySchedulers()).subscribeWith(object : YxSubscriber<YxHttpResult<SubjectSearchQueryEntity>>(){
            override fun onResult(result: YxHttpResult<SubjectSearchQueryEntity>) {
                view.dismissProgress()
                // The !! relies on haveData() being true. Every other response goes to
                // showNoSubject.
                if(result.haveData()){
                    view.showSubjectResult(result.data!!)
                }else{
                    view.showNoSubject()
                }
            }
        }))
    }
}
