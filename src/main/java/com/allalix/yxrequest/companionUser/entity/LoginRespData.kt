/*
 * User record returned by the activation, info and update endpoints. It is Serializable, so the
 * whole record, including the nested book profile and region, can go through Java serialization.
 */
package com.allalix.yxrequest.companionUser.entity

import com.allalix.yxrequest.companionUser.request.BookProfile
import com.allalix.yxrequest.tikuApi.request.BookProfileReq
import java.io.Serializable

/**
 * Non-null fields default to zero, false or an empty string, and nullable fields default to null.
 * feedToken is the exception: it defaults to an empty string, so a null check alone does not tell
 * whether it was set.
 */
data class LoginRespData(
    val type: Int = 0,
    val phone: String = "",
    val ctime: String = "",
    val from: Int = 0,
    val utime: String = "",
    val is_abolished: Boolean = false,
    val _id: String = "",
    val _schemaid: Int = 0,
    val id: String = "",
    val isMember: Boolean = false,
    val memberEnd: String = "",
    //头像链接
    val avatar: String? = null,
    //教材课本
    val book_profile: BookProfile? = null,
    val grade: String? =null,
    val location: String? =null,
    val nick: String? = null,
    val feedToken: String? = "",
    val region: BookProfileReq.RegionBean? = null,
    val cookie: String? = null,
    val cbsToken: String? = null,
    val userTag: String? = null,//用户标签
    val showPreviousUI: Boolean = false
): Serializable
