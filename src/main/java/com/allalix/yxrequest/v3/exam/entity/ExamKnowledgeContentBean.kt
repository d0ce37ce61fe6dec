/*
 * Groups a list of Chapters with overall rank and score figures, all mutable and defaulted.
 */
package com.allalix.yxrequest.v3.exam.entity

import java.io.Serializable

/**
 * Each default builds a fresh chapters list; nothing here checks score against totalScore or
 * provincialRank against provincialTotal.
 */
data class ExamKnowledgeContentBean(var chapters: ArrayList<Chapters> = ArrayList(),
                                    var provincialRank: Int = 0,
                                    var provincialTotal: Int = 0,
                                    var score: Int = 0,
                                    var totalScore :Int = 0) : Serializable
