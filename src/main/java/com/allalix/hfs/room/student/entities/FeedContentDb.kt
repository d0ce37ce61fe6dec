/*
 * Maps one feed item to a Room table row, keyed by feedId, with optional title, type alias, four
 * counters, cover and detail URL; Serializable lets a row travel whole.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

/**
 * feedId is the primary key, so feed_content_table holds at most one row per feedId; every other
 * column may be null.
 */
@Entity(tableName = "feed_content_table")
data class FeedContentDb(
        @PrimaryKey var feedId: String,

        var title: String? = null,

        var feedTypeAlias: String? = null,

        var readCount: Long? = null,
        var likeCount: Long? = null,
        var favoriteCount: Long? = null,
        var forwardCount: Long? = null,
        var cover: String? = null,
        var detailUrl: String? = null
) : Serializable {
}
