/*
 * Adapts a KbLatex record to the Latex interface by wrapping it in an anonymous object.
 */
package com.allalix.hfs.utils.extensions

import com.allalix.latex.Latex
import com.allalix.latex.LatexType
import com.allalix.yxrequest.raise.entity.latex.KbLatex

fun KbLatex.toLatex(): Latex {
    return object : Latex {
        /**
         * Height, width and content read the record on each access, while type is fixed once when
         * the object is created.
         */
        override val height: Int
            get() = h
        override val width: Int
            get() = w
        override val content: String
            get() = v
        /**
         * Any other t value becomes TEXT.
         */
        override val type: LatexType = when (t) {
            "latex" -> LatexType.LATEX
            "image" -> LatexType.IMAGE
            "table" -> LatexType.TABLE
            else -> LatexType.TEXT
        }
    }
}
