/*
 * A mutable, serializable chapter record whose every field has a default, so it can be built
 * without arguments.
 */
package com.allalix.yxrequest.v3.exam.entity

import java.io.Serializable

/**
 * Each instance gets its own new powers list, so instances built from defaults never share it.
 */
data class Chapters(
        var chapterName: String = "",
        var chapterScore: Int = 0,
        var score: Int = 0,
        var chapterRankPart: String = "",
        var powers: ArrayList<String> = ArrayList<String>()) : Serializable
