/*
 * Serializable request data: province, year (default 2019), code and high school.
 */
package com.allalix.yxrequest.career.vip.request

import java.io.Serializable

class PayCareerVipByCodeVerificationReq(
    var province_id:Int =0,
     var year:Int =2019,
    var code:String="",
    var high_school:String  ="")
    :Serializable{
}
