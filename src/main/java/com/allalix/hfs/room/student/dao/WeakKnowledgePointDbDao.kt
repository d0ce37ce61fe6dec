/*
 * Caches weak knowledge point rows. Points are bulk-inserted with replace-on-conflict, read per
 * subject or all together, and cleared with one call.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.WeakKnowledgePointDb

/**
 *学习薄弱考点对应的dao
 */
@Dao
 interface WeakKnowledgePointDbDao{


    /**
     * subject is matched as a String, so the argument must equal the stored text exactly.
     */
    @Query("SELECT * FROM weak_knowledge_point_table WHERE subject=:subject")
    fun getPointsBySubject(subject : String): List<WeakKnowledgePointDb>?

    @Query("SELECT * FROM weak_knowledge_point_table")
    fun getAll(): List<WeakKnowledgePointDb>?

    @Query("DELETE FROM weak_knowledge_point_table")
    fun deleteAllPoints()

    /**
     * Takes a MutableList, but any list of entities works. Points with conflicting keys overwrite
     * the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPoints(points: MutableList<WeakKnowledgePointDb>)
}
