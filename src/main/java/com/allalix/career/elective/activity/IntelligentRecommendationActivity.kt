/*
 * Loads recommended majors for the rank passed in the intent, or for 1 when none was given. Each
 * major is listed with its first and second class names. The server message, or a default text
 * when that message is null or empty, goes to showRows as the empty text.
 */
package com.allalix.career.elective.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.elective.contract.IntelligentRecommendationView
import com.allalix.career.elective.presenter.IntelligentRecommendationPresenter
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.elective.entity.RecommendResult

/**
 * 智能推荐: majors recommended from the first-ranked dimension of the tests.
 */
class IntelligentRecommendationActivity : SimpleQueryActivity(), IntelligentRecommendationView {

    companion object {
        private const val KEY_RANK = "key_rank"

        fun start(context: Context?, rank: Int) {
            context ?: return
            context.startActivity(Intent(context, IntelligentRecommendationActivity::class.java).putExtra(KEY_RANK, rank))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("智能推荐")
        IntelligentRecommendationPresenter(this).loadRecommendation(intent.getIntExtra(KEY_RANK, 1))
    }

    override fun showRecommendation(recommendList: YxHttpResult<RecommendResult>) {
        val list = recommendList.data?.recommend ?: arrayListOf()
        showRows(list.map { "${it.name}（${it.first_class_name} · ${it.second_class_name}）" },
                recommendList.msg?.ifEmpty { null } ?: "暂无推荐专业")
    }
}
