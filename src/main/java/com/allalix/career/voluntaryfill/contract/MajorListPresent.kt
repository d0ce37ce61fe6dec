/*
 * Two requests keyed by string class ids; queryMajors also takes a keyword and a degree.
 */
package com.allalix.career.voluntaryfill.contract

interface MajorListPresent {

    fun requestSecondClass(firstClassId: String)

    fun queryMajors(firstClassId: String, secondClassId: String, keyWord: String, degree: Int)
}
