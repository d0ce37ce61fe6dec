/*
 * Actions for a letter list presenter: load one page, or act on a single item.
 */
package com.allalix.hfs.feed.letter.contract

import com.allalix.yxrequest.feed.entity.LetterItem

interface LetterListPresent {
    fun loadLetters(page: Int)

    fun deleteLetter(item: LetterItem?)

}
