/*
 * Callbacks the letter list screen implements; onDeleteResult gets back the same item reference,
 * possibly null, that was passed to deleteLetter.
 */
package com.allalix.hfs.feed.letter.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.feed.entity.LetterItem
import com.allalix.yxrequest.feed.entity.Letters

interface LetterListView: BaseView {
    fun showLetters(result: YxHttpResult<Letters>)

    fun onDeleteResult(result: YxHttpResult<String>, item: LetterItem?)
}
