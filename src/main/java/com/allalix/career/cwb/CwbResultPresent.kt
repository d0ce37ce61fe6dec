package com.allalix.career.cwb

import com.allalix.yxrequest.career.cwb.QprResultReq

/**
 * Contract for a presenter that loads results for a QprResultReq.
 */
interface CwbResultPresent {
    fun loadResult(req: QprResultReq)
}
