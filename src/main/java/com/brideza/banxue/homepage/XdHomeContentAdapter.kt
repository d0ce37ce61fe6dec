/*
 * Binds home-page article items into rows of item_layout_article. Each row shows a cover, a title
 * and a formatted score. Its card background and bottom divider are chosen from data.index. A
 * click opens WebViewActivity on an H5 article-detail page for the item's id.
 */
package com.brideza.banxue.homepage

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brideza.banxue.R
import com.allalix.hfs.Constants
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.utils.CommonUtils
import com.allalix.utils.GlideUtil
import com.allalix.yxrequest.home.HomeConfigs

class XdHomeContentAdapter : BaseQuickAdapter<HomeConfigs.Content.ItemsXX, BaseViewHolder>(R.layout.item_layout_article) {

    private fun bindItem(helper: BaseViewHolder, data: HomeConfigs.Content.ItemsXX) {
        val coverView = helper.getView<ImageView>(R.id.iv_cover)
        // The cover falls back to bg_score_video_default and gets 10dp corners converted to
        // pixels.
        GlideUtil.loadImage(mContext, data.coverPic, R.drawable.bg_score_video_default, coverView, RoundedCorners(CommonUtils.dp2px(10f)))
        helper.setText(R.id.title, data.name)
        val readCount = helper.getView<TextView>(R.id.feed_read_count_tv)
        readCount.text = CommonUtils.formatCount(data.score)
    }

    override fun convert(helper: BaseViewHolder, data: HomeConfigs.Content.ItemsXX) {
        bindItem(helper, data)
        val parentView = helper.getView<LinearLayout>(R.id.parentView)
        val firstHeaderTextView: TextView = helper.getView<AppCompatTextView>(R.id.firstHeaderTv)
        // Only the first content row shows the header. Both branches set visibility, because
        // recycled views keep their last state.
        if (helper.adapterPosition - headerLayoutCount == 0) {
            firstHeaderTextView.visibility = View.VISIBLE
        } else {
            firstHeaderTextView.visibility = View.GONE
        }
        // index 1 gets a plain white fill. Other indices map to a drawable: 0 to the top-rounded
        // one, 2 to the bottom-rounded one, and any other value, such as 3, to the fully rounded
        // one.
        if (data.index == 1) {
            parentView.background = ColorDrawable(Color.WHITE)
        } else {
            val bgResource = when (data.index) {
                0 -> R.drawable.bg_c01_corners_top_10dp
                2 -> R.drawable.bg_c01_corners_bottom_10dp
                else -> R.drawable.bg_c01_corners_10dp
            }
            parentView.setBackgroundResource(bgResource)
        }
        // The listener is set again on every bind, so a recycled row opens the id of the item now
        // bound to it.
        parentView.setOnClickListener {
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtra("url", Constants.getH5Url("#/pages/find/articleDetails?id=${data.id}"))
            mContext.startActivity(intent)
        }
        // The divider is hidden for index 2 or 3 and shown for all others, and it is set on every
        // bind so recycled rows never keep a stale state.
        helper.setVisible(R.id.bottomLine, !(data.index == 3 || data.index == 2))
    }


}
