/*
 * Presenter contract that loads elective content for a given integer year.
 */
package com.allalix.career.elective.contract

interface IntelligentElectiveContentPresent{
   fun loadElectiveContent(fromYear: Int)
}
