/*
 * Reply to a code request, with phone and vcode strings that default to empty.
 */
package com.allalix.yxrequest.companionUser.entity

import java.io.Serializable

data class VCodeRespData(
    val phone: String = "",
    val vcode: String = "",
): Serializable
