/*
 * Stores and looks up follow-read audio results keyed by a Long id. Inserting a result whose key
 * already exists replaces the stored row, so the latest write wins.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.EnglishFollowReadAudioResultDb

@Dao
interface EnglishFollowReadAudioResultDao {

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM english_follow_read_audio_result_table WHERE id =:id")
    fun getResultById(id: Long): EnglishFollowReadAudioResultDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertResult(result: EnglishFollowReadAudioResultDb)
}
