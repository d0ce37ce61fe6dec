/*
 * Presenter contract for province selection, with a single parameterless load call.
 */
package com.allalix.career.vip.contract

interface ProvinceSelectionPresent {
    fun loadProvinces()
}
