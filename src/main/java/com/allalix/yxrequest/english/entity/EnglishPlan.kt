/*
 * Carries the English plan payload: an optional nested Book plus nullable integer fields.
 */
package com.allalix.yxrequest.english.entity

import java.io.Serializable

/**
 * Every property defaults to null, so a missing key leaves it null; Serializable lets instances
 * pass through Java serialization.
 */
data class EnglishPlan(
        val book: Book? = null,
        val challengeTotal: Int? = null,
        val eng_book: Int? = null,
        val remind: Int? = null,
        val study: Int? = null,
        val studyDays: Int? = null,
        val todayDone: Int? = null,
        val todayPlan: Int? = null,
        val todayUndo: Int? = null,
        val total: Int? = null
) : Serializable
