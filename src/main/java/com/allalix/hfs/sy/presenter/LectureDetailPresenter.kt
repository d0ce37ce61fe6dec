/*
 * Loads one course pack, marks every section with position and access flags, then hands the pack
 * to the view. isNew chooses a single request, which runs through the shared scheduler transformer
 * and is registered with the view through addDisposable. The progress indicator shown first is
 * dismissed in doFinally, which RxJava runs on completion, error or cancellation. Sections are
 * marked in two places, inside each chapter and in the pack's top-level list, and the same
 * entitlement rule is applied a little differently to each.
 */
package com.allalix.hfs.sy.presenter

import com.allalix.hfs.preference.StudentInfoSPCache
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.hfs.sy.FamousTeacherTask
import com.allalix.hfs.sy.contract.LectureDetailContract
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import io.reactivex.functions.Action

class LectureDetailPresenter(private val view: LectureDetailContract.View) : LectureDetailContract.Presenter {
    private var task: FamousTeacherTask = FamousTeacherTask()

    override fun getLectureDetail(packId: String,isNew:Boolean) {
        view.showProgress()
        // When isNew is true, getPackDetailV2 is used, so callers that rely on the contract's
        // default get that version.
        val detail= if(isNew) task.getPackDetailV2(packId) else task.getPackDetail(packId)
        view.addDisposable(detail
                .compose(YxSchedulers.switchSchedulers())
                .doFinally(Action { view.dismissProgress() })
                .subscribeWith(object : YxSubscriber<YxHttpResult<CoursePackDetail>>() {
                    override fun onResult(t: YxHttpResult<CoursePackDetail>) {
                        // The first and last sections of each chapter are flagged. A chapter with
                        // one section gets both flags on that same section, and the null checks
                        // skip a chapter with no sections.
                        t.data?.chapters?.forEachIndexed { index, chapter ->
                            val section = chapter.sections.firstOrNull()
                            if (section != null) {
                                section.isFirst = true
                            }
                            val lastSection = chapter.sections.lastOrNull()
                            if (lastSection != null) {
                                lastSection.isLast = true
                            }
                            chapter.sections.forEachIndexed { sectionIndex, subSection ->
                                if (StudentInfoSPCache.isVip() || UserInfoSPCache.getMemberLevel() >= 3) {
                                    subSection.isCanPlay = true
                                    subSection.showTryTag = false
                                } else {
                                    subSection.isCanPlay = false
                                    subSection.showTryTag = false

                                    // Without full access only the first three sections of the first chapter are playable as a trial
                                    if (index == 0 && sectionIndex < 3) {
                                        subSection.isCanPlay = true
                                        subSection.showTryTag = true
                                    }
                                }
                            }
                        }
                        val firstSection = t.data?.sections?.firstOrNull()
                        if (firstSection != null) {
                            firstSection.isFirst = true
                        }
                        val lastSection = t.data?.sections?.lastOrNull()
                        if (lastSection != null) {
                            lastSection.isLast = true
                        }
                        // Top-level sections follow the chapter rule without the first-chapter
                        // condition. For example, for a user without full access and five
                        // sections, indices 0 to 2 become playable with a try tag, while 3 and 4
                        // stay locked with no tag.
                        t.data?.sections?.forEachIndexed { index, section ->
                            if (StudentInfoSPCache.isVip() || UserInfoSPCache.getMemberLevel() >= 3) {
                                section.isCanPlay = true
                                section.showTryTag = false
                            } else {
                                section.isCanPlay = false
                                section.showTryTag = index < 3

                                if (index < 3) {
                                    section.isCanPlay = true
                                }
                            }
                        }
                        // A null payload still reaches the view as an empty CoursePackDetail, so
                        // showCoursePackDetail gets a non-null value whenever a result arrives.
                        view.showCoursePackDetail(t.data ?: CoursePackDetail())
                    }
                })
        )
    }
}
