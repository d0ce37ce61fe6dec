/*
 * Callbacks the presenter uses to deliver batch data, filter options, or their server error
 * messages to the screen.
 */
package com.allalix.career.batchline

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.batch.BatchInfo
import com.allalix.yxrequest.career.batch.BatchOptions

interface BatchView : BaseView {
    fun showBatchInfo(info: BatchInfo)

    fun showOptions(options: BatchOptions)

    fun showOptionsError(msg: String)

    fun showBatchInfoError(msg: String)

}
