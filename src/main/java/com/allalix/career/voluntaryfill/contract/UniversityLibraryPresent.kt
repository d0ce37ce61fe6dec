/*
 * Paged university loading filtered by six string fields, plus a load of screening options.
 */
package com.allalix.career.voluntaryfill.contract

interface UniversityLibraryPresent {

    fun loadUniversities(level: String, name: String, provinceId: String, type: String, attach: String, attribute: String, page: Int)

    fun loadScreenOptions()
}
