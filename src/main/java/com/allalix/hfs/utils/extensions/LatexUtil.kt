/*
 * Converts a list of KbLatex into Latex objects, one for each element, in order.
 */
package com.allalix.hfs.utils.extensions

import com.allalix.latex.Latex
import com.allalix.yxrequest.raise.entity.latex.KbLatex

object LatexUtil {

    fun convertToLatex(list: List<KbLatex>): List<Latex> {
        if (list.isNullOrEmpty()) return emptyList()
        return list.map { it.toLatex() }
    }

}
