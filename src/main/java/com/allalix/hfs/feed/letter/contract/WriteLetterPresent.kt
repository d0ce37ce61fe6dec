/*
 * Declares submitting a letter's title and content with an id and column id.
 */
package com.allalix.hfs.feed.letter.contract

interface WriteLetterPresent {

    fun submitLetter(id: String, columnId: String, title: String, content: String)

}
