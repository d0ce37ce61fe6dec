/*
 * Declares one action, loadMajors, with no parameters and no return value.
 */
package com.allalix.career.simulationfill.contract

interface AdmissionsMajorPresent {

    fun loadMajors()

}
