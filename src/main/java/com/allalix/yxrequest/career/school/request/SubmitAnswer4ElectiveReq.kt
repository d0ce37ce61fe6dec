package com.allalix.yxrequest.career.school.request

import java.io.Serializable

/**
 * 提交选科答案请求
 */
data class SubmitAnswer4ElectiveReq(
    var paper_id: String = "",// 试卷ID
    var answers: HashMap<String, String>,// 答案，题号为String
    var use_time: Long = 0   // 作答用时
) : Serializable
