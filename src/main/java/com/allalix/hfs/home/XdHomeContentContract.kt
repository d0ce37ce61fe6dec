/*
 * Contract for the home content screen. The presenter exposes one loader for each home section,
 * plus loadAll, loadByDate and refresh. The view has one callback for each section's data, plus
 * callbacks for ending a refresh and for the empty, error and retry states. Every view callback
 * has an empty default body, so an implementation overrides only the sections it displays and
 * ignores the rest.
 */
package com.allalix.hfs.home

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.achievement.entity.Achievement
import com.allalix.yxrequest.achievement.entity.SubjectInfo
import com.allalix.yxrequest.english.entity.EnglishPlan
import com.allalix.yxrequest.home.HomeConfigs
import com.allalix.yxrequest.homepage.entity.FamousWord
import com.allalix.yxrequest.homepage.entity.LearnTime
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean
import com.allalix.yxrequest.system.entity.ModuleFunctionData
import com.allalix.yxrequest.workplan.entity.ScheduleBean

interface XdHomeContentContract {

    interface Presenter {

        fun loadAll()

        /**
         * The date is passed as a plain string; this contract does not define its format.
         */
        fun loadByDate(dateStr: String)

        /** 首页配置 */
        fun loadHomeConfigs()

        /** 每日名言 */
        fun loadFamousWord()

        /** 学时数据 */
        fun loadLearnTime()

        /** 自习室 */
        fun loadStudyRooms()

        /** 功能模块动态数据 */
        fun loadModules()

        /** 成绩模块 */
        fun loadAchievements()

        /** 学科列表 */
        fun loadSubjects()

        /** 学习规划 */
        fun loadSchedules()

        /** 英语计划 */
        fun loadEnglishPlan()

        fun refresh()
    }

    /**
     * Default no-op bodies mean a missing override fails silently, with no compile error.
     */
    interface View : BaseView {

        /** The content finished refreshing (end the pull-to-refresh indicator). */
        fun onFinishFresh() {
        }

        fun showEnglishPlan(englishPlan: EnglishPlan) {
        }

        fun showHomeConfigs(configs: HomeConfigs) {
        }

        fun showFamousWord(famousWord: FamousWord) {
        }

        fun showLearnTime(learnTime: LearnTime) {
        }

        /**
         * The only callback here that accepts null, unlike the list form below, which takes a
         * non-null list.
         */
        fun showStudyRoom(studyRoomBean: StudyRoomBean?) {
        }
        fun showStudyRooms(list: List<StudyRoomBean>) {
        }

        fun showModules(list: List<ModuleFunctionData>) {
        }

        fun showAchievements(list: List<Achievement>) {
        }

        fun showSubjects(list: List<SubjectInfo>) {
        }

        fun showSchedules(list: List<ScheduleBean>) {
        }

        /**
         * The empty, error and retry callbacks take no arguments, so the view gets no detail about
         * the cause.
         */
        fun showEmpty() {
        }
        fun showError() {
        }

        fun showRetry() {
        }

    }
}
