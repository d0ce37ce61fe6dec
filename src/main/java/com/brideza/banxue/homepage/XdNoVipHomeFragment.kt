/*
 * Shows the home screen for users without VIP. Views are looked up in onViewCreated, and click
 * handlers then open the scan, question bank, motto and settings pages. Three presenters are
 * created lazily and reused across pulls to refresh. They load the learn time, a famous word, the
 * middle ad banner and a rating popup, and send the results back through the View callbacks; the
 * other callbacks in the file have empty bodies. onViewCreated and pull to refresh both go through
 * resetVisibilityFlags. The fragment is registered with EventBus in onViewCreated and unregistered
 * in onDestroy.
 */
package com.brideza.banxue.homepage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.stx.xhb.xbanner.XBanner
import com.brideza.banxue.R
import com.allalix.hfs.Constants
import com.allalix.hfs.HfsApp
import com.allalix.hfs.action.ActionPointHelper
import com.allalix.hfs.ad.XdAdContract
import com.allalix.hfs.ad.XdAdPresenter
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.base.BaseView
import com.allalix.hfs.event.HeartBeatEvent
import com.allalix.hfs.feed.HomeConfigsTask
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.home.HomePopupContract
import com.allalix.hfs.home.HomePopupPresenter
import com.allalix.hfs.home.HomePopupTask
import com.allalix.hfs.home.XdHomeContentContract
import com.allalix.hfs.home.XdHomeContentPresenter
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.utils.extensions.onClick
import com.allalix.hfs.view.AppRatingDialog
import com.allalix.utils.DateUtils
import com.allalix.utils.GlideUtil
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.achievement.entity.Achievement
import com.allalix.yxrequest.achievement.entity.SubjectInfo
import com.allalix.yxrequest.config.entity.AdData
import com.allalix.yxrequest.english.entity.EnglishPlan
import com.allalix.yxrequest.home.HomeConfigs
import com.allalix.yxrequest.homepage.entity.FamousWord
import com.allalix.yxrequest.homepage.entity.LearnTime
import com.allalix.yxrequest.popup.entity.Popup
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean
import com.allalix.yxrequest.system.entity.ModuleFunctionData
import com.allalix.yxrequest.workplan.entity.ScheduleBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements all three view contracts so that one instance can be passed as the view to each
 * presenter.
 */
class XdNoVipHomeFragment : BaseFragment(), XdHomeContentContract.View, XdAdContract.View,
    HomePopupContract.View {

    /**
     * Null until resetVisibilityFlags or loadPopup creates it, then kept so later refreshes reuse
     * the same instance.
     */
    private var homeContentPresenter: XdHomeContentPresenter? = null
    private var homePopupPresenter: HomePopupPresenter? = null
    private var adPresenter: XdAdPresenter? = null

    /**
     * Null before onViewCreated, and every report goes through ?., so clicks made while it is null
     * send no event.
     */
    private var actionPointHelper: ActionPointHelper? = null

    /**
     * Assigned in onViewCreated; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var avatarIv: ImageView
    private lateinit var banner: XBanner
    private lateinit var swipeRefreshLayout: SmartRefreshLayout
    private lateinit var tvSelfInfo: TextView
    private lateinit var paperRemoveIv: ImageView
    private lateinit var photoSearchIv: ImageView
    /**
     * Nullable views are written with ?. in the presenter callbacks.
     */
    private var monthTv: TextView? = null
    private var weekTv: TextView? = null
    private var famousWordTv: TextView? = null
    private var authorTv: TextView? = null
    private lateinit var historyIv: ImageView
    //题库
    private lateinit var ivSjk: ImageView
    //拍照搜箭头
    private lateinit var photoSearchArrow: ImageView

    /**
     * Must run after the findViewById calls in onViewCreated, because it reads lateinit views.
     */
    private fun initViews() {
        avatarIv.onClick { openSettings() }
        swipeRefreshLayout.setEnableAutoLoadMore(false)
        swipeRefreshLayout.setEnableOverScrollBounce(false)
        swipeRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        // Refresh reissues the loads, and the spinner stops only when showLearnTime or
        // showFamousWord calls finishRefresh.
        swipeRefreshLayout.setOnRefreshListener {
            resetVisibilityFlags()
        }
        historyIv.onClick {
            openMottoPage()
        }
        paperRemoveIv.onClick {
            actionPointHelper?.reportAction("homepage", "homepage_click_refurbish")
            // Both scan buttons open the same route and differ only in the web page path put under
            // recognize_url_key.
            ARouter.getInstance()
                    .build("/app/ArticleRecognizeActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString(
                            "recognize_url_key",
                            Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/scanPages/paper/index")
                    )
                    .navigation()
        }
        photoSearchIv.onClick {
            actionPointHelper?.reportAction("homepage", "homepage_click_searchquestions")
            ARouter.getInstance()
                    .build("/app/ArticleRecognizeActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString(
                            "recognize_url_key",
                            Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/scanPages/topic/index")
                    )
                    .navigation()

        }
        //题库
        ivSjk.onClick {
            actionPointHelper?.reportAction("homepage", "homepage_click_exam")
            //打开题库
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra(
                "url",
                Constants.buildMobileWebUrl("knowledgePages/paperDownload/index")
            )
            intent.putExtra("IS_HIDE_TITLE", true)
            requireContext().startActivity(intent)
        }
    }

    private fun hasGradeAndLocation(): Boolean {
        // True only when both the stored grade and the stored location are non-empty strings.
        return UserInfoSPCache.getGrade2().isNotEmpty() && UserInfoSPCache.getLocation().isNotEmpty()
    }

    private fun isSpecialUser(): Boolean {
        // equals on the stored phone gives false for null or any other number; onViewCreated hides
        // the photo search entries when this is true.
        return UserInfoSPCache.getPhone().equals("12100000001")
    }

    private fun openMottoPage() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(
                "url",
                Constants.buildMobileWebUrl("pages/index/motto")
        )
        intent.putExtra("IS_HIDE_TITLE", true)
        // The safe call skips the launch when the fragment has no context.
        context?.startActivity(intent)
    }

    /**
     * 跳转到设置也
     */
    private fun openSettings() {
        val postcard = ARouter.getInstance().build("/user/activity/RGVSettingActivity")
        // completion fills in the postcard's destination class from the ARouter route table, which
        // the plain Intent on the next line needs.
        LogisticsCenter.completion(postcard)
        startActivity(Intent(activity, postcard.destination))
    }

    private fun bindUserInfo() {
        val editTextString = if (UserInfoSPCache.getGrade2().isNullOrEmpty()) "设置年级和地区" else UserInfoSPCache.getGrade2()
        if (UserInfoSPCache.getLocationProvince().isNotEmpty()) {
            "$editTextString/${UserInfoSPCache.getLocationProvince()}"
        } else {
            editTextString
        }

        // The header shows the stored nickname, and GlideUtil shows the default avatar drawable
        // when no image can be loaded.
        tvSelfInfo.text = UserInfoSPCache.getNick()
        GlideUtil.loadImage(
            context,
            UserInfoSPCache.getAvatar(),
            R.drawable.mine_img_avatar_defalt,
            avatarIv
        )
    }

    /**
     * Runs each time the fragment becomes visible, so edits made on the settings page appear after
     * returning; the study room load is skipped if the presenter was not created yet.
     */
    override fun dispatchVisible() {
        super.dispatchVisible()
        bindUserInfo()
        homeContentPresenter?.loadStudyRooms()
    }

    override fun showSecondAds(ads: List<AdData>) {
        banner.visibility = View.VISIBLE
        banner.setBannerData(R.layout.item_x_banner_ad, ads)
        // Looping and indicator dots are on only for more than one ad: 3 ads turn both on, while 1
        // ad or an empty list leaves both off.
        var ableLoop = false
        if (!ListUtils.isEmpty(ads)) {
            if (ads.size > 1) {
                ableLoop = true
            }
        }
        banner.setAutoPlayAble(ableLoop)
        banner.setPointsIsVisible(ableLoop)
        // Binds each banner page with a rounded image and a click handler that reports the tap
        // before opening the ad.
        banner.loadImage(XBanner.XBannerAdapter { _, model, view, position ->
            if (model is AdData) {
                val ivPublicAccounts = view.findViewById<ImageView>(R.id.ivPublicAccounts)
                GlideUtil.loadRoundImage(
                        activity,
                        model.picUrl,
                        8.0f,
                        15,
                        R.drawable.bg_default_img,
                        ivPublicAccounts
                )
                // The listener captures this page's model, so each page opens its own ad.
                view.setOnClickListener {
                    actionPointHelper?.reportAction(
                            "homepage",
                            "homepage_click_middlebanner"
                    )
                    openAd(model)
                }
            }
        })
    }

    override fun showSecondEmpty() {
        banner.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun showLearnTime(learnTime: LearnTime) {
        // Either text callback ends the pull-to-refresh animation.
        swipeRefreshLayout.finishRefresh()
        // The date labels come from the device clock: weekTv gets the day of the month, and
        // monthTv gets the month followed by "月 |" and the week label.
        val curTime = System.currentTimeMillis()
        weekTv?.text = DateUtils.getDayOfMonth(curTime)
        monthTv?.text = "${DateUtils.getMonth(curTime)}月 | ${DateUtils.getWeekLabel(curTime)}"
    }

    @SuppressLint("SetTextI18n")
    override fun showFamousWord(famousWord: FamousWord) {
        swipeRefreshLayout.finishRefresh()
        famousWordTv?.text = famousWord.words
        authorTv?.text = "——${famousWord.author}"
    }

    private fun openAd(data: AdData) {
        // intentHelp builds the launch intent from the ad data; when it returns null, the run
        // block is skipped and nothing opens.
        val intent = HfsApp.getInstance().intentHelp.prepare(activity, data).createIntent(activity, data)
        intent?.run {
            // NEW_TASK together with CLEAR_TOP brings an existing instance of the target to the
            // top instead of stacking a new copy.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
        }
    }

    override fun showRateScorePopup(popup: Popup) {
        // Requires the context to be an Activity and the host activity to implement BaseView;
        // otherwise the casts throw ClassCastException.
        AppRatingDialog(
                context as Activity,
                popup._id,
                activity as BaseView
        ).show()
    }

    /**
     * The contracts require these callbacks, and this screen does nothing for them.
     */
    override fun showEmpty() {
    }

    override fun showRetry() {
    }

    override fun showStudyRoom(bean: StudyRoomBean?) {
    }

    override fun showLoading() {
    }

    override fun showError() {
    }

    @SuppressLint("SetTextI18n")
    override fun showEnglishPlan(plan: EnglishPlan) {
    }

    override fun showNewerCouponPopup(popup: Popup) {
    }

    override fun showStudyRooms(roomList: List<StudyRoomBean>) {
    }

    override fun showFirstAds(ads: List<AdData>) {
    }

    override fun showFirstEmpty() {
    }

    override fun showThirdAds(ads: List<AdData>) {
    }

    override fun showModules(functions: List<ModuleFunctionData>) {
    }

    override fun showAchievements(list: List<Achievement>) {
    }

    override fun showSubjects(subjects: List<SubjectInfo>) {
    }

    @SuppressLint("SetTextI18n")
    override fun showSchedules(scheduleList: List<ScheduleBean>) {
    }

    override fun showThirdEmpty() {
    }

    override fun showHomeConfigs(config: HomeConfigs) {
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_no_vip_home_xd, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        avatarIv = view.findViewById(R.id.avatarIv)
        // The banner id comes from the library module's R, not the app's R.
        banner = view.findViewById(com.allalix.hfs.R.id.banner)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        tvSelfInfo = view.findViewById(R.id.tvSelfInfo)
        paperRemoveIv = view.findViewById(R.id.paperRemoveIv)
        photoSearchIv = view.findViewById(R.id.photoSearchIv)
        monthTv = view.findViewById(R.id.monthTv)
        weekTv = view.findViewById(R.id.weekTv)
        famousWordTv = view.findViewById(R.id.famousWordTv)
        historyIv = view.findViewById(R.id.historyIv)
        authorTv = view.findViewById(R.id.authorTv)
        photoSearchArrow = view.findViewById(R.id.photoSearchArrow)
        ivSjk = view.findViewById(R.id.ivSjk)
        actionPointHelper = ActionPointHelper(this)
        actionPointHelper?.reportAction("homepage", "homepage_show")
        // Hides the photo search icon, its arrow and its label together.
        if (isSpecialUser()) {
            photoSearchIv.visibility = View.GONE
            photoSearchArrow.visibility = View.GONE
            view.findViewById<View>(R.id.photoSearchTv).visibility = View.GONE
        }
        initViews()
        // Injects any ARouter-annotated fields of this fragment from the launch arguments.
        ARouter.getInstance().inject(this)
        // The guard matters because EventBus throws when the same subscriber is registered twice,
        // and onViewCreated can run again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Starts the first round of loads with the same path that pull to refresh uses.
        resetVisibilityFlags()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun heartBeat(result: HeartBeatEvent?) {
    }

    /**
     * Unregistering in onDestroy keeps the subscription across view recreation, and the
     * isRegistered guard in onViewCreated covers that case.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The Elvis operator builds each presenter only on the first call and stores it via also, and
     * run then starts new requests on every call.
     */
    private fun resetVisibilityFlags() {
        (homeContentPresenter
            ?: XdHomeContentPresenter(
                this,
                HomeConfigsTask()
            ).also {
                homeContentPresenter = it
            }).run {
            loadLearnTime()
            loadFamousWord()
        }

        (adPresenter ?: XdAdPresenter(this)
            .also { adPresenter = it })
            .run{
                loadSecondAd()
            }
        loadPopup()
    }

    /**
     * Uses the same lazy create-then-reuse pattern for the popup presenter, which requests only
     * the rating popup here.
     */
    private fun loadPopup() {
        (homePopupPresenter ?: HomePopupPresenter(this, HomePopupTask())
            .also { homePopupPresenter = it })
            .run {
                loadRateScorePopup()
            }
    }
}
