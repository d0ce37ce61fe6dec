/*
 * Extends BaseView with two result callbacks: one receives wrapped RecommendCollege data, the
 * other an untyped result of an operate call.
 */
package com.allalix.career.simulationfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.simulationfill.entity.RecommendCollege

interface RecommendCollegeByBatchView: BaseView {

    fun showRecommendCollege(response: YxHttpResult<RecommendCollege>)

    fun onOperateResult(response: YxHttpResult<Any>)
}
