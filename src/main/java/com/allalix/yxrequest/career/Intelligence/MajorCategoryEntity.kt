/*
 * Wraps the firstClass map returned by getFirstClassMajors. LinkedHashMap keeps the categories in
 * JSON key order.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

data class MajorCategoryEntity(@SerializedName("firstClass") var firstClass: LinkedHashMap<String, ArrayList<Category>> = LinkedHashMap()
) : Serializable
