/*
 * Serializable pair of integer result codes, both required, with no defaults.
 */
package com.allalix.yxrequest.payments.entity

import java.io.Serializable

data class PayH5Callback(
        val appCode: Int,
        val thirdCode: Int
) : Serializable
