/*
 * Mutable, serializable pairing of a name with an optional MajorInfo, where either may be null.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class MajorItem(var name: String?, var major: MajorInfo?) : Serializable
