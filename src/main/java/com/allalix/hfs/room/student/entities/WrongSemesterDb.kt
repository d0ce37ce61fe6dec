package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

/**
 * Rows holding the same subject, name and counts compare equal even with different ids. Room
 * generates the id when it is null on insert.
 */
@Entity(tableName = "wrong_semester_table")
data class WrongSemesterDb(var subject: String? = null,
                           var name: String? = null,
                           var wrongNum: Int? = null,
                           var reviewNum: Int? = null) : Serializable {
    // Kept out of the constructor so it is not part of equals/hashCode/copy
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
