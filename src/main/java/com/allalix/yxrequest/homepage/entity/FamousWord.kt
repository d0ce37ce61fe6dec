/*
 * Serializable quote with author and text, both nullable and defaulting to null.
 */
package com.allalix.yxrequest.homepage.entity

import java.io.Serializable

data class FamousWord(
        val author: String? = null,
        val words: String? = null
) : Serializable
