/*
 * Holds a province's name and id and lets them travel in an Android Parcel; writeToParcel writes
 * the two strings and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.allalix.career.batchline

import android.os.Parcel
import android.os.Parcelable

data class ProvinceEntity(var name: String? = "", var proviceId: String? = "") : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in the Parcel constructor, or name and id come
        // back swapped.
        parcel.writeString(name)
        parcel.writeString(proviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProvinceEntity> {
        override fun createFromParcel(parcel: Parcel): ProvinceEntity {
            return ProvinceEntity(parcel)
        }

        override fun newArray(size: Int): Array<ProvinceEntity?> {
            return arrayOfNulls(size)
        }
    }

}
