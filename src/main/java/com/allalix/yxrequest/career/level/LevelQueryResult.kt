/*
 * Paged response carrying the LevelForm rows that LevelService.queryLevels returns, plus the
 * paging fields sent with them.
 */
package com.allalix.yxrequest.career.level

import java.io.Serializable
import java.util.ArrayList

data class LevelQueryResult(
    var list: ArrayList<LevelForm> = arrayListOf(),
    var pageNum: Int = 0,
    var pageNums: ArrayList<Int> = arrayListOf(),
    var pageSize: Int = 0,
    var pageTotal: Int = 0,
    var total: Int = 0
) : Serializable
