/*
 * One avatar choice holding a key and an image url, each defaulting to an empty string.
 */
package com.allalix.yxrequest.companionUser.entity

import java.io.Serializable

data class Avatar(
    val key: String= "", val url: String = ""
): Serializable
