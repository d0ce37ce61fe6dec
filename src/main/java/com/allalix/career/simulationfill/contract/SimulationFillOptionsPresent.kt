/*
 * Declares a parameterless options load and a second load filtered by province, subject type and
 * batch.
 */
package com.allalix.career.simulationfill.contract

interface SimulationFillOptionsPresent {

    fun loadOptions()

    fun loadFillOptions(province:String,subjectType:String,batchType:String)
}
