/*
 * Builds one Kodein module that binds UserCenterTask and UserTask, and getUserModule returns it to
 * callers.
 */
package com.allalix.user

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.provider
import com.allalix.user.mine.task.UserCenterTask

private val userModule = Kodein.Module{

           // provider creates a new instance on every retrieval instead of sharing one.
           bind<UserCenterTask>() with provider {
               UserCenterTask()
           }

           bind<UserTask>() with provider {
               UserTask()
           }


       }

fun getUserModule() : Kodein.Module{
    return userModule
}
