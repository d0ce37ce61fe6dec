/*
 * Serializable set of user profile fields, each nullable and null by default, so callers can fill
 * in only some of them.
 */
package com.allalix.yxrequest.companionUser.request

import com.allalix.yxrequest.tikuApi.request.BookProfileReq
import java.io.Serializable

data class UserInfoReqData(
        var avatar: String? = null,
        var book_profile: BookProfile? = null,
        var grade: String? = null,
        var location: String? = null,
        var nick: String? = null,
        var region: BookProfileReq.RegionBean? = null
) : Serializable
