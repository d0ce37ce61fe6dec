/*
 * Holds two lists of Paper entries, papers and extend_papers, as mutable ArrayLists.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable
import java.util.ArrayList

data class TestReportEntity(
    val extend_papers: ArrayList<Paper>,
    val papers: ArrayList<Paper>
):Serializable
