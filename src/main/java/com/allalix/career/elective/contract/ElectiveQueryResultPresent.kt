/*
 * Presenter contract that queries elective results by year, type and an integer query code.
 */
package com.allalix.career.elective.contract

interface ElectiveQueryResultPresent {
    fun queryElectiveResult(fromYear: String, type: String, queryCode: Int)
}
