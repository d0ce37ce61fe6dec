/*
 * Marks list items that are serializable, supply a multi-item view type and also act as feeds.
 */
package com.allalix.yxrequest

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.allalix.yxrequest.feed.entity.Feed

import java.io.Serializable

interface QuickMultipleEntity : Serializable, MultiItemEntity, Feed {

    companion object {

        const val TYPE_AD = 0
        const val TYPE_CURSE = 1
    }

}
