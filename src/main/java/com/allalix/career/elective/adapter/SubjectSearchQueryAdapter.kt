/*
 * Binds each search-result major to a card showing its level badge, names and wish-list state, and
 * lets the user add it to or remove it from a wish list of at most six majors. The wish list is
 * kept in UserInfoSPCache as a JSON string. Each bind and each click parses it again, and every
 * change writes the whole list back. A removal redraws all cards so their slot numbers refresh.
 * The detail button opens a web page for the major.
 */
package com.allalix.career.elective.adapter

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.allalix.career.R
import com.allalix.hfs.Constants
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.utils.ToastUtils
import com.allalix.utils.extensions.click
import com.allalix.yxrequest.career.elective.entity.Major
import com.allalix.yxrequest.career.elective.entity.WishMajor
import java.util.ArrayList

class SubjectSearchQueryAdapter : BaseQuickAdapter<Major, BaseViewHolder>(
        R.layout.item_speciality_card) {

    override fun convert(helper: BaseViewHolder, major: Major?) {
        val educationTypeTv = helper.getView<TextView>(R.id.educationTypeTv)
        val professionalNameTv = helper.getView<TextView>(R.id.professionalNameTv)
        val majorTv = helper.getView<TextView>(R.id.majorTv)
        val professionalCategoryTv = helper.getView<TextView>(R.id.professionalCategoryTv)
        val addWishListLl = helper.getView<LinearLayout>(R.id.addWishListLl)
        val addWishListCb = helper.getView<CheckBox>(R.id.addWishListCb)
        val addWishListTv = helper.getView<TextView>(R.id.addWishListTv)
        val viewDetailBt = helper.getView<TextView>(R.id.viewDetailBt)
        // Only level 1 gets the red badge and the first label; every other level, including a null
        // major, falls to the yellow one.
        if (major?.level == 1) {
            educationTypeTv.text = "本科"
            educationTypeTv.background = ContextCompat.getDrawable(mContext,
                    R.drawable.bg_education_type_red)
        } else {
            educationTypeTv.text = "专科"
            educationTypeTv.background = ContextCompat.getDrawable(mContext,
                    R.drawable.bg_education_type_yellow)
        }
        professionalNameTv.text = major?.name
        majorTv.text = "门类：${major?.first_class_name}"
        professionalCategoryTv.text = "专业类：${major?.second_class_name}"

        // Parsed at bind time only to find this card's place in the stored list; a null result
        // from the parser becomes an empty list.
        var wishMajorIdsList: ArrayList<WishMajor> = JsonUtils.fromJson(
                UserInfoSPCache.getWishMajorList(), object : TypeToken<List<WishMajor>>() {}.type) ?: ArrayList()

        // The card counts as added when a stored entry equals a WishMajor built from this major's
        // id and name, and the found index gives the 1-based slot shown.
        val indexOfFirst = wishMajorIdsList
                .indexOfFirst { it == major?.name?.let { WishMajor(major.id, it) } }
        if (indexOfFirst != -1) {
            addWishListCb.isChecked = true
            val text: String = "已添加${indexOfFirst + 1}/6"
            val string: Spannable = SpannableString(text)
            // Indices 3 to 4 colour just the slot digit: for index 1 the label ends in 2/6, and
            // the character at index 3 is that 2.
            string.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c15)), 3, 4,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            addWishListTv.text = string
        } else {
            addWishListTv.text = "添加心愿名单"
            addWishListCb.isChecked = false
        }
        addWishListLl.click {
            // Re-read on click because other cards may have written the store since this one was
            // bound.
            wishMajorIdsList = JsonUtils.fromJson(
                    UserInfoSPCache.getWishMajorList(),
                    object : TypeToken<List<WishMajor>>() {}.type) ?: ArrayList()
            if (addWishListCb.isChecked) {
                wishMajorIdsList.remove(major?.id?.let { WishMajor(it, major.name) })
                UserInfoSPCache.setWishMajorList(JsonUtils.toJson(wishMajorIdsList))

                // Removing an entry shifts later entries down, so every card is rebound to show
                // its new slot number.
                notifyDataSetChanged()
                addWishListCb.isChecked = !addWishListCb.isChecked
            } else {
                // A full list of six shows a toast and leaves both the store and the checkbox
                // unchanged.
                if (wishMajorIdsList.size == 6) {
                    ToastUtils.showToast(mContext, "最多显示6个心愿专业哦")
                } else {
                    major?.id?.let {
                        wishMajorIdsList.add(WishMajor(it, major.name))
                    }
                    UserInfoSPCache.setWishMajorList(JsonUtils.toJson(wishMajorIdsList))
                    // The new entry is appended last, so its slot is the list size: three stored
                    // entries become four, and the label reads 4/6.
                    val text: String = "已添加${wishMajorIdsList.size}/6"
                    val string: Spannable = SpannableString(text)
                    string.setSpan(
                            ForegroundColorSpan(mContext.resources.getColor(R.color.c15)), 3, 4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    addWishListTv.text = string
                    addWishListCb.isChecked = !addWishListCb.isChecked
                }
            }
        }
        viewDetailBt.click {
            // The detail page is keyed by major_id, not by the id used in wish-list entries.
            mContext.startActivity(Intent(mContext,
                    WebViewActivity::class.java).also { it ->
                it.putExtra("url", Constants.buildH5Url("#/majorDetails?majorId=${major?.major_id}"))
            })
        }
    }
}
