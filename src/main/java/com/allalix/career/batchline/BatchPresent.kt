/*
 * Declares loading of filter options and of batch data.
 */
package com.allalix.career.batchline

interface BatchPresent {
    fun loadOptions(mark: String)

    fun loadBatchInfo(mark: String, provinceid: String, category: String)
}
