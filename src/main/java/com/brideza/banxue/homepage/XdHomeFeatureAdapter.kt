/*
 * Binds home-feature module entries into grid cells and routes taps to the matching screen.
 * convert sets a hot badge from the item's update flag and icon, and sets a message badge for the
 * XXDZ module only. It fills the title and icon from ModuleEnum.findByModule. A tap clears a
 * stored flag keyed by module plus version, reports an analytics action for most modules, then
 * opens an ARouter page for ZWPG or WebViewActivity through openWebPage for the others.
 */
package com.brideza.banxue.homepage

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brideza.banxue.R
import com.allalix.hfs.Constants
import com.allalix.hfs.action.ActionPointHelper
import com.allalix.hfs.base.BaseView
import com.allalix.hfs.enum_.ModuleEnum
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.utils.GlideUtil
import com.allalix.yxrequest.system.entity.ModuleFunctionData

class XdHomeFeatureAdapter : BaseQuickAdapter<ModuleFunctionData, BaseViewHolder>(R.layout.item_home_feature) {

    override fun convert(helper: BaseViewHolder, item: ModuleFunctionData) {
        // The cast requires the hosting context to implement BaseView; any other host makes
        // binding throw ClassCastException.
        val activity = mContext as BaseView
        val action = ActionPointHelper(activity)

        val itemLl = helper.getView<ConstraintLayout>(R.id.itemLl)
        val ivItem = helper.getView<ImageView>(R.id.iv_item)
        val ivHotTag = helper.getView<ImageView>(R.id.iv_hot_tag)
        val ivMsgTag = helper.getView<TextView>(R.id.iv_msg_tag)
        val ivMsgTagCorner = helper.getView<ImageView>(R.id.iv_msg_tag_corner)

        val tvItem = helper.getView<TextView>(R.id.tv_item)

        // The hot tag is shown only while this module version's update has not been seen yet
        if (item.hasUpdate && item.updateIcon.isNotEmpty()){
            // The preference key is the module string joined to the version string, e.g. module
            // "LX" and version "3" give "LX3"; it must stay identical to the key cleared in the
            // click handler.
            if (UserInfoSPCache.getBoolean(item.module + item.version)) {

                // Loads the server-supplied update icon into the badge, with the bundled hot
                // drawable as placeholder.
                GlideUtil.loadFitCenterPlaceholder(mContext, item.updateIcon, R.drawable.home_feature_icon_hot, ivHotTag)

                ivHotTag.visibility = View.VISIBLE

            } else {
                ivHotTag.visibility = View.GONE
            }
        }else{
            ivHotTag.visibility = View.GONE
        }

        // Every branch sets the visibility of both message views, so a recycled cell never keeps a
        // badge from an earlier item.
        if (item.module == ModuleEnum.XXDZ.module) {
            if (item.updateContent.isNotEmpty()) {
                ivMsgTag.text = item.updateContent
                ivMsgTag.visibility = View.VISIBLE
                ivMsgTagCorner.visibility = View.VISIBLE
            } else {
                ivMsgTag.visibility = View.GONE
                ivMsgTagCorner.visibility = View.GONE
            }
        } else {
            ivMsgTag.visibility = View.GONE
            ivMsgTagCorner.visibility = View.GONE
        }

        // A blank server name falls back to the enum's title, while the icon below always comes
        // from the enum, whatever the name.
        tvItem.text = if (item.name.isEmpty()) ModuleEnum.findByModule(item.module).titleName else item.name

        ivItem.setImageResource(ModuleEnum.findByModule(item.module).icon)


        itemLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Clearing the flag before routing means the hot badge stays hidden the next time
                // this cell binds.
                UserInfoSPCache.setBoolean(item.module + item.version, false)

                // A module with no branch here only clears the flag and opens nothing. XXDZ sends
                // no analytics action, and SJK and SYPC report the same event name.
                when (item.module) {
                    ModuleEnum.ZWPG.module -> {
                        action.reportAction("homepage",  "homepage_click_composition")

                        // The essay page receives its web URL under "recognize_url_key" and starts
                        // with FLAG_ACTIVITY_NEW_TASK.
                        ARouter.getInstance()
                                .build("/app/ArticleRecognizeActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .withString("recognize_url_key", Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/scanPages/essay/index"))
                                .navigation()

                    }
                    ModuleEnum.YYDC.module -> {
                        action.reportAction("homepage",  "homepage_click_words")

                        openWebPage(Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/englishWords/index/index"), true)
                    }
                    ModuleEnum.LX.module -> {
                        action.reportAction("homepage",  "homepage_click_exercise")

                        openWebPage(Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/practicePages/index/index"), true)

                    }
                    ModuleEnum.WDCJ.module -> {
                        action.reportAction("homepage",  "homepage_click_achv")

                        openWebPage(Constants.buildMobileWebUrl("pages/achievement/myAchievement"), true)
                    }
                    ModuleEnum.AICTB.module -> {
                        action.reportAction("homepage",  "homepage_click_mistakebook")

                        openWebPage(Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/questionPages/index/index"), true)

                    }
                    ModuleEnum.SJK.module -> {
                        action.reportAction("homepage",  "homepage_click_exam")

                        openWebPage(Constants.buildMobileWebUrl("knowledgePages/paperDownload/index"), true)

                    }
                    ModuleEnum.SYPC.module -> {
                        action.reportAction("homepage",  "homepage_click_exam")

                        openWebPage(Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/careerEvaluation/index"), true)

                    }
                    ModuleEnum.XXDZ.module -> {
                        val url = Constants.buildMobileWebUrl("studyPartner/index/index?isShowNavBar=false")
                        openWebPage(url, true)

                    }
                }
            }

        })
    }

    /**
     * Every caller passes true, so WebViewActivity always receives IS_HIDE_TITLE as true; the safe
     * call starts nothing when mContext is null.
     */
    private fun openWebPage(url: String, isHide:Boolean = true) {
        val intent = Intent(mContext, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("IS_HIDE_TITLE", isHide)
        mContext?.startActivity(intent)
    }

}
