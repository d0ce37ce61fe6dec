/*
 * Presenter contract with two separate loads, one for chances and one for the finish count.
 */
package com.allalix.career.elective.contract

interface IntelligentElectiveMainPresent{
    fun loadChances()
    fun loadFinishCount()
}
