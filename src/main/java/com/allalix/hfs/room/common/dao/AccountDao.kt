/*
 * Declares the Room reads and writes on account_table: lists sorted by time with the newest first,
 * lookups and deletes keyed by userId, and inserts that replace any row that already has the same
 * primary key.
 */
package com.allalix.hfs.room.common.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.allalix.hfs.room.common.entities.AccountDb

@Dao
interface AccountDao {
    @Query("SELECT * FROM account_table ORDER BY time DESC")
    fun getAll(): List<AccountDb>?

    @Query("SELECT * FROM account_table where userId=:uid")
    fun getByUserId(uid:String): AccountDb?

    @Query("SELECT * FROM account_table ORDER BY time DESC LIMIT 1")
    fun getLatest():AccountDb?

    @Query("DELETE FROM account_table WHERE userId=:uid")
    fun deleteByUserId(uid: String)

    @Query("DELETE FROM account_table")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplace(account: AccountDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(accounts:List<AccountDb>)

    @Update
    fun update(account:AccountDb)

    /**
     * Differs from update only in how conflicts are handled: a conflicting row is replaced instead
     * of the update aborting.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateReplace(account:AccountDb)
}
