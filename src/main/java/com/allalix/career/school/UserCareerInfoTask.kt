/*
 * Provides the career token and the career account's user info as Flowables on the default
 * schedulers. Each call creates its service anew through ServiceCreator: UsersService for the
 * token and ElectiveService for the user info.
 */
package com.allalix.career.school

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.elective.ElectiveService
import com.allalix.yxrequest.users.UsersService
import com.allalix.yxrequest.users.entity.CareerToken
import com.allalix.yxrequest.users.entity.CareerWxUserInfo
import io.reactivex.Flowable

/**
 * The career (生涯) token of the HFS account, and the career account's user info.
 */
class UserCareerInfoTask {

    fun fetchCareerToken(): Flowable<YxHttpResult<CareerToken>> {
        return ServiceCreator.create(UsersService::class.java).getShengyaToken()
                .compose(YxSchedulers.defaultSchedulers())
    }

    fun fetchCareerWxUserInfo(): Flowable<YxHttpResult<CareerWxUserInfo>> {
        return ServiceCreator.create(ElectiveService::class.java).getUserInfo()
                .compose(YxSchedulers.defaultSchedulers())
    }
}
