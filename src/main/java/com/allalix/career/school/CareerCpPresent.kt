/*
 * Declares adding and removing a Cp entry identified by a nullable code.
 */
package com.allalix.career.school

interface CareerCpPresent {

    fun addCp(code: String?)
    fun removeCp(code: String?)
}
