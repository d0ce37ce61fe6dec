/*
 * Pairs a list of LetterItem rows with a total that is stored separately, so it need not equal
 * rows.size.
 */
package com.allalix.yxrequest.feed.entity

import java.io.Serializable

data class Letters(val rows: List<LetterItem>,
                   val total: Int) : Serializable
