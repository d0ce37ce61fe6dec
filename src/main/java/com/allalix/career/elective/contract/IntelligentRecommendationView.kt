/*
 * View contract that receives recommendations still wrapped in the HTTP result, rather than the
 * unwrapped data alone.
 */
package com.allalix.career.elective.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.elective.entity.RecommendResult

interface IntelligentRecommendationView: BaseView{
   fun showRecommendation(recommendList: YxHttpResult<RecommendResult>)
}
