/*
 * Declares the actions a letter detail presenter performs, each given a letter id.
 */
package com.allalix.hfs.feed.letter.contract

interface LetterDetailPresent {
    fun loadDetail(id: String)

    fun deleteLetter(id: String)


}
