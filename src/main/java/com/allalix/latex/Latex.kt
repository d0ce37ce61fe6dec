/*
 * Describes the pieces a rich question text is split into and the callback that a tap on one piece
 * reaches; LatexClickableSpan hands the tapped piece to LatexClickListener.invoke.
 */
package com.allalix.latex

/**
 * One piece of a rich question text: plain text (HTML), a LaTeX formula, a table or an image.
 * For the non-text types, content is the picture's URL and width/height its size in units.
 */
interface Latex {
    val height: Int
    val width: Int
    val content: String
    val type: LatexType
}

enum class LatexType {
    TEXT, LATEX, IMAGE, TABLE
}

/** a tap on an image or table piece */
interface LatexClickListener {
    fun invoke(latex: Latex)
}
