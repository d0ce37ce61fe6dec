/*
 * Shows a star rating. On submit it posts the whole-star score with the popup id, closes itself
 * and, for four or five stars, opens the app market. The request is tied to the host BaseView's
 * disposables, not to the dialog, so it outlives dismissal and its thanks toast appears through
 * the view.
 */
package com.allalix.hfs.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.RatingBar
import android.widget.TextView
import com.allalix.hfs.R
import com.allalix.hfs.base.BaseView
import com.allalix.hfs.home.HomePopupTask
import com.allalix.hfs.utils.MarketUtil
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.popup.entity.PopupRateReq

/**
 * "Rate the app" popup: the user gives 1-5 stars; the score is sent for the popup, and a good
 * score (4 or 5) opens the app market to rate there.
 */
class AppRatingDialog(private val activity: Activity, private val popupId: String?, private val view: BaseView) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_dialog_app_rating)
        // Touches outside do nothing, but the back key can still cancel the dialog, because
        // setCancelable is left at its default.
        setCanceledOnTouchOutside(false)
        val ratingBar = findViewById<RatingBar>(R.id.rbAppRating)
        findViewById<TextView>(R.id.tvRatingLater).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvRatingSubmit).setOnClickListener {
            // toInt truncates, so 3.5 stars count as 3. Anything below one star counts as 0, which
            // keeps the dialog open and shows a prompt.
            val score = ratingBar.rating.toInt()
            if (score <= 0) {
                view.showToast("请先选择星级")
                return@setOnClickListener
            }
            submit(score)
            dismiss()
            if (score >= GOOD_SCORE) {
                // The market opens whether or not the score submission succeeds.
                MarketUtil.launchFirstMarket(activity)
            }
        }
    }

    private fun submit(score: Int) {
        // A null popupId is sent as an empty string; non-success results show nothing here.
        view.addDisposable(HomePopupTask().submitRateScore(PopupRateReq(popupId ?: "", score))
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                    override fun onResult(result: YxHttpResult<Any>) {
                        if (result.isSuccess) {
                            view.showToast("感谢您的评价")
                        }
                    }
                }))
    }

    companion object {
        private const val GOOD_SCORE = 4
    }
}
