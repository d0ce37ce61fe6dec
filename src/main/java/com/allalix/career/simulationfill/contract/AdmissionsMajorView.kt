/*
 * Declares one callback, showMajors, which passes no data to the implementer.
 */
package com.allalix.career.simulationfill.contract

interface AdmissionsMajorView {

    fun showMajors()

}
