/*
 * A course section row that can be parcelled or serialized, plus display flags set after loading.
 */
package com.allalix.yxrequest.career.famous.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class Section constructor(
        var section_name: String = "",
        val section_intro: String = "",
        val section_imaurl: String = "",
        val section_time: Int = 0,
        val section_sort: Int = 0,
        val chapter_id: Int = 0,
        val section_id: String = "",
        val teacher_id: String = ""
) : Serializable, MultiItemEntity, Parcelable {
    /**
     * Every Section reports view type 1 to the multi-item adapter.
     */
    override fun getItemType(): Int = 1

    /**
     * Body properties are left out of the Parcel, equals, hashCode and copy, so these flags read
     * false after unparcelling.
     */
    var showTryTag: Boolean = false
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isCanPlay: Boolean = false
}
