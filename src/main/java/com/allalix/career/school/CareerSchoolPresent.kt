/*
 * Declares loading the school list for an optional content string, which the presenter names
 * keyword.
 */
package com.allalix.career.school

interface CareerSchoolPresent {
    fun loadSchoolList(content: String?)
}
