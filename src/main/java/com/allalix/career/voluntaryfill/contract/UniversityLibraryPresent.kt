package com.allalix.career.voluntaryfill.contract

interface UniversityLibraryPresent {

    fun loadUniversities()

    /**
     * The filters are passed as strings and sent together with the page number on every call.
     */
    fun queryUniversities(
            province: String,
            batch: String,
            level: String,
            schoolType: String,
            schoolTag: String,
            keyword: String,
            page: Int
    )
}
