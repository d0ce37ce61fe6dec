/*
 * Serializable menu node with id, name, a mutable SubMenu list and an Int functionType, mapped
 * without JSON annotations.
 */
package com.allalix.yxrequest.career.school.entity

import java.io.Serializable

data class Menu(
    val _id: String,
    val name: String,
    val subMenu: MutableList<SubMenu>,
    val functionType: Int
) : Serializable {
    /**
     * Seven distinct functionType codes, 1 through 7, as compile-time constants; the constructor
     * does not check that range.
     */
    companion object {
        const val FUNCTION_TYPE_XGK_SY = 1

        const val FUNCTION_TYPE_SYGH = 2

        const val FUNCTION_TYPE_XGK_ZCJD = 3

        const val FUNCTION_TYPE_ZYTB = 4

        const val FUNCTION_TYPE_DXJS = 5

        const val FUNCTION_TYPE_RMZY = 6

        const val FUNCTION_TYPE_XZY = 7
    }
}
