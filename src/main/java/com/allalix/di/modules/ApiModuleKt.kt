/*
 * Gives the Kodein container a way to create twelve API service interfaces. Each one is bound as a
 * singleton, and ServiceCreator.create builds it from the interface's class object. The JvmName
 * annotation sets the Java class name for this file, so Java code reads the module through
 * ApiModuleKt.
 */
@file:JvmName("ApiModuleKt")

package com.allalix.di.modules

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.singleton
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.appvm.AppVmService
import com.allalix.yxrequest.config.ConfigService
import com.allalix.yxrequest.custom.CustomHostService
import com.allalix.yxrequest.imageServ.ImageService
import com.allalix.yxrequest.knowledgeBase.KnowledgeBaseService
import com.allalix.yxrequest.messagesPush.MessagesPushService
import com.allalix.yxrequest.payments.PaymentsService
import com.allalix.yxrequest.tasks.TasksService
import com.allalix.yxrequest.tikuApi.TikuService
import com.allalix.yxrequest.userCenter.UserCenterService
import com.allalix.yxrequest.userRegister.nativeUsers.NativeUsersService
import com.allalix.yxrequest.users.UsersService

/**
 * Kodein.Module only records bindings. No service is created until a Kodein container that imports
 * this module is asked for one.
 */
val apiModule = Kodein.Module {
    // singleton runs its block once, on the first request for the type, and returns that same
    // instance after that. Every binding below works the same way.
    bind<AppVmService>() with singleton {
        ServiceCreator.create(AppVmService::class.java)
    }
    bind<ConfigService>() with singleton {
        ServiceCreator.create(ConfigService::class.java)
    }
    bind<CustomHostService>() with singleton {
        ServiceCreator.create(CustomHostService::class.java)
    }
    bind<ImageService>() with singleton {
        ServiceCreator.create(ImageService::class.java)
    }
    bind<KnowledgeBaseService>() with singleton {
        ServiceCreator.create(KnowledgeBaseService::class.java)
    }
    bind<MessagesPushService>() with singleton {
        ServiceCreator.create(MessagesPushService::class.java)
    }
    bind<PaymentsService>() with singleton {
        ServiceCreator.create(PaymentsService::class.java)
    }
    bind<TasksService>() with singleton {
        ServiceCreator.create(TasksService::class.java)
    }
    bind<TikuService>() with singleton {
        ServiceCreator.create(TikuService::class.java)
    }
    bind<UserCenterService>() with singleton {
        ServiceCreator.create(UserCenterService::class.java)
    }
    // Each type can be bound only once in a container unless overriding is allowed.
    bind<NativeUsersService>() with singleton {
        ServiceCreator.create(NativeUsersService::class.java)
    }
    bind<UsersService>() with singleton {
        ServiceCreator.create(UsersService::class.java)
    }
}
