/*
 * Asks the view to show its majors directly, with no request or subscription made here.
 */
package com.allalix.career.simulationfill.presenter

import com.allalix.career.simulationfill.contract.AdmissionsMajorPresent
import com.allalix.career.simulationfill.contract.AdmissionsMajorView

class AdmissionsMajorPresenter(val view: AdmissionsMajorView) : AdmissionsMajorPresent {
    override fun loadMajors() {
        view.showMajors()
    }
}
