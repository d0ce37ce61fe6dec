/*
 * Mutable, serializable pairing of a MajorInfo with a RecommendInfo, both null by default.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class MajorItemData(var major: MajorInfo? = null,
                         var recommendInfo: RecommendInfo? = null) : Serializable
