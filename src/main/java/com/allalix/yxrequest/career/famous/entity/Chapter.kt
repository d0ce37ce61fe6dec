/*
 * Only the constructor properties are parcelled, compared and copied, and each has a default so a
 * chapter can be built with no arguments.
 */
package com.allalix.yxrequest.career.famous.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A chapter of a course pack: its sections, shown as one expandable row of the directory.
 * isExpanded is view state and is not parcelled.
 */
@Parcelize
data class Chapter constructor(
        val chapter_id: Int = 0,
        val chapter_name: String = "",
        val sort: Int = 0,
        var sections: List<Section> = emptyList()
) : Serializable, MultiItemEntity, Parcelable {
    /**
     * Chapters report item type 0 to the multi-item adapter (sections report 1).
     */
    override fun getItemType(): Int = 0

    /**
     * Declared in the body, so it is also left out of equals, hashCode, toString and copy, and
     * starts false in every new instance.
     */
    var isExpanded: Boolean = false
}
