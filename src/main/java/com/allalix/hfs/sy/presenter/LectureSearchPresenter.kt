/*
 * Runs the lecture search requests and pushes their results to LectureSearchView. Each method
 * builds one request from FamousTeacherTask, applies the shared scheduler transformer, dismisses
 * the progress indicator in doFinally and registers the subscription with the view. Course
 * searches pass the caller's requested page number along with the list. A null payload becomes an
 * empty list or object instead of being skipped. The overloaded searchLecture chains two requests,
 * and the result of the version lookup feeds the course search.
 */
package com.allalix.hfs.sy.presenter

import com.allalix.hfs.sy.FamousTeacherTask
import com.allalix.hfs.sy.contract.LectureSearchPresent
import com.allalix.hfs.sy.contract.LectureSearchView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import com.allalix.yxrequest.career.famous.entity.SearchResult
import com.allalix.yxrequest.career.famous.entity.Versions
import com.allalix.yxrequest.career.famous.entity.VideoUrl
import com.allalix.yxrequest.career.famous.request.PlayReq
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.functions.Function

class LectureSearchPresenter(val view: LectureSearchView): LectureSearchPresent {
    private var task: FamousTeacherTask = FamousTeacherTask()

    override fun loadSearchResult(courseName: String?) {
        view.showProgress()
        view.addDisposable(task.searchNews(courseName)
                .compose(YxSchedulers.switchSchedulers())
                .doFinally(Action { view.dismissProgress()  })
                .subscribeWith(object : YxSubscriber<YxHttpResult<SearchResult>>() {
                    override fun onResult(t: YxHttpResult<SearchResult>) {
                        // A missing payload is replaced by an empty SearchResult, so
                        // showSearchResult always gets a non-null value.
                        view.showSearchResult(t.data ?: SearchResult())
                    }
                })
        )
    }

    override fun searchLecture(
        time: String, subjectName: String?, gradeId: Int?, subjectId: Int?, typeId: Int?,
        versionId: Int?, pageSize: Int, page: Int, sortType: Int, keyword: String?
    ) {
        // The arguments pass straight through in the interface's order, with pageSize before page.
        view.addDisposable(task.searchCourses(time, subjectName, gradeId, subjectId, typeId, versionId, pageSize, page, sortType, keyword)
                .compose(YxSchedulers.switchSchedulers())
                .doFinally(Action { view.dismissProgress()  })
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<CoursePackDetail>>>() {
                    override fun onResult(t: YxHttpResult<List<CoursePackDetail>>) {
                        // The list is tagged with the requested page, not with anything from the
                        // response, so the view knows which page these lectures belong to.
                        view.showLectures(page, t.data ?: emptyList())
                    }
                })
        )
    }

    /**
     * Two-step search: gradeName, subjectName and keyword go only to the version lookup, while
     * lectureName becomes the keyword of the course search.
     */
    fun searchLecture(
        gradeName: String = "",
        subjectName: String = "",
        time: String = "",
        lectureName: String? = "",
        gradeId: Int? = 0,
        subjectId: Int? = 0,
        typeId: Int? = 0,
        extra: Int? = 0,
        pageSize: Int,
        pageNum: Int,
        sortType: Int,
        keyword: String?
    ) {
        view.addDisposable(
            task.getVersions(gradeName,subjectName,keyword ?: "")
                .flatMap(Function<YxHttpResult<Versions>,Flowable<YxHttpResult<List<CoursePackDetail>>>>{
                    // Here code 0 counts as success. The looked-up version, or 0 when it is
                    // absent, filters searchCoursesV2, which takes pageNum before pageSize.
                    return@Function if(it.code ==0){
                        task.searchCoursesV2(time, lectureName, gradeId, subjectId, typeId, (it.data as Versions?)?.version?:0, pageNum, pageSize, sortType)
                    }else{
                        // When the lookup fails, a made-up result carries the lookup's code and an
                        // empty list. The chain then still emits exactly one item, and the view
                        // gets an empty page instead of nothing.
                        val results = YxHttpResult<List<CoursePackDetail>>()
                        results.code = it.code
                        results.data= arrayListOf<CoursePackDetail>()
                        Flowable.just(results)
                    }
                })
                .compose(YxSchedulers.switchSchedulers())
            .doFinally(Action { view.dismissProgress()  })
            .subscribeWith(object : YxSubscriber<YxHttpResult<List<CoursePackDetail>>>() {
                override fun onResult(t: YxHttpResult<List<CoursePackDetail>>) {
                    view.showLectures(pageNum, t.data?: emptyList())
                }
            })
        )
    }

    /**
     * V3 search: the newer course-pack endpoint, filtered by the given ids; the result page is
     * echoed back as requested.
     */
    fun searchLectureV3(
        timestamp: String, keyword: String?, grade: Int?, subject: Int?, type: Int?, version: Int?,
        order: Int, page: Int, pageSize: Int, lastVersion: String?
    ) {
        // Unlike searchLecture, this call puts page before pageSize and passes order last.
        view.addDisposable(task.searchCoursesV2(timestamp, keyword, grade, subject, type, version, page, pageSize, order)
                .compose(YxSchedulers.switchSchedulers())
                .doFinally(Action { view.dismissProgress()  })
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<CoursePackDetail>>>() {
                    override fun onResult(t: YxHttpResult<List<CoursePackDetail>>) {
                        view.showLectures(page, t.data ?: emptyList())
                    }
                })
        )
    }

    override fun loadVideoUrl(sectionId: String, domain: String, position: Int, count: Int) {
        view.showProgress()
        view.addDisposable(task.getVideoUrl(sectionId, domain, position, count)
                .compose(YxSchedulers.switchSchedulers())
                .doFinally(Action { view.dismissProgress()  })
                .subscribeWith(object : YxSubscriber<YxHttpResult<VideoUrl>>() {
                    override fun onResult(t: YxHttpResult<VideoUrl>) {
                        // Success needs both the success flag and a payload. A payload whose src
                        // is null still counts and passes an empty string to showVideoUrl.
                        if(t.isSuccess && t.data!=null){
                            view.showVideoUrl(t.data?.src?:"")
                        }else{
                            // Any other outcome shows a toast instead of calling showVideoUrl or
                            // showEmptyView.
                            view.toast("获取视频地址失败，请重试")
                        }

                    }
                })
        )
    }

    override fun addVideoPlayCount(packId: String) {
        // The play is reported but the reply is ignored, because onResult does nothing.
        view.addDisposable(task.submitVideoPlay(PlayReq(packId))
                .compose(YxSchedulers.switchSchedulers())
                .doFinally(Action { view.dismissProgress()  })
                .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                    override fun onResult(t: YxHttpResult<Any>) {
                    }
                })
        )
    }
}
