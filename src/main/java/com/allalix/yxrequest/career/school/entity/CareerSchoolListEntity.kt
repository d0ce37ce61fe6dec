/*
 * List response pairing items with menus; items default to an empty list.
 */
package com.allalix.yxrequest.career.school.entity

import java.io.Serializable

data class CareerSchoolListEntity(var list: List<ItemData> = listOf(),
                                  val menuList: List<Menu>) : Serializable
