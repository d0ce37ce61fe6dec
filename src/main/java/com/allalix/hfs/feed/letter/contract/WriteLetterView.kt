/*
 * Callback the write-letter screen implements to receive a submission's result.
 */
package com.allalix.hfs.feed.letter.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult

interface WriteLetterView :BaseView {

    fun showSubmitResult(result: YxHttpResult<String>)
}
