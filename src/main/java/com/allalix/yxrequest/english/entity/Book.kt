/*
 * Holds the book record nested inside EnglishPlan; every field is nullable and defaults to null.
 */
package com.allalix.yxrequest.english.entity

import java.io.Serializable

data class Book(
        val bookid: Int? = null,
        val grade: String? = null,
        val period: String? = null,
        val study: Int? = null,
        val version: String? = null
) : Serializable
