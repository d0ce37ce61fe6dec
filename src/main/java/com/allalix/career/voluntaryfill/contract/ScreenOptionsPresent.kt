/*
 * One no-argument trigger for loading screening options, with no return value.
 */
package com.allalix.career.voluntaryfill.contract

interface ScreenOptionsPresent {

    fun loadScreenOptions()
}
