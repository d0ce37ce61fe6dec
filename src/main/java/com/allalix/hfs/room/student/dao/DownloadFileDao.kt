/*
 * Reads and writes download records in download_file_table through Room, which generates the
 * implementation from these annotations. Callers fetch rows by a fixed status value or by id, then
 * insert or update them.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.allalix.hfs.room.student.entities.DownloadFileDb

@Dao
interface DownloadFileDao{

    /**
     * The status values 2 and 8 are fixed in the SQL, so each query returns only rows holding
     * exactly that value. Any other status needs its own query.
     */
    @Query("SELECT * FROM download_file_table WHERE status = 2")
    fun getFilesWithStatus2(): List<DownloadFileDb>?

    @Query("SELECT * FROM download_file_table WHERE status = 8")
    fun getFilesWithStatus8(): List<DownloadFileDb>?

    @Query("SELECT * FROM download_file_table WHERE id =:id")
    fun getFileById(id: String): List<DownloadFileDb>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFile(download: DownloadFileDb)

    @Update
    fun updateFile(download: DownloadFileDb)
}
