/*
 * Loads the home screen's data: each load method starts one request, passes it through the
 * YxSchedulers.ioToMainThread() transformer and reports the result to the view, showing the data
 * on success and, in most methods, result.msg on failure. Every subscription goes to
 * view.addDisposable, so the view holds the handles that can cancel them. Only loadByDate shows
 * progress, but most methods hide it both in onValue and in doFinally, so hideProgress can run
 * twice for one request. Some loads start others: loadSubjects always continues with
 * loadAchievements, and refresh may continue with loadSchedules.
 */
package com.allalix.hfs.home

import com.allalix.hfs.feed.HomeConfigsTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.utils.TimeUtil
import com.allalix.yxrequest.achievement.entity.Achievement
import com.allalix.yxrequest.achievement.entity.SubjectInfo
import com.allalix.yxrequest.english.entity.EnglishPlan
import com.allalix.yxrequest.home.HomeConfigs
import com.allalix.yxrequest.homepage.entity.FamousWord
import com.allalix.yxrequest.homepage.entity.LearnTime
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean
import com.allalix.yxrequest.system.entity.ModuleFunctionData
import com.allalix.yxrequest.workplan.entity.ScheduleBean
import com.allalix.yxrequest.workplan.entity.ScheduleSign
import com.allalix.yxrequest.workplan.entity.WorkPlanBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

/**
 * view receives every result and holds every disposable; configTask supplies all requests except
 * the module list.
 */
class XdHomeContentPresenter(val view: XdHomeContentContract.View, private val configTask: HomeConfigsTask) : XdHomeContentContract.Presenter {

    /**
     * Signs in for the schedule with the given id by sending the id, the current time and the
     * TimeUtil date string together as one ScheduleSign.
     */
    override fun loadByDate(id: String) {
        val sign = TimeUtil().getDateTime()
        // Integer division turns milliseconds into whole seconds, e.g. 1700000000999 ms becomes
        // 1700000000.
        val currentTime = System.currentTimeMillis() / 1000

        // This is the only load that shows progress itself; doFinally below hides it again on
        // completion, error or disposal.
        view.showProgress()
        val disposable = configTask.signSchedule(ScheduleSign(id, currentTime, sign))
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action {
                    view.hideProgress()
                })
                .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                    override fun onValue(result: YxHttpResult<Any>) {
                        if (result.isSuccess) {
                            view.showMessage("打卡成功")
                            view.showError()
                        } else view.showMessage(result.msg)

                        view.hideProgress()
                    }

                })
        // The view stores the disposable and so controls how long the request lives.
        view.addDisposable(disposable)
    }

    override fun loadLearnTime() {
        val disposable = configTask.fetchLearnTime()
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action {
                    view.hideProgress()
                })
                .subscribeWith(object : YxSubscriber<YxHttpResult<LearnTime>>() {
                    override fun onValue(result: YxHttpResult<LearnTime>) {
                        if (result.isSuccess) {
                            // A success with null data shows nothing and no message.
                            result.data?.let {
                                view.showLearnTime(it)
                            }
                        } else {
                            view.showMessage(result.msg);
                        }

                        view.hideProgress()
                    }

                })
        view.addDisposable(disposable)
    }

    override fun loadAll() {
        val disposable = configTask.fetchStudyRoom()
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action {
                    view.hideProgress()
                })
                .subscribeWith(object : YxSubscriber<YxHttpResult<StudyRoomBean>>() {
                    override fun onValue(result: YxHttpResult<StudyRoomBean>) {
                        if (result.isSuccess) {
                            // A room is shown only when it has a roomId; a successful response
                            // without one leaves the view unchanged.
                            if (result.data?.roomId != null) {
                                view.showStudyRoom(result.data);
                            }
                        } else {
                            view.showMessage(result.msg)
                        }

                        view.hideProgress()
                    }
                })

        view.addDisposable(disposable)
    }

    override fun loadStudyRooms() {
        val disposable = configTask.fetchStudyRooms()
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action {
                    view.hideProgress()
                })
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<StudyRoomBean>>>() {
                    override fun onValue(result: YxHttpResult<List<StudyRoomBean>>) {
                        if (result.isSuccess) {
                            result.data?.let {
                                view.showStudyRooms(it);
                            }
                        } else {
                            view.showMessage(result.msg)
                        }

                        view.hideProgress()
                    }
                })

        view.addDisposable(disposable)
    }

    override fun loadSubjects() {
        val disposable = configTask.fetchSubjectInfos()
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action {
                    view.hideProgress()
                })
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<SubjectInfo>>>() {
                    // Unlike the other loads, a failure here shows no message and only hides
                    // progress.
                    override fun onValue(result: YxHttpResult<List<SubjectInfo>>) {
                        if (result.isSuccess) {
                            result.data?.let {
                                view.showSubjects(it)
                            }
                        } else {
                            view.hideProgress()
                        }

                        // This runs after either outcome, so achievements are fetched even when
                        // subjects fail; calling loadAchievements separately as well starts a
                        // second request.
                        loadAchievements();
                    }

                })
        view.addDisposable(disposable)
    }

    override fun refresh() {
        val disposable = configTask.fetchWorkPlans()
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action { view.hideProgress() })
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<WorkPlanBean>>>() {
                    override fun onValue(result: YxHttpResult<List<WorkPlanBean>>) {

                        if (result.isSuccess) {
                            result.data?.let {
                                // True when there are no plans or every plan has is_template == 1.
                                // mapNotNull maps each plan to a Boolean, which is never null, and
                                // filter keeps the true ones. Inside run, it is still the full
                                // list, so the sizes match only when all plans are templates. E.g.
                                // 3 plans with 2 templates gives 2 != 3, so schedules are loaded.
                                val b = it.isEmpty() || it.mapNotNull {
                                    it.is_template == 1
                                }.filter {
                                    it
                                }.run {
                                    it.size == this.size
                                }
                                // With only template plans, or none, the view gets showRetry;
                                // otherwise the schedules are requested.
                                if (b) {
                                    view.showRetry()
                                } else {
                                    loadSchedules()
                                }
                            }
                        } else {
                            view.showMessage(result.msg)
                        }

                        view.hideProgress()
                    }
                })
        view.addDisposable(disposable)
    }

    override fun loadFamousWord() {
        val disposable = configTask.fetchFamousWord()
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action {
                    view.hideProgress()
                })
                .subscribeWith(object : YxSubscriber<YxHttpResult<FamousWord>>() {
                    override fun onValue(result: YxHttpResult<FamousWord>) {
                        if (result.isSuccess) {
                            result.data?.let {
                                view.showFamousWord(it)
                            }
                        } else {
                            view.showMessage(result.msg)
                        }

                        view.hideProgress()
                    }
                })

        view.addDisposable(disposable)
    }

    override fun loadSchedules() {
        // The same TimeUtil date string that loadByDate sends selects which schedules are fetched.
        val sign = TimeUtil().getDateTime()
        val observer = configTask.fetchSchedules(sign)
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action {
                    view.hideProgress()
                })
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<ScheduleBean>>>() {
                    override fun onValue(result: YxHttpResult<List<ScheduleBean>>) {
                        if (result.isSuccess) {
                            // apply hands the list over as this; an empty list is still passed to
                            // the view.
                            result.data?.apply {
                                view.showSchedules(this)
                            }
                        } else {
                            view.showMessage(result.msg)
                        }

                        view.hideProgress()
                    }
                })
        view.addDisposable(observer)
    }

    override fun loadEnglishPlan() {
        val d = configTask.fetchEnglishPlan()
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action { view.hideProgress() })
                .subscribeWith(object : YxSubscriber<YxHttpResult<EnglishPlan>>() {
                    override fun onValue(result: YxHttpResult<EnglishPlan>) {
                        if (result.isSuccess) {
                            result.data?.let {
                                view.showEnglishPlan(it)
                            }
                        } else {
                            view.showMessage(result.msg)
                        }
                        view.hideProgress()
                    }

                })
        view.addDisposable(d);
    }

    override fun loadAchievements() {
        val d = configTask.fetchAchievements()
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action { view.hideProgress() })
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<Achievement>>>() {
                    override fun onValue(result: YxHttpResult<List<Achievement>>) {
                        if (result.isSuccess) {
                            result.data?.let {
                                view.showAchievements(it)
                            }
                        } else {
                            view.showMessage(result.msg)
                        }
                        view.hideProgress()
                    }

                })
        view.addDisposable(d);
    }

    override fun loadHomeConfigs() {
        val d = configTask.fetchHomeConfigs()
                .compose(YxSchedulers.ioToMainThread())
                .doFinally(Action {
                    view.hideProgress()
                }).subscribeWith(object : YxSubscriber<YxHttpResult<HomeConfigs>>() {
                    override fun onValue(result: YxHttpResult<HomeConfigs>) {
                        if (result.isSuccess) {
                            result.data?.let {
                                view.showHomeConfigs(it)
                            }
                        } else {
                            // Only this load also switches the view to its empty state on failure.
                            view.showMessage(result.msg)
                            view.showEmpty()
                        }
                        view.hideProgress()
                    }

                })
        view.addDisposable(d);
    }

    override fun loadModules() {
        // This uses a new HomeConfigsTask instead of configTask and has no compose step, so only
        // delivery is moved to the main thread, and progress is never touched.
        val d = HomeConfigsTask().fetchModuleFunctions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<ModuleFunctionData>>>() {
                    override fun onValue(config: YxHttpResult<List<ModuleFunctionData>>) {
                        // Failure and null data are treated alike: the view goes into its loading
                        // state and no message is shown.
                        if (!config.isSuccess || config.data == null) {
                            view.showLoading();
                        } else {
                            config.data?.let {
                                view.showModules(it)
                            }
                        }
                    }
                })
        view.addDisposable(d)

    }
}
