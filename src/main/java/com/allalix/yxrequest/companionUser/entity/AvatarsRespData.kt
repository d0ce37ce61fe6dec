/*
 * Payload of getAvatars; the list defaults to an empty list rather than null.
 */
package com.allalix.yxrequest.companionUser.entity

import java.io.Serializable

data class AvatarsRespData(
    val avatars: List<Avatar> = ArrayList()
): Serializable
