/*
 * Shows the first stored ad of a given type in an ImageView and links clicks to the ad's target
 * screen. loadAd loads the ad's picture and reports a show event. A click records the ad type
 * locally, reports a click event and starts the intent built from the ad.
 */
package com.allalix.hfs.utils

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.allalix.hfs.HfsApp
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.utils.GlideUtil
import com.allalix.yxrequest.ad.entity.AdUpdteType

class AdUtils(var activity: Activity?) {

    companion object {

        fun create(activity: Activity?) = AdUtils(activity)
    }


    fun loadAd(adType: Int, adView: ImageView) {
        val adData = HfsCommonPref.getAdData(adType)
        // A null ad list counts as size zero, so missing and empty data both hide the view.
        if (adData?.size ?: 0 > 0) {
            adView.visibility = View.VISIBLE
            // Only the first entry is shown, even when several ads are stored.
            val adDataBean = adData[0]
            GlideUtil.loadImage(activity, adDataBean.picUrl, adView, null)
            HfsCommonPref.updateAdStatus(adDataBean.id, adDataBean.materiaId, AdUpdteType.SHOW.value)
            adView.setOnClickListener {
                UserInfoSPCache.saveClickedAd(adType)
                HfsCommonPref.updateAdStatus(adDataBean.id, adDataBean.materiaId, AdUpdteType.CLICK.value)
                // If createIntent returns null, or activity is null, nothing is started.
                HfsApp.getInstance().getIntentHelp().prepare(activity, adDataBean).createIntent(activity, adDataBean)?.apply {
                    activity?.startActivity(this)
                }
            }
        } else {
            adView.visibility = View.GONE
        }
    }
}
