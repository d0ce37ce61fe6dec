package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

/**
 * Here id is a constructor property, so it is part of equals and copy. A null id lets Room
 * generate one on insert.
 */
@Entity(tableName = "psychology_test_table")
data class PsychologyTestDb(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var no: String? = null,
    var title: String? = null,
    var progress: Int? = null,
    var genTime: Long? = null,
    var data: String? = null,
): Serializable
