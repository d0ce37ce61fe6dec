/*
 * Builds the "mine" tab: it shows the user's avatar, nick, study time, cache size and
 * collected-room count, and wires rows to settings screens and in-app web pages. Views are looked
 * up once through findCachedView and kept in a map until the view is destroyed. onViewCreated sets
 * up click handlers, registers with EventBus and starts XdMinePresenter. onResume then reloads
 * cached user data and asks CollectRoomPresenter for learn time and rooms, whose results come back
 * through the View callbacks. The eye-protect switch is stored through HfsCommonPref and needs
 * overlay permission on API 23 and up.
 */
package com.brideza.banxue.homepage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.brideza.banxue.R
import com.brideza.banxue.mine.activity.XdPersonalInfoActivity
import com.allalix.hfs.Constants
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.preference.CommonSPCache
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.hfs.utils.CacheUtil
import com.allalix.hfs.utils.EyeProtectHelper
import com.allalix.hfs.utils.OverlayPermissionUtil
import com.allalix.utils.extensions.onClick
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CompanionUserTask
import com.allalix.user.mine.presenter.CollectRoomContract
import com.allalix.user.mine.presenter.CollectRoomPresenter
import com.allalix.user.mine.presenter.XdMineContract
import com.allalix.user.mine.presenter.XdMinePresenter
import com.allalix.user.set.activity.ClearCacheActivity
import com.allalix.user.set.activity.SettingActivity
import com.allalix.utils.GlideUtil
import com.allalix.utils.LearnTimeUtil
import com.allalix.utils.RomUtil
import com.allalix.yxrequest.companionUser.entity.AvatarsRespData
import com.allalix.yxrequest.companionUser.entity.LoginRespData
import com.allalix.yxrequest.homepage.entity.LearnTime
import com.allalix.yxrequest.payments.entity.PaymentsResult
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XdMineFragment : BaseFragment(), XdMineContract.View,CollectRoomContract.View  {

    /**
     * Names BaseFragment's implementation explicitly, so the call is tied to that supertype rather
     * than to either contract interface.
     */
    override fun onRequestFinished() {
        super<BaseFragment>.onRequestFinished()
    }


    /**
     * Created in onViewCreated; it is null before that, which is why callers use safe calls.
     */
    private var minePresenter: XdMineContract.Presenter? = null
    private var collectRoomPresenter: CollectRoomContract.Presenter? = null

    /**
     * Binds every click handler and sets the eye-protect icon's first state. findCachedView
     * returns null when the view is missing, and the `as` casts and `!!` below would then throw,
     * so this must run after the layout is inflated.
     */
    @SuppressLint("WrongConstant")

    private fun initView(){
        // From API 23 on, a stored "on" state is honoured only while overlay permission is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (OverlayPermissionUtil.hasOverlayPermission(
                    context2
                )
            ) {
                refreshEyeProtectSwitch()
            } else {
                (findCachedView(R.id.iv_eyes_protect_mode) as ImageView).setBackgroundResource(
                    R.drawable.set_swit_hy_default
                )
                // Without permission the stored flag is reset to false, so it matches the "off"
                // icon drawn just above.
                HfsCommonPref.saveCommonFlag(false)
            }
        } else {
            refreshEyeProtectSwitch()
        }

        (findCachedView(R.id.iv_eyes_protect_mode) as ImageView).onClick {
            // If permission is missing, the user gets a toast and the permission screen, and
            // nothing is toggled. They must tap again after granting it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (OverlayPermissionUtil.hasOverlayPermission(
                        context2
                    )
                ) {
                    toggleEyeProtect()
                } else {
                    Toast.makeText(
                        context2,
                        getString(R.string.eyes_protect_mode_toast), Toast.LENGTH_SHORT
                    ).show()
                    OverlayPermissionUtil.requestOverlayPermission(
                        context2
                    )
                }
            } else {
                // Below API 23 the choice depends on the ROM checks in checkEyeProtectPermission.
                checkEyeProtectPermission()
            }
        }

        //设置个性化推荐是否开启图标监听
        (findCachedView(R.id.iv_personality_recommend_setting) as ImageView).onClick {
            // Flips the stored preference first, so refreshRecommendSwitch then draws the new
            // value.
            CommonSPCache.setIndividuationAllowed(!CommonSPCache.isIndividuationAllowed())
            refreshRecommendSwitch()
        }

        //加入共学社区监听
        (findCachedView(R.id.rl_join_community) as RelativeLayout).onClick {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(
                "url", Constants.buildMobileWebUrl(
                    "pages/communityShare/index"
                )
            )
            intent.putExtra("IS_HIDE_TITLE", true)
            context?.startActivity(intent)
        }


        (findCachedView(R.id.rl_set_clear_cache) as RelativeLayout).onClick {
            val intentClearCache = Intent(context2, ClearCacheActivity::class.java)
            startActivity(intentClearCache)
        }

        (findCachedView(R.id.rl_setting) as RelativeLayout).onClick {
            val intentSet = Intent()
            intentSet.setClass(context2, SettingActivity::class.java)
            // Request code 0 is passed with the settings screen.
            startActivityForResult(intentSet, 0)
        }

        findCachedView(R.id.headView)!!.onClick {
            val intentH5 = Intent()
            intentH5.setClass(context2, XdPersonalInfoActivity::class.java)
            startActivity(intentH5)
        }
        (findCachedView(R.id.roomRl) as RelativeLayout).onClick {
            // Each of these rows opens a web page built by Constants.buildMobileWebUrl, with its
            // title bar hidden by openWebView's default.
            openWebView(Constants.buildMobileWebUrl("studyRoom/room/collectRoomList"))
        }
        (findCachedView(R.id.rl_paper_folder) as RelativeLayout).onClick {
            openWebView(
                Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/scanPages/paper/folder")
            )
        }

        (findCachedView(R.id.rl_mark_record) as RelativeLayout).onClick {
            openWebView(
                Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/scanPages/essay/record")
            )
        }

        (findCachedView(R.id.rl_career_evaluation) as RelativeLayout).onClick {
            openWebView(Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/careerEvaluation/index"))
        }
    }

    private fun refreshCacheSize() {
        // The size is computed asynchronously, and the label is written only when onResult
        // delivers the formatted string. The subscription is handed to addDisposable.
        addDisposable(CacheUtil.getFormattedCacheSizeAsync(this.context2)
            .subscribeWith(object : YxSubscriber<String>() {
                override fun onResult(t: String) {
                    (findCachedView(R.id.tv_setting_cache_size) as TextView).text = t
                }
            }))
    }

    /**
     * Shows the selected icon when the stored flag is true and the default icon otherwise. The
     * flag is not changed here.
     */
    private fun refreshEyeProtectSwitch() {
        (findCachedView(R.id.iv_eyes_protect_mode) as ImageView).setBackgroundResource(
            if (HfsCommonPref.isCommonFlagSet())
                R.drawable.set_swit_hy_selected
            else
                R.drawable.set_swit_hy_default
        )
    }

    private fun refreshRecommendSwitch() {
        if (CommonSPCache.isIndividuationAllowed()) {
            (findCachedView(R.id.iv_personality_recommend_setting) as ImageView).setBackgroundResource(
                R.drawable.set_swit_hy_selected
            )
        } else {
            (findCachedView(R.id.iv_personality_recommend_setting) as ImageView).setBackgroundResource(
                R.drawable.set_swit_hy_default
            )

        }
    }

    /**
     * Branches on the value read before saving. For example, if protect is true, the flag is saved
     * as false, the icon becomes default and the overlay is hidden. If it is false, the flag is
     * saved as true, the icon becomes selected and the overlay is shown.
     */
    private fun toggleEyeProtect() {
        val protect = HfsCommonPref.isCommonFlagSet()
        HfsCommonPref.saveCommonFlag(!protect)

        if (protect) {
            (findCachedView(R.id.iv_eyes_protect_mode) as ImageView).setBackgroundResource(
                R.drawable.set_swit_hy_default
            )
            EyeProtectHelper.getInstance().hide()
        } else {
            (findCachedView(R.id.iv_eyes_protect_mode) as ImageView).setBackgroundResource(
                R.drawable.set_swit_hy_selected
            )
            EyeProtectHelper.getInstance().show()
        }
    }

    /**
     * Only reached below API 23. On either custom ROM kind the switch needs overlay permission,
     * otherwise only a toast is shown. On any other ROM it toggles directly.
     */
    private fun checkEyeProtectPermission() {
        when {
            RomUtil.isPrimaryCustomRom() ->
                if (OverlayPermissionUtil.hasOverlayPermission(
                        context2
                    )
                )
                    toggleEyeProtect()
                else
                    Toast.makeText(
                        context2,
                        getString(R.string.eyes_protect_mode_toast), Toast.LENGTH_SHORT
                    ).show()
            RomUtil.isSecondaryCustomRom() ->
                if (OverlayPermissionUtil.hasOverlayPermission(
                        context2
                    )
                )
                    toggleEyeProtect()
                else
                    Toast.makeText(
                        context2,
                        getString(R.string.eyes_protect_mode_toast), Toast.LENGTH_SHORT
                    ).show()
            else -> toggleEyeProtect()
        }
    }

    /**
     * Runs on the main thread for each posted PaymentsResult. The payload is ignored and the
     * recommend icon is redrawn from the stored preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRecommendStatus(result: PaymentsResult?) {
        refreshRecommendSwitch()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine_xdbx, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Registered here and unregistered in onDestroyView, so a recreated view registers again.
        // Registering an object that is already registered makes EventBus throw.
        EventBus.getDefault().register(this)
        refreshRecommendSwitch()

        // Presenters are created after initView, so their callbacks can reach existing views. Only
        // the mine presenter is started here, while the collect-room presenter is driven from
        // onResume.
        minePresenter = XdMinePresenter(this, CompanionUserTask()).apply {
            start()
        }
        collectRoomPresenter = CollectRoomPresenter(this)



    }


    /**
     * Runs on every return to the tab, so a name or avatar changed on another screen shows up
     * here. onResume follows onViewCreated, so collectRoomPresenter is set by then.
     */
    override fun onResume() {
        super.onResume()
        GlideUtil.loadImage(context, UserInfoSPCache.getAvatar(), R.drawable.mine_img_avatar_defalt, findCachedView(R.id.iv_mine_avatar) as AppCompatImageView?)
        (findCachedView(R.id.tv_mine_name) as TextView).run {
            text = UserInfoSPCache.getNick()
        }
        refreshCacheSize()
        collectRoomPresenter?.getLearnTime()
        collectRoomPresenter?.getStudyCollectRoom()
    }

    /**
     * hideTitle defaults to true, and every caller in this class relies on that default.
     */
    private fun openWebView(url: String, hideTitle: Boolean = true) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("IS_HIDE_TITLE", hideTitle)
        context?.startActivity(intent)
    }



    /**
     * Fills the views from UserInfoSPCache, the same way onResume does. The userInfo argument is
     * not read.
     */
    override fun showUserInfo(userInfo: LoginRespData) {
        GlideUtil.loadImage(context, UserInfoSPCache.getAvatar(), R.drawable.mine_img_avatar_defalt, findCachedView(R.id.iv_mine_avatar) as AppCompatImageView?)
        (findCachedView(R.id.tv_mine_name) as TextView).run {
            text = UserInfoSPCache.getNick()
        }
    }

    override fun showAvatars(avatars: AvatarsRespData) {

    }

    override fun onDataEmpty() {

    }

    @SuppressLint("SetTextI18n")
    override fun showRoomCount(roomList: MutableList<StudyRoomBean>) {
        (findCachedView(R.id.roomNumTv) as TextView).text = "我收藏的自习室（${roomList.size}）"
    }

    /**
     * A null today or total time is formatted as 0L.
     */
    override fun showLearnTime(learnTime: LearnTime) {
        (findCachedView(R.id.durationTodayFirstTv) as AppCompatTextView).text = LearnTimeUtil().formatLearnTime(learnTime.todayLearnTime ?: 0L)
        (findCachedView(R.id.durationTotalFirstTv) as AppCompatTextView).text = LearnTimeUtil().formatLearnTime(learnTime.totalLearnTime ?: 0L)
    }

    /**
     * Maps view id to view. It is created lazily on first lookup and emptied when the view is
     * destroyed.
     */
    private var viewCache2: HashMap<Int, View>? = null

    override fun findCachedView(id: Int): View? {
        if (viewCache2 == null) {
            viewCache2 = HashMap()
        }
        var element = viewCache2?.get(id)
        // A miss is looked up in the fragment's root view. If there is no root view or no match,
        // null is returned and nothing is cached, so later calls search again.
        if (element == null) {
            element = view?.findViewById(id) ?: return null
            viewCache2?.put(id, element)
        }
        return element
    }

    override fun clearViewCache() {
        viewCache2?.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops views from the destroyed hierarchy, so a recreated view is not served
        // stale instances.
        clearViewCache()
        // Both onDestroyView and onDestroy unregister. The isRegistered check makes whichever runs
        // second do nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
