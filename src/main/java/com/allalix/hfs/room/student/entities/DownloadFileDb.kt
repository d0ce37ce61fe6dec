/*
 * Room entity for download_file_table, with one row per file keyed by the non-null string id.
 * Every other column is nullable and defaults to null, and the class can be written with Java
 * serialization.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

@Entity(indices = [], tableName = "download_file_table")
data class DownloadFileDb(
        @PrimaryKey
        var id: String,
        var name: String?=null,
        var size: Long?=null,
        var attribute: Int?=null,
        var url: String?=null,
        var status: Int?=null,
        var currentSize: Long?=null,
        var totalSize: Long?=null,
        var localPath: String?=null,
        var lastModifyTime: Long?=null
) : Serializable
