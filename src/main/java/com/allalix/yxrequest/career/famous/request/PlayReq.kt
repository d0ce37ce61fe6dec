/*
 * Request payload holding one pack_id string, made Serializable so it can travel through Java
 * serialization.
 */
package com.allalix.yxrequest.career.famous.request

import java.io.Serializable

data class PlayReq(
    val pack_id: String = ""
) : Serializable
