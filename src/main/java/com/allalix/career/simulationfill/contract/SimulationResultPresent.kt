/*
 * Declares one parameterless loadResult action with no return value.
 */
package com.allalix.career.simulationfill.contract

interface SimulationResultPresent {

    fun loadResult()
}
