/*
 * Maps a feed item to a Room row with the same fields as FeedContentDb, but stored in a separate
 * table, so hot items are kept apart from the main feed.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

/**
 * feedId is also the key here, so a feed can appear in both tables but only once in each.
 */
@Entity(tableName = "feed_hot_content_table")
data class FeedHotContentDb(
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
