/*
 * Carries search totals for course packs, sections and teachers as serializable data.
 */
package com.allalix.yxrequest.career.famous.entity

import java.io.Serializable

/**
 * Each count defaults to zero when not passed to the constructor.
 */
data class SearchResult(
    //课程包数量
    val total_pack: Long = 0,
    //课程视频数量
    val total_section: Long = 0,
    //老师数量
    val total_teacher: Long = 0
    ) : Serializable
