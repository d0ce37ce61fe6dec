/*
 * A single no-argument trigger, with no result, for loading the major classification.
 */
package com.allalix.career.voluntaryfill.contract

interface MajorClassifyPresent {

    fun loadMajorClassify()

}
