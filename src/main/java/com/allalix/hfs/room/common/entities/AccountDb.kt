/*
 * Defines the Room row for account_table, keyed by userId. Every other column is nullable and
 * defaults to null, and the class is Serializable.
 */
package com.allalix.hfs.room.common.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
        tableName = "account_table",
        indices = []
        )
data class AccountDb(
        var account:String?= null,
        var password:String? = null,
        var time:Long? = null,
        var isLogin:Boolean? = null,
        var loginType:Int? = null,
        var unionId:String? = null,
        @PrimaryKey var userId:String
):Serializable
