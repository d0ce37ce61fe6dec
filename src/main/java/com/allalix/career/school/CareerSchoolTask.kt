/*
 * Wraps SchoolService for the career school pages. Each method builds the request body where one
 * is needed and composes the default schedulers. There are three ways to submit answers: an
 * elective paper, a paper tied to a tool id, and an unlimited submission that returns a
 * CareerReport. submitCourseRecord uses the same browse-count request as countBrowse.
 */
package com.allalix.career.school

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.school.SchoolService
import com.allalix.yxrequest.career.school.entity.CareerReport
import com.allalix.yxrequest.career.school.entity.CareerSchoolDetail
import com.allalix.yxrequest.career.school.entity.CareerSchoolListEntity
import com.allalix.yxrequest.career.school.entity.CareerXtPlayEntity
import com.allalix.yxrequest.career.school.entity.CountBrowseEntity
import com.allalix.yxrequest.career.school.entity.QuestionEntity
import com.allalix.yxrequest.career.school.request.CountBrowse
import com.allalix.yxrequest.career.school.request.PowerIdBody
import com.allalix.yxrequest.career.school.request.SubmitAnswer4ElectiveReq
import com.allalix.yxrequest.career.school.request.SubmitAnswerReq
import com.allalix.yxrequest.career.school.request.WatchTime
import io.reactivex.Flowable
import java.util.HashMap

/**
 * Career school (生涯学堂) requests; every call runs on the default schedulers, so presenters
 * subscribe directly.
 */
class CareerSchoolTask {

    /**
     * Created once per task instance and shared by every call.
     */
    private val service = ServiceCreator.create(SchoolService::class.java)

    fun getSchoolList(menuId: String?): Flowable<YxHttpResult<CareerSchoolListEntity>> {
        return service.getSchoolList(menuId).compose(YxSchedulers.defaultSchedulers())
    }

    fun getSchoolDetail(xtId: String): Flowable<YxHttpResult<CareerSchoolDetail>> {
        return service.getSchoolDetail(xtId).compose(YxSchedulers.defaultSchedulers())
    }

    fun getPlayInfo(powerId: Int): Flowable<YxHttpResult<CareerXtPlayEntity>> {
        // The id is sent wrapped in a PowerIdBody request body, not as a path or query value.
        return service.playXt(PowerIdBody(powerId)).compose(YxSchedulers.defaultSchedulers())
    }

    fun postWatchTime(watchTime: WatchTime): Flowable<YxHttpResult<Any>> {
        return service.reportWatchTime(watchTime).compose(YxSchedulers.defaultSchedulers())
    }

    fun getQuestion(paperId: String): Flowable<YxHttpResult<QuestionEntity>> {
        return service.getQuestions(paperId).compose(YxSchedulers.defaultSchedulers())
    }

    /** Answers of an elective paper. */
    @Suppress("UNCHECKED_CAST")
    fun submitAnswers(paperId: String, answer: HashMap<String, String>, time: Long): Flowable<YxHttpResult<Any>> {
        // The unchecked cast gives callers a common Flowable<YxHttpResult<Any>>. Generic types are
        // erased at run time, so the cast checks nothing about the payload.
        return (service.submitElectiveAnswer(SubmitAnswer4ElectiveReq(paperId, answer, time)) as Flowable<YxHttpResult<Any>>)
                .compose(YxSchedulers.defaultSchedulers())
    }

    /** Answers of a paper opened from a test tool. */
    @Suppress("UNCHECKED_CAST")
    fun submitAnswersWithTools(map: HashMap<String, String>, paperId: String, time: Long, toolsId: String): Flowable<YxHttpResult<Any>> {
        // The only submission that passes a toolsId, as the fourth field of SubmitAnswerReq.
        return (service.submitAnswer(SubmitAnswerReq(paperId, map, time, toolsId)) as Flowable<YxHttpResult<Any>>)
                .compose(YxSchedulers.defaultSchedulers())
    }

    /** Submits the answers without a use limit and returns the report at once. */
    fun getCareerReport(map: HashMap<String, String>, paperId: String, time: Long): Flowable<YxHttpResult<CareerReport>> {
        // Builds SubmitAnswerReq without a tools id and returns the report itself rather than Any.
        return service.submitUnlimitedAnswer(SubmitAnswerReq(paperId, map, time))
                .compose(YxSchedulers.defaultSchedulers())
    }

    /** Counts one browse of the target (1 = video, 2 = article ...). */
    fun countBrowse(targetType: Int, targetId: String): Flowable<YxHttpResult<CountBrowseEntity>> {
        return service.countBrowse(CountBrowse(targetType, targetId)).compose(YxSchedulers.defaultSchedulers())
    }

    /** Records that a course of the given target type was opened. */
    fun submitCourseRecord(targetType: Int, targetId: String): Flowable<YxHttpResult<CountBrowseEntity>> {
        // Sends exactly the countBrowse request with the same type and id.
        return countBrowse(targetType, targetId)
    }
}
