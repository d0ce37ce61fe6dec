/*
 * Wraps the LevelService calls built by ServiceCreator. Each returned Flowable gets
 * YxSchedulers.defaultSchedulers applied, so callers can subscribe without choosing schedulers
 * themselves.
 */
package com.allalix.career.level

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.level.LevelOptions
import com.allalix.yxrequest.career.level.LevelQueryResult
import com.allalix.yxrequest.career.level.LevelService
import io.reactivex.Flowable

class LevelTask {
    /**
     * Built per LevelTask instance, and LevelPresenter creates a new task for every request.
     */
    private val service: LevelService =
            ServiceCreator.create(LevelService::class.java)

    fun getLevelOptions(): Flowable<YxHttpResult<LevelOptions>> {
        return service.fetchLevelOptions()
                .compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * Nullable subject and track are forwarded as given, and page and pageSize reach the service
     * unchanged.
     */
    fun getLevelScore(year: String, category: String, subject: String?, track: String?, page: Int, pageSize: Int): Flowable<YxHttpResult<LevelQueryResult>> {
        return service.queryLevels(year, category, subject, track, page, pageSize)
                .compose(YxSchedulers.defaultSchedulers())
    }

}
