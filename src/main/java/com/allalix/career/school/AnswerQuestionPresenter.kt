/*
 * Connects AnswerQuestionView to CareerSchoolTask. Each method starts a request, adds its
 * subscription to the view and forwards the outcome. The two submissions count as successful only
 * when the response code is 0, while the report and question loads check for data instead.
 * Failures are toasted with ToastUtils, using the view's context and the server message.
 */
package com.allalix.career.school

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.utils.ToastUtils
import com.allalix.yxrequest.career.school.entity.CareerReport
import com.allalix.yxrequest.career.school.entity.QuestionEntity
import java.util.HashMap

class AnswerQuestionPresenter(private var view: AnswerQuestionView) : AnswerQuestionPresent {
    /**
     * Follows the same flow as submitAnswers, except that toolsId is also sent and the map comes
     * before paperId in the task call.
     */
    override fun submitAnswersWithTools(map: HashMap<String, String>, paperId: String, time: Long, toolsId: String) {
        view.showProgress()
        view.addDisposable(
                CareerSchoolTask().submitAnswersWithTools(map, paperId, time, toolsId)
                        .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                            override fun onResult(t: YxHttpResult<Any>) {
                                view.dismissProgress()
                                // Success is judged by code alone, and any returned data is
                                // ignored because onSubmitSuccess takes no argument.
                                if (t.code == 0) {
                                    view.onSubmitSuccess()
                                } else {
                                    ToastUtils.show(view.getContext(), t.msg)
                                }
                            }
                        })
        )
    }

    override fun submitAnswers(paperId: String, answer: HashMap<String, String>, time: Long) {
        view.showProgress()
        view.addDisposable(
                CareerSchoolTask().submitAnswers(paperId, answer, time)
                        .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                            override fun onResult(t: YxHttpResult<Any>) {
                                view.dismissProgress()
                                if (t.code == 0) {
                                    view.onSubmitSuccess()
                                } else {
                                    ToastUtils.show(view.getContext(), t.msg)
                                }
                            }
                        })
        )
    }

    /**
     * Sends the answer map with paper id and time, and expects a CareerReport in the response.
     */
    override fun loadCareerReport(map: HashMap<String, String>, paperId: String, time: Long) {
        view.showProgress()
        view.addDisposable(
                CareerSchoolTask().getCareerReport(map, paperId, time)
                        .subscribeWith(object : YxSubscriber<YxHttpResult<CareerReport>>() {
                            override fun onResult(t: YxHttpResult<CareerReport>) {
                                view.dismissProgress()
                                // Tests data for null directly rather than calling haveData or
                                // checking code, so any non-null report is shown.
                                if (t.data != null) {
                                    view.showCareerReport(t.data!!)
                                } else {
                                    ToastUtils.show(view.getContext(), t.msg)
                                }
                            }
                        })
        )
    }

    /**
     * Has no showProgress or dismissProgress, unlike the other three calls, so the view gets no
     * loading indicator here.
     */
    override fun loadQuestion(paperId: String) {
        view.addDisposable(
                CareerSchoolTask().getQuestion(paperId)
                        .subscribeWith(object : YxSubscriber<YxHttpResult<QuestionEntity>>() {
                            override fun onResult(t: YxHttpResult<QuestionEntity>) {
                                // Unlike the submit methods, success here depends on haveData
                                // rather than on code == 0.
                                if (t.haveData()) {
                                    view.showQuestion(t.data!!)
                                } else {
                                    ToastUtils.show(view.getContext(), t.msg)
                                }
                            }
                        })
        )
    }

}
