/*
 * Two query calls, one taking a score-based request object and the other a rank-based one, neither
 * returning a value.
 */
package com.allalix.career.voluntaryfill.contract

import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByRankReq
import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByScoreReq

interface QueryUniversityResultPresent {

    fun queryByScore(req: QueryUniversityByScoreReq)

    fun queryByRank(req: QueryUniversityByRankReq)

}
