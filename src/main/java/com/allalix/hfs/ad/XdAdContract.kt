/*
 * Defines the view and presenter contract for three ad slots: the presenter loads each slot and
 * the view shows its ads or an empty state.
 */
package com.allalix.hfs.ad

import android.widget.ImageView
import com.allalix.hfs.R
import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.config.entity.AdData

/**
 * 广告
 */
interface XdAdContract {

    interface View : BaseView {
        fun showFirstAds(lists: List<AdData>)

        fun showThirdAds(lists: List<AdData>)

        fun showSecondAds(lists: List<AdData>)

        fun showFirstEmpty()

        fun showSecondEmpty()

        fun showThirdEmpty()

        /**
         * Default implementation shows the placeholder drawable; implementers may override it to
         * load real images.
         */
        fun loadImage(img: ImageView) {
            img.setImageResource(R.drawable.bg_place_holder)
        }
    }

    interface Presenter {
        fun loadFirstAd()

        fun loadSecondAd()

        fun loadThirdAd()
    }
}
