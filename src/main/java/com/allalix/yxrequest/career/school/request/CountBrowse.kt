/*
 * Serializable holder pairing a numeric target type with a target id.
 */
package com.allalix.yxrequest.career.school.request

import java.io.Serializable

class CountBrowse(
    var target_type: Int? = 1,/*	目标类型：1=视频，2=文章，3=专家解读，4=商品*/
    var target_id: String? = ""/*	目标id：对应具体资讯的id*/
) : Serializable
