/*
 * Callbacks the letter detail screen implements; its presenter hands each network result,
 * unchanged, to one of these.
 */
package com.allalix.hfs.feed.letter.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.feed.entity.LetterItem

interface LetterDetailView: BaseView {

    fun showLetterDetail(result: YxHttpResult<LetterItem>)

    fun showActionResult(result: YxHttpResult<String>)
}
