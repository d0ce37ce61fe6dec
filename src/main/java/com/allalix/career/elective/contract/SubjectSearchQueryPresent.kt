/*
 * Presenter contract that queries subjects by subject string, sort, type and page size.
 */
package com.allalix.career.elective.contract

interface SubjectSearchQueryPresent {
    fun querySubjects(subject: String, sort: Int, type: Int, pageSize: Int)
}
