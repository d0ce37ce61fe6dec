/*
 * Builds the app's dependency container by importing the user module and common module into
 * KodeinConfig.appKodein.
 */
package com.brideza.banxue

import com.allalix.di.KodeinConfig
import com.allalix.hfs.getCommonModule
import com.allalix.user.getUserModule

object KodeinInit {

    fun initKodein() {
        KodeinConfig.appKodein {
            import(getUserModule())
            import(getCommonModule())
        }
    }

}
