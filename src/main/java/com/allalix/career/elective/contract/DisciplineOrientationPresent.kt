/*
 * Presenter contract that submits an elective confirmation request for processing.
 */
package com.allalix.career.elective.contract

import com.allalix.yxrequest.career.elective.request.ElectiveConfirmReq

interface DisciplineOrientationPresent {
    fun confirmElective(req: ElectiveConfirmReq)
}
