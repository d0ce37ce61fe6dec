/*
 * Serializable holder for a book list plus grade and period, all nullable and null by default.
 */
package com.allalix.yxrequest.companionUser.request

import com.allalix.yxrequest.tikuApi.request.BookProfileReq
import java.io.Serializable

data class BookProfile (
    var books: List<BookProfileReq.BookProfileBean.BooksBean>? = null,
    var grade: String? = null,
    var period: String? = null
) : Serializable
