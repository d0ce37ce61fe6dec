/*
 * Presenter contract that loads recommendations for an integer type code.
 */
package com.allalix.career.elective.contract

interface IntelligentRecommendationPresent{
    fun loadRecommendation(type: Int)
}
