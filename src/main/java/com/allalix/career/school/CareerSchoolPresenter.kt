/*
 * Fetches the school list for a keyword and sends the view either the list or an empty state, with
 * progress shown around the request.
 */
package com.allalix.career.school

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.school.entity.CareerSchoolListEntity

class CareerSchoolPresenter(mView: CareerSchoolView) : CareerSchoolPresent {

    private var view: CareerSchoolView = mView

    /**
     * The parameter is called content in CareerSchoolPresent, and a null keyword is passed to the
     * task unchanged.
     */
    override fun loadSchoolList(keyword: String?) {
        view.showProgress()
        view.addDisposable(CareerSchoolTask().getSchoolList(keyword)
                .subscribeWith(object : YxSubscriber<YxHttpResult<CareerSchoolListEntity>>() {
                    override fun onResult(result: YxHttpResult<CareerSchoolListEntity>) {
                        view.dismissProgress()
                        if (result.haveData()) {
                            // A response with data but an empty list shows the empty state, the
                            // same as a failure, without a toast.
                            if (result.data!!.list.isEmpty()) {
                                view.showEmpty()
                            } else {
                                view.showSchoolList(result.data)
                            }
                        } else {
                            view.showEmpty()
                            // Only code 2 shows the server message; any other failure shows the
                            // empty state silently.
                            if (result.code == 2) {
                                view.toast(result.msg)
                            }
                        }
                    }
                }))
    }

}
