package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

/**
 * Equality ignores the id, so two stored rows with identical fields are equal. Every column is
 * nullable, so an all-null row can still be inserted.
 */
@Entity(tableName = "wrong_subject_table")
data class WrongSubjectDb(var subject: String? = null,
                          var noReview: Int? = null,
                          var rank: String? = null,
                          var isNewWrongRead: Boolean? = null,
                          var examList: String? = null) : Serializable {
    // Kept out of the constructor so it is not part of equals/hashCode/copy
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
