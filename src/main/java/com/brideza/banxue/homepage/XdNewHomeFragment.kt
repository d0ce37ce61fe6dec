/*
 * Builds and drives a home screen that shows study features, the latest exam with a radar chart,
 * today's word and schedule progress, study rooms, ads and popups, by acting as the view for three
 * presenters: home content, ads and popups. Pull-to-refresh and dispatchVisible both call
 * resetVisibilityFlags, which creates the presenters lazily and starts their loads; results come
 * back through the show* callbacks, and most of them end the refresh indicator. Shared fields link
 * callbacks: showSubjects fills subjectInfos, which showAchievements uses to color radar labels,
 * and lastAchievement tells setRadarData whether scores are numbers or letter grades. initView
 * must run before data arrives because it creates the feature adapter and configures the chart;
 * onViewCreated runs it and registers with EventBus, and onDestroy unregisters. Clicks open web
 * pages in WebViewActivity, ARouter routes or ad intents, and report actions through
 * ActionPointHelper.
 */
package com.brideza.banxue.homepage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.stx.xhb.xbanner.XBanner
import com.brideza.banxue.R
import com.brideza.banxue.adapter.StudyRoomAdapter
import com.brideza.banxue.adapter.WorkPlanAdapter
import com.allalix.hfs.Constants
import com.allalix.hfs.HfsApp
import com.allalix.hfs.action.ActionPointHelper
import com.allalix.hfs.ad.XdAdContract
import com.allalix.hfs.ad.XdAdPresenter
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.base.BaseView
import com.allalix.hfs.enum_.ModuleEnum
import com.allalix.hfs.event.HeartBeatEvent
import com.allalix.hfs.feed.HomeConfigsTask
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.home.HomePopupContract
import com.allalix.hfs.home.HomePopupPresenter
import com.allalix.hfs.home.HomePopupTask
import com.allalix.hfs.home.XdHomeContentContract
import com.allalix.hfs.home.XdHomeContentPresenter
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.hfs.utils.extensions.onViewClick
import com.allalix.hfs.utils.share.YxShareUtils
import com.allalix.hfs.view.AppRatingDialog
import com.allalix.utils.CommonUtils
import com.allalix.utils.DateUtils
import com.allalix.utils.GlideUtil
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.achievement.entity.Achievement
import com.allalix.yxrequest.achievement.entity.Subject
import com.allalix.yxrequest.achievement.entity.SubjectInfo
import com.allalix.yxrequest.config.entity.AdData
import com.allalix.yxrequest.english.entity.EnglishPlan
import com.allalix.yxrequest.enums.HomePlanType
import com.allalix.yxrequest.home.HomeConfigs
import com.allalix.yxrequest.homepage.entity.FamousWord
import com.allalix.yxrequest.homepage.entity.LearnTime
import com.allalix.yxrequest.popup.entity.Popup
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean
import com.allalix.yxrequest.system.entity.ModuleFunctionData
import com.allalix.yxrequest.workplan.entity.ScheduleBean

import kotlinx.android.synthetic.main.fragment_home_xdbx.*

import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class XdNewHomeFragment : BaseFragment(), XdHomeContentContract.View, XdAdContract.View, HomePopupContract.View {


    /**
     * Created lazily in resetVisibilityFlags, so it stays null until the first refresh or
     * visibility; every use goes through ?. and does nothing before then.
     */
    private var contentPresenter: XdHomeContentPresenter? = null
    /**
     * Created lazily in loadPopup on its first call.
     */
    private var popupPresenter: HomePopupPresenter? = null
    /**
     * Created lazily in resetVisibilityFlags together with the content presenter.
     */
    private var adPresenter: XdAdPresenter? = null
    /**
     * Set by showAchievements to the last element of the list it receives; setRadarData reads its
     * scoreType, where 2 means subject scores are letter grades.
     */
    private var lastAchievement: Achievement? = null
    /**
     * Assigned in initFeatureRecycler; calls to setNewData before that assignment are skipped by
     * the ?. operator.
     */
    private var featureAdapter: XdHomeFeatureAdapter? = null
    private var actionPointHelper: ActionPointHelper? = null
    /**
     * Created in onViewCreated, and only when still null, so a recreated view reuses the existing
     * instance.
     */
    private var shareUtils: YxShareUtils? = null
    /**
     * Appended to by showSubjects on each call; showAchievements takes the first entry whose
     * subject equals a subject's name, so repeated entries do not change the result.
     */
    private val subjectInfos = mutableListOf<SubjectInfo>()
    /**
     * Replaced wholesale by showLoading; handlerFeatureList builds its own list and does not read
     * this field.
     */
    private var moduleFunctions = arrayListOf<ModuleFunctionData>()

    /**
     * Inflates the layout whose views the synthetic imports reach by id; those references are only
     * usable after this returns and the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home_xdbx, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregistering happens here rather than in onDestroyView, so registration spans the whole
     * fragment instance; the isRegistered check avoids an error when registration never happened.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Order matters: the helper must exist before initView wires click handlers that report
     * actions, and initView must finish before any presenter callback touches the adapter or
     * chart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionPointHelper = ActionPointHelper(this)
        actionPointHelper?.reportAction("homepage", "homepage_show")
        if (shareUtils == null) {
            shareUtils =
                YxShareUtils(activity)
        }
        initView()
        // Injection runs after initView; none of the shown setup depends on injected fields.
        ARouter.getInstance().inject(this)
        // The guard keeps a recreated view from registering the same fragment twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Called on the main thread for each HeartBeatEvent while registered; the body takes no
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun heartBeat(result: HeartBeatEvent?) {
    }

    /**
     * Fills the feature grid with a fixed list of eight module entries, both flags false, so the
     * grid has content before the real list arrives; showModules later replaces it through
     * handlerFeatureList.
     */
    override fun showLoading() {
        val function1 =
            ModuleFunctionData(
                false,
                false,
                ModuleEnum.ZWPG.module,
                ModuleEnum.ZWPG.titleName
            )
        val function2 =
            ModuleFunctionData(
                false,
                false,
                ModuleEnum.YYDC.module,
                ModuleEnum.YYDC.titleName
            )
        val function3 =
            ModuleFunctionData(
                false,
                false,
                ModuleEnum.LX.module,
                ModuleEnum.LX.titleName
            )
        val function4 =
            ModuleFunctionData(
                false,
                false,
                ModuleEnum.WDCJ.module,
                ModuleEnum.WDCJ.titleName
            )
        val function5 =
            ModuleFunctionData(
                false,
                false,
                ModuleEnum.AICTB.module,
                ModuleEnum.AICTB.titleName
            )
        val function6 =
            ModuleFunctionData(
                false,
                false,
                ModuleEnum.SJK.module,
                ModuleEnum.SJK.titleName
            )
        val function7 =
            ModuleFunctionData(
                false,
                false,
                ModuleEnum.SYPC.module,
                ModuleEnum.SYPC.titleName
            )
        val function8 =
            ModuleFunctionData(
                false,
                false,
                ModuleEnum.XXDZ.module,
                ModuleEnum.XXDZ.titleName
            )
        moduleFunctions = arrayListOf(
            function1, function2, function3, function4, function5, function6, function7, function8
        )
        // Has no effect if initFeatureRecycler has not yet assigned the adapter.
        featureAdapter?.setNewData(moduleFunctions)
    }

    /**
     * Treats an error as a reason to ask the content presenter to refresh and to request the
     * rating popup again.
     */
    override fun showError() {
        contentPresenter?.refresh()
        loadPopup()
    }

    /**
     * Only ends the pull-to-refresh animation; the sections keep whatever they last showed.
     */
    override fun showEmpty() {
        swipeRefreshLayout.finishRefresh()
    }

    /**
     * Hides the top ad image when there is no first-slot ad.
     */
    override fun showFirstEmpty() {
        ivTitleAd.visibility = View.GONE
    }

    /**
     * Hides the middle banner when there is no second-slot ad.
     */
    override fun showSecondEmpty() {
        banner?.visibility = View.GONE
    }

    /**
     * Rebinds the title bar listener when the host is a MainActivity; with any other host the safe
     * cast yields null and nothing happens.
     */
    override fun showThirdEmpty() {
        (activity as? MainActivity)?.bindTitleBarListener()
    }

    /**
     * Shows the no-plan state with its call-to-action button.
     */
    override fun showRetry() {
        showPlanInfo(HomePlanType.NO_PLAN, emptyList())
    }

    /**
     * Only the first ad in the list is displayed and bound to the click.
     */
    override fun showFirstAds(ads: List<AdData>) {
        ivTitleAd.visibility = View.VISIBLE
        val adData = ads[0]
        GlideUtil.loadCustomCircle(
            requireContext(),
            adData.picUrl,
            10f,
            15,
            R.drawable.bg_default_img,
            ivTitleAd
        )
        // Rebinding on each call replaces the previous handler, so a click always opens the ad
        // from the latest response.
        onViewClick(ivTitleAd) {
            actionPointHelper?.reportAction("homepage", "homepage_click_topbanner")
            openAdPage(adData)
        }
    }

    /**
     * Casts the context to Activity and the host activity to BaseView, so this expects to run
     * inside a host implementing BaseView.
     */
    override fun showRateScorePopup(popup: Popup) {
        AppRatingDialog(context as Activity, popup._id, activity as BaseView).show()
    }

    override fun showNewerCouponPopup(popup: Popup) {
    }

    /**
     * An empty list shows the no-exam layout; otherwise the last achievement fills the exam card
     * and radar chart.
     */
    override fun showAchievements(list: List<Achievement>) {
        swipeRefreshLayout.finishRefresh()
        if (ListUtils.isEmpty(list)) {
            layoutExam.visibility = View.GONE
            layoutNoExam.visibility = View.VISIBLE
        } else {
            layoutExam.visibility = View.VISIBLE
            layoutNoExam.visibility = View.GONE
            // The last list element is treated as the latest exam shown on the card.
            lastAchievement = list.last()
            lastAchievement?.let {
                lastExamNameTv.text = it.name
                it.date?.let { date ->
                    examTimeTv.text = com.allalix.utils.DateUtils.formatChineseDate(date.toLong())
                }
                // Missing class and grade ranks show a fixed fallback text instead of an empty
                // field.
                rankClassTv.text = if (it.classRank.isNullOrEmpty()) "无" else it.classRank
                rankGradeTv.text = if (it.gradeRank.isNullOrEmpty()) "无" else it.gradeRank
                // scoreType 1 selects one label for the score; any other value selects the other.
                val text = if (it.scoreType == 1) "总分" else "成绩"
                val scoreStr = it.score + "\n$text"
                val spannableString = SpannableString(scoreStr)
                val textSize = AbsoluteSizeSpan(CommonUtils.sp2px(20f))
                // Enlarges everything before the label: with score "650", scoreStr is "650\n"
                // followed by the label, indexOf returns 4, so the score and its newline are drawn
                // at 20sp.
                spannableString.setSpan(textSize, 0, scoreStr.indexOf(text), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                totalScoreTv.text = spannableString
                val subjects = it.subjects
                // Without subjects the chart is made INVISIBLE, keeping its space, and a
                // background image and pill background stand in for the chart.
                if (subjects.isNullOrEmpty()) {
                    noSubjectBgIv.visibility = View.VISIBLE
                    noSubjectBgIv.setBackgroundResource(R.drawable.bg_no_subject)
                    totalScoreTv.setBackgroundResource(R.drawable.bg_ffdfbf_corners_45dp)
                    lastExamChart.visibility = View.INVISIBLE
                } else {
                    noSubjectBgIv.visibility = View.GONE
                    lastExamChart.visibility = View.VISIBLE
                    // Removes the pill background set in the no-subject branch, since the same
                    // view may be reused across refreshes.
                    totalScoreTv.background = null
                    val radar = lastExamChart
                    subjects.let { subjectList ->
                        if (!subjectInfos.isNullOrEmpty()) {
                            for (subject in subjectList) {
                                val subjectColor = subjectInfos.find { it.subject == subject.name }
                                subject.color = subjectColor?.color
                            }
                        }
                        setRadarData(radar, subjectList)
                    }
                }
            }
        }
    }

    /**
     * The items are gathered but not passed on; the only visible effect is ending the refresh
     * animation.
     */
    override fun showHomeConfigs(config: HomeConfigs) {
        val items = arrayListOf<HomeConfigs.Content.ItemsXX>()
        config.content?.forEach {
            items.addAll(it.items)
        }
        swipeRefreshLayout.finishRefresh()
    }

    @SuppressLint("SetTextI18n")
    override fun showEnglishPlan(plan: EnglishPlan) {
        swipeRefreshLayout.finishRefresh()
        // Null counts fall back to 0; todayDone 3 and todayPlan 10 give "（3/10）".
        planProgressTv.text = "（${plan.todayDone ?: 0}/${plan.todayPlan ?: 0}）"
        wordDoneNumTv?.text = "${plan.todayDone ?: 0}"
        wordTodoNumTv?.text = "${plan.todayUndo ?: 0}"
    }

    @SuppressLint("SetTextI18n")
    override fun showFamousWord(famousWord: FamousWord) {
        swipeRefreshLayout.finishRefresh()
        famousTv.text = famousWord.words
        nameTv.text = "——${famousWord.author}"
    }

    @SuppressLint("SetTextI18n")
    override fun showLearnTime(learnTime: LearnTime) {
        // The day and month labels come from the device clock at call time.
        swipeRefreshLayout.finishRefresh()
        val now = System.currentTimeMillis()
        dayTv.text = DateUtils.getDayOfMonth(now)
        dateInfoTv.text = "${DateUtils.getMonth(now)}月 | ${DateUtils.getWeekLabel(now)}"
    }

    /**
     * An empty list hides the study room section; otherwise up to five rooms are shown in a
     * horizontal row.
     */
    override fun showStudyRooms(roomList: List<StudyRoomBean>) {
        if (roomList.isEmpty()) {
            layoutRoom.visibility = View.GONE
        } else {
            layoutRoom.visibility = View.VISIBLE
            // The decoration is added only once, so repeated calls do not stack the 6dp right
            // spacing on every item.
            if (roomRv.itemDecorationCount == 0) {
                val spacing = CommonUtils.dp2px(requireContext(), 6f)
                roomRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.right = spacing
                    }
                })
            }
            val studyRoomAdapter = StudyRoomAdapter()
            // min caps the slice: 8 rooms give subList(0, 5), 3 rooms give all three.
            studyRoomAdapter.setNewData(roomList.subList(0, min(5, roomList.size)))
            // Tapping a listed room opens its verify page; rooms already started open through
            // showStudyRoom instead.
            studyRoomAdapter.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as? StudyRoomBean
                openStudyRoom(false, bean)
            }
            roomRv.adapter = studyRoomAdapter
            roomRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Opens the studying page for a room that is in progress; a null bean opens nothing.
     */
    override fun showStudyRoom(bean: StudyRoomBean?) {
        openStudyRoom(true, bean)
    }

    @SuppressLint("SetTextI18n")
    override fun showSchedules(scheduleList: List<ScheduleBean>) {
        // An empty list means a plan exists but has no task today; NO_PLAN comes only from
        // showRetry.
        if (scheduleList.isEmpty()) {
            showPlanInfo(HomePlanType.PLAN_TODAY_NO_TASK, emptyList())
        } else {
            val unfinishList = arrayListOf<ScheduleBean>()
            // A sign of -1 marks a task as unfinished; every other value, including null, counts
            // as done.
            scheduleList.forEach {
                it.takeIf { it1 -> null != it1.sign && it1.sign == -1 }?.apply {
                    unfinishList.add(this)
                }
            }
            if (unfinishList.isEmpty()) {
                showPlanInfo(HomePlanType.PLAN_TODAY_HAS_TASK_COMPLETED, scheduleList)
            } else {
                showPlanInfo(HomePlanType.PLAN_TODAY_HAS_TASK_NO_COMPLETE, scheduleList)
            }
        }
    }

    /**
     * Only the last ad is used, and it is shown as a floating ad by a MainActivity host; other
     * hosts show nothing.
     */
    override fun showThirdAds(ads: List<AdData>) {
        if (ads.isNotEmpty()) {
            val imgAd = ads.last()
            (activity as? MainActivity)?.showFloatAd(imgAd)
        }
    }

    override fun showSecondAds(ads: List<AdData>) {
        banner?.apply {
            visibility = View.VISIBLE
            setBannerData(R.layout.item_x_banner_ad, ads)
            // Auto-scrolling and page dots need more than one ad: 1 ad gives false, 3 ads give
            // true.
            val autoPlay = !ListUtils.isEmpty(ads) && ads.size > 1
            setAutoPlayAble(autoPlay)
            setPointsIsVisible(autoPlay)
            // XBanner calls loadBanner for each page, and pages can be reused, so the image and
            // click handler are bound every time.
            loadImage(object : XBanner.XBannerAdapter {
                override fun loadBanner(
                    banner: XBanner?,
                    model: Any?,
                    view: View,
                    position: Int
                ) {
                    if (model is AdData) {
                        val iv = view.findViewById<ImageView>(R.id.ivPublicAccounts)
                        GlideUtil.loadCustomCircle(
                            activity,
                            model.picUrl,
                            8f,
                            15,
                            R.drawable.bg_default_img,
                            iv
                        )

                        // The click reports the middle-banner action and opens the ad for this
                        // page's model.
                        view.setOnClickListener {
                            actionPointHelper?.reportAction("homepage", "homepage_click_middlebanner")
                            openAdPage(model)
                        }
                    }
                }
            })
        }

    }

    /**
     * Server module list; handlerFeatureList filters it and replaces the showLoading defaults.
     */
    override fun showModules(functions: List<ModuleFunctionData>) {
        handlerFeatureList(functions)
    }

    /**
     * Only stores the subject metadata; it takes effect on the next showAchievements.
     */
    override fun showSubjects(subjects: List<SubjectInfo>) {
        subjectInfos.addAll(subjects)
    }

    @SuppressLint("SetTextI18n")
    private fun showPlanInfo(type: HomePlanType, scheduleList: List<ScheduleBean>?) {
        when (type) {
            HomePlanType.NO_PLAN -> {
                workPlanMoreTv.visibility = View.GONE
                workPlanProgressTv.visibility = View.GONE
                workPlanRv.visibility = View.GONE
                noWorkPlanTv.visibility = View.VISIBLE
                noWorkPlanTv.text = "养成良好习惯，提高学习成绩，从一份计划开始~"
                finishWorkPlanTv.visibility = View.GONE
                addWorkPlanTv.visibility = View.VISIBLE
            }
            HomePlanType.PLAN_TODAY_NO_TASK -> {
                workPlanMoreTv.visibility = View.VISIBLE
                workPlanRv.visibility = View.GONE
                workPlanProgressTv.visibility = View.GONE
                noWorkPlanTv.visibility = View.GONE
                finishWorkPlanTv.visibility = View.VISIBLE
                finishWorkPlanTv.text = "今天没有安排任务，休息一下吧~"
                addWorkPlanTv.visibility = View.GONE
            }
            HomePlanType.PLAN_TODAY_HAS_TASK_NO_COMPLETE -> {
                // Both task states need a non-empty list; null or empty returns without touching
                // the views.
                if (scheduleList.isNullOrEmpty()) return
                val unfinishList = arrayListOf<ScheduleBean>()
                scheduleList.forEach {
                    it.takeIf { it1 -> null != it1.sign && it1.sign == -1 }?.apply {
                        unfinishList.add(this)
                    }
                }
                workPlanMoreTv.visibility = View.VISIBLE
                workPlanRv.visibility = View.VISIBLE
                workPlanProgressTv.visibility = View.VISIBLE
                // Shows done over total: 5 schedules with 2 at sign -1 give "（3/5）".
                workPlanProgressTv.text ="（${scheduleList.size - unfinishList.size}/${scheduleList.size}）"
                noWorkPlanTv.visibility = View.GONE
                finishWorkPlanTv.visibility = View.GONE
                addWorkPlanTv.visibility = View.GONE
                // A new adapter is built per call with at most the first three unfinished tasks.
                workPlanRv.adapter = WorkPlanAdapter().apply {
                    setNewData(unfinishList.subList(0, min(3, unfinishList.size)))
                    setOnItemClickListener { _, _, position ->
                        val bean = unfinishList[position]
                        bean.date?.let {
                            XdHomeWorkPlanDetailDialog(
                                activity as FragmentActivity,
                                it.toTimeStamp()
                            ).show()
                        }
                    }
                }
                workPlanRv.layoutManager = LinearLayoutManager(requireContext())
            }
            HomePlanType.PLAN_TODAY_HAS_TASK_COMPLETED -> {
                // The progress text uses the same done/total count as the incomplete state; the
                // task list is hidden and a completion message is shown.
                if (scheduleList.isNullOrEmpty()) return
                val unfinishList = arrayListOf<ScheduleBean>()
                scheduleList.forEach {
                    it.takeIf { it1 -> null != it1.sign && it1.sign == -1 }?.apply {
                        unfinishList.add(this)
                    }
                }
                workPlanMoreTv.visibility = View.VISIBLE
                workPlanRv.visibility = View.GONE
                workPlanProgressTv.visibility = View.VISIBLE
                workPlanProgressTv.text ="（${scheduleList.size - unfinishList.size}/${scheduleList.size}）"
                noWorkPlanTv.visibility = View.GONE
                finishWorkPlanTv.visibility = View.VISIBLE
                finishWorkPlanTv.text = "今天的任务都已经完成了，休息一下吧~"
                addWorkPlanTv.visibility = View.GONE
            }
        }
    }

    /**
     * Maps letter grades onto the radar's 0..100 scale: "B" gives 75f, and any unknown or empty
     * grade gives 0f.
     */
    private fun gradeToScore(grade: String): Float =
        when (grade) {
            "A" -> 100f
            "B" -> 75f
            "C" -> 50f
            "D" -> 25f
            else -> 0f
        }

    /**
     * Builds one radar entry, axis label and optional label color per subject, in list order, then
     * configures the axes and replaces the chart data.
     */
    private fun setRadarData(chart: RadarChart, list: List<Subject>) {
        val entries = arrayListOf<RadarEntry>()
        val subjects = arrayListOf<String>()
        val colors = mutableListOf<Int>()
        val achievementType = lastAchievement?.scoreType
        list.let {
            it.forEach { subject ->
                if (!subject.color.isNullOrEmpty()) {
                    colors.add((Color.parseColor(subject.color)))
                }
                // Each axis label shows the subject name with its raw score on a second line.
                subjects.add(subject.name + "\n${subject.score}")
                // For scoreType 2 the score is a letter and goes through gradeToScore; otherwise
                // it is parsed as a number and null becomes 0f.
                if (achievementType == 2) {
                    entries.add(RadarEntry(gradeToScore(subject.score ?: "")))
                } else {
                    entries.add(RadarEntry(subject.score?.toFloat() ?: 0f))
                }
            }
        }
        val xAsix = chart.xAxis
        if (colors.isNotEmpty()) {
            xAsix.setTextColors(colors)
        }
        // The chart passes the axis index as a float; the modulo wraps it, so with 5 subjects a
        // value of 5f shows the first label.
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return subjects[value.toInt() % subjects.size]
            }
        }
        // For any other score type the maximum is recomputed from the data, undoing a 100 left
        // from a previous letter-grade exam.
        if (achievementType == 2) {
            // letter grades are mapped onto a fixed 0..100 scale
            chart.yAxis.axisMaximum = 100f
        } else {
            chart.yAxis.resetAxisMaximum()
        }
        // The empty label is not shown because initRadarChart disables the legend.
        val radarDataSet = RadarDataSet(entries, "")
        radarDataSet.run {
            color = Color.parseColor("#FFB161")
            fillAlpha = 70
            fillColor = Color.parseColor("#FFDFBF")
            setDrawFilled(true)
            lineWidth = 2f
            valueTextSize = 6f
            // Value texts are also turned off below, so these colors only matter if drawing values
            // is enabled.
            setValueTextColors(colors)
            setDrawHighlightIndicators(false)
            setDrawValues(false)
        }
        val data = RadarData(radarDataSet)
        data.setValueTextSize(10f)
        chart.data = data
        chart.invalidate()
    }

    /**
     * One-time chart setup done from initView before data exists: no description, circular web, no
     * touch, a 1400 ms animation on both axes, hidden legend and hidden y labels.
     */
    private fun initRadarChart(chart: RadarChart) {
        val description = Description()
        description.text = ""
        with(chart) {
            setLogEnabled(true)
            setNoDataText("暂无数据")
            setDescription(description)
            setWebIsCircle(true)
            setTouchEnabled(false)
            webLineWidth = 1f
            webLineWidthInner = 1f
            webAlpha = 255
            setWebColor(Color.parseColor("#FFD0A0"))
            setWebColorInner(Color.parseColor("#FFD0A0"))
            animateXY(1400, 1400, Easing.EaseInOutQuad, Easing.EaseInOutQuad)
        }
        val xAxis = chart.xAxis
        xAxis.run {
            textSize = 13f
            // A granularity of 1 keeps the x axis on whole indexes, which the label formatter in
            // setRadarData relies on.
            granularity = 1f
            yOffset = 10f
            xOffset = 0f
            setLableWidthOffset(8f)
        }
        val yAxis = chart.yAxis
        // The radius starts at 0 and uses exactly 5 evenly spaced web rings; labels are hidden so
        // only the rings show.
        yAxis.run {
            axisMinimum = 0f
            isEnabled = true
            setDrawLabels(false)
            setLabelCount(5, true)
        }
        val legend = chart.legend
        legend.isEnabled = false
    }

    /**
     * Resolves the route's destination class through LogisticsCenter.completion, then starts it
     * with a plain Intent instead of ARouter navigation.
     */
    private fun openSettingPage() {
        val postCard = ARouter.getInstance().build("/user/activity/RGVSettingActivity")
        LogisticsCenter.completion(postCard)
        startActivity(Intent(activity, postCard.destination))
    }

    /**
     * The helper may produce no intent for an ad, in which case the click does nothing.
     */
    private fun openAdPage(item: AdData) {
        var intent: Intent?
        with(HfsApp.getInstance()) {
            intent = intentHelp.prepare(activity, item).createIntent(activity, item)
        }
        intent?.let {
            // CLEAR_TOP brings back an existing instance of the target instead of stacking a new
            // one; NEW_TASK allows starting it from a non-activity context.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(it)
        }
    }

    /**
     * Web pages open in WebViewActivity with the url extra and the title bar hidden; with no
     * context attached, startActivity is skipped.
     */
    private fun openRoomCollectPage() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", Constants.buildMobileWebUrl("studyRoom/room/collectRoomList"))
        intent.putExtra("IS_HIDE_TITLE", true)
        context?.startActivity(intent)
    }

    /**
     * A started room opens the studying page, otherwise the verify page; both append roomId as a
     * query parameter, and a null bean opens nothing.
     */
    private fun openStudyRoom(mStarted: Boolean, bean: StudyRoomBean?) {
        bean?.let {
            val roomUrl = if (mStarted) {
                Constants.buildMobileWebUrl("studyRoom/room/roomStudying") + "?roomId=${it.roomId}"
            } else {
                Constants.buildMobileWebUrl("studyRoom/room/verifyPage") + "?roomId=${it.roomId}"
            }
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", roomUrl)
            intent.putExtra("IS_HIDE_TITLE", true)
            context?.startActivity(intent)
        }

    }

    private fun openWorkPlanPage() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", Constants.buildMobileWebUrl("workplanPages/index/index"))
        intent.putExtra("IS_HIDE_TITLE", true)
        context?.startActivity(intent)
    }


    /**
     * Four columns per row; the adapter must exist before showLoading or handlerFeatureList push
     * data.
     */
    private fun initFeatureRecycler() {
        featureAdapter = XdHomeFeatureAdapter()
        funcRv.adapter = featureAdapter
        funcRv.layoutManager = GridLayoutManager(requireContext(), 4)
    }

    /**
     * Wires click handlers, refresh behavior, the feature grid and the radar chart once per
     * created view.
     */
    private fun initView() {
        onViewClick(avatarIv) {
            openSettingPage()
        }
        onViewClick(tvSelfInfo) {
            openSettingPage()
        }
        onViewClick(historyIv) {
            openMottoPage()
        }
        // Only pull-to-refresh is used: load more and over-scroll bounce are disabled.
        swipeRefreshLayout.setEnableAutoLoadMore(false)
        with(swipeRefreshLayout) {
            setEnableOverScrollBounce(false)
            setEnableLoadMoreWhenContentNotFull(false)
            // Each pull reloads every section through resetVisibilityFlags; callbacks end the
            // animation as results arrive.
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    resetVisibilityFlags()
                }
            })
        }
        initFeatureRecycler()
        onViewClick(toStudyTv) {
            actionPointHelper?.reportAction("homepage", "homepage_words_click_golearn")
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/englishWords/index/index"))
            intent.putExtra("IS_HIDE_TITLE", true)
            context?.startActivity(intent)
        }
        onViewClick(workPlanMoreTv) {
            openWorkPlanPage()
        }
        onViewClick(addWorkPlanTv) {
            openWorkPlanPage()
        }
        onViewClick(roomMoreTv) {
            openRoomCollectPage()
        }
        // The chart is configured here, before showAchievements can set data on it.
        initRadarChart(lastExamChart)
        onViewClick(examMoreTv) {
            actionPointHelper?.reportAction("homepage", "homepage_achv_click_more")
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", Constants.buildMobileWebUrl("pages/achievement/myAchievement"))
            intent.putExtra("IS_HIDE_TITLE", true)
            context?.startActivity(intent)
        }
        onViewClick(emptyAddTv) {
            actionPointHelper?.reportAction("homepage", "homepage_achv_click_add")
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", Constants.buildMobileWebUrl("pages/achievement/addAchievement"))
            intent.putExtra("IS_HIDE_TITLE", true)
            context?.startActivity(intent)
        }
    }

    private fun openMottoPage() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", Constants.buildMobileWebUrl("pages/index/motto"))
        intent.putExtra("IS_HIDE_TITLE", true)
        context?.startActivity(intent)
    }

    /**
     * Compares the stored phone with a fixed number; a match hides the photo search entry in
     * handlerFeatureList.
     */
    private fun isTestAccount() = UserInfoSPCache.getPhone().equals("12100000001")

    /**
     * Creates presenters on first use, then requests every home section and the popup; results
     * arrive later through the show* callbacks in any order.
     */
    private fun resetVisibilityFlags() {
        if (null == contentPresenter) {
            contentPresenter = XdHomeContentPresenter(this, HomeConfigsTask())
        }
        contentPresenter?.apply {
            loadModules()
            loadSubjects()
            loadAchievements()
            loadEnglishPlan()
            loadSchedules()
            loadStudyRooms()
            loadFamousWord()
        }
        if (null == adPresenter) {
            adPresenter = XdAdPresenter(this)
        }
        adPresenter?.apply {
            loadSecondAd()
            loadFirstAd()
            loadThirdAd()
        }
        loadPopup()
    }

    /**
     * Only the rating popup is requested; its result arrives in showRateScorePopup.
     */
    private fun loadPopup() {
        if (null == popupPresenter) {
            popupPresenter = HomePopupPresenter(this, HomePopupTask())
        }
        popupPresenter?.loadRateScorePopup()
    }

    /**
     * Shows "grade/province" when a province is stored, the grade alone otherwise, and a fixed
     * prompt in place of the grade when none is stored.
     */
    private fun showUserInfo() {
        val showTxt = run {
            val grade = if (UserInfoSPCache.getGrade2().isNullOrEmpty()) {
                "设置年级和地区"
            } else {
                UserInfoSPCache.getGrade2()
            }

            val province: String = UserInfoSPCache.getLocationProvince()
            if (province.isNotEmpty()) {
                "${grade}/${UserInfoSPCache.getLocationProvince()}"
            } else {
                grade
            }
        }
        // The safe call skips the text when the view is not available.
        tvSelfInfo?.run {
            text = showTxt
        }
        GlideUtil.loadCircleWithPlaceholder(
            context,
            UserInfoSPCache.getAvatar(), R.drawable.mine_img_avatar_defalt, avatarIv)
    }

    /**
     * Configures the two standalone entries, then fills the grid with the remaining visible
     * modules.
     */
    @SuppressLint("NewApi")
    private fun handlerFeatureList(functionArr: List<ModuleFunctionData>) {
        val paperRemoveModuleData = functionArr.find { it.module == ModuleEnum.SJQH.module }
        paperRemoveModuleData?.apply {
            // Hidden entries become INVISIBLE, not GONE, so the layout keeps their space.
            paperRemoveGroup.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
            // The update badge shows only when the module has an update with an icon, its group is
            // visible, and the flag stored under module plus version is true; module "m" with
            // version 3 uses key "m3".
            if (hasUpdate && updateIcon.isNotEmpty() && paperRemoveGroup.visibility == View.VISIBLE) {
                if (UserInfoSPCache.getBoolean("${module}${version}")) {
                    GlideUtil.loadFitCenterPlaceholder(
                        context, updateIcon, R.drawable.home_feature_icon_big_hot,
                        paperRemoveUpdateIconIv
                    )
                    paperRemoveUpdateIconIv.visibility = View.VISIBLE
                } else {
                    paperRemoveUpdateIconIv.visibility = View.GONE
                }
            } else {
                paperRemoveUpdateIconIv.visibility = View.GONE
            }

        }
        val photoSearchModuleData = functionArr.find { it.module == ModuleEnum.PZST.module }
        photoSearchModuleData?.apply {
            // The photo search entry also stays hidden for the account matched by isTestAccount.
            photoSearchGroup.visibility =
                if (!isTestAccount() && isShow) View.VISIBLE else View.INVISIBLE
            if (hasUpdate && updateIcon.isNotEmpty() && photoSearchGroup.visibility == View.VISIBLE) {
                if (UserInfoSPCache.getBoolean("${module}${version}")) {
                    GlideUtil.loadFitCenterPlaceholder(
                        context, updateIcon, R.drawable.home_feature_icon_big_hot,
                        photoSearchUpdateIconIv
                    )
                    photoSearchUpdateIconIv.visibility = View.VISIBLE
                } else {
                    photoSearchUpdateIconIv.visibility = View.GONE
                }
            } else {
                photoSearchUpdateIconIv.visibility = View.GONE
            }
        }
        // Clicking clears the badge flag for this module and version, so the badge stays hidden
        // the next time this method runs, then opens the recognizer with the paper scan page.
        onViewClick(paperRemoveIv) {
            UserInfoSPCache.setBoolean(
                "${paperRemoveModuleData?.module}${paperRemoveModuleData?.version}",
                false
            )
            actionPointHelper?.reportAction("homepage", "homepage_click_refurbish")
            ARouter.getInstance().build("/app/ArticleRecognizeActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString(
                    "recognize_url_key", Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/scanPages/paper/index")
                )
                .navigation()
        }
        // Same flow as the paper entry, with the photo search flag and the topic scan page.
        onViewClick(photoSearchIv) {
            UserInfoSPCache.setBoolean(
                "${photoSearchModuleData?.module}${photoSearchModuleData?.version}",
                false
            )
            actionPointHelper?.reportAction("homepage", "homepage_click_searchquestions")
            ARouter.getInstance().build("/app/ArticleRecognizeActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString(
                    "recognize_url_key", Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/scanPages/topic/index")
                )
                .navigation()
        }
        // The grid takes modules with isShow set, in server order.
        val showList = arrayListOf<ModuleFunctionData>()
        functionArr.apply {
            forEach {
                if (it.isShow) {
                    showList.add(it)
                }
            }
        }
        if (showList.isNotEmpty()) {
            // These modules are removed from the grid even when the server marks them shown.
            showList.removeIf {
                (ModuleEnum.SJK.module == it.module) || (ModuleEnum.AICTB.module == it.module)
                        || (ModuleEnum.ZWPG.module == it.module) || (ModuleEnum.AIZPY.module == it.module)
            }

        }
        // Replaces the showLoading defaults with the filtered server list.
        featureAdapter?.setNewData(showList)
    }

    /**
     * Each time the fragment becomes visible it refreshes the header from stored user data and
     * reloads all sections.
     */
    override fun dispatchVisible() {
        super.dispatchVisible()
        showUserInfo()
        // On the first visibility the presenter is still null, so only the loads in
        // resetVisibilityFlags run.
        contentPresenter?.loadAll()
        resetVisibilityFlags()
    }

}
