/*
 * Wraps AccountDao in a process-wide singleton whose public methods are all @Synchronized on the
 * object, so read-then-write steps such as changing a password or the login flag do not interleave
 * across threads. The DAO is fetched lazily from CommonDataBaseV2 on first use. Empty user ids,
 * empty passwords and null accounts make the writes do nothing.
 */
package com.allalix.hfs.room.common.impl

import android.text.TextUtils
import com.allalix.hfs.room.common.CommonDataBaseV2
import com.allalix.hfs.room.common.dao.AccountDao
import com.allalix.hfs.room.common.entities.AccountDb

object AccountDaoImpl {

    private val accountDao: AccountDao by lazy { CommonDataBaseV2.getInstance().accountDao }

    @Synchronized
    fun deleteByUserId(uid: String?) {
        if (!uid.isNullOrEmpty()) {
            dao.deleteByUserId(uid)
        }
    }

    @Synchronized
    fun getAllAccounts(): List<AccountDb>? {
          return  dao.getAll()
    }

    @Synchronized
    fun getLatestAccount(): AccountDb? {
        return dao.getLatest()
    }

    @Synchronized
    fun saveAccount(account: AccountDb?) {
        if (account != null) {
            dao.insertReplace(account)
        }
    }

    @Synchronized
    fun updatePassword(uid: String, password: String) {
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(password)) {
            dao.getByUserId(uid)?.let {
                it.password = password
                dao.update(it)
            }
        }
    }

    @Synchronized
    fun setLoginState(isLogin: Boolean) {
        // Only the row with the newest time is changed; other stored accounts keep their isLogin
        // value.
        getLatestAccount()?.let {
            it.isLogin = isLogin
            dao.updateReplace(it)
        }

    }

    @Synchronized
    fun clearAccount() {
        // Deletes every row, not only the latest; the lookup only decides whether the table has
        // any row to delete.
        val account = getLatestAccount()
        if (account != null) {
            dao.deleteAll()
        }
    }

    private val dao get() = accountDao
}
