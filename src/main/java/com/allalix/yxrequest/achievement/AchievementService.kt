/*
 * Retrofit interface for exam score requests; each call returns a Flowable that emits a
 * YxHttpResult wrapping a list.
 */
package com.allalix.yxrequest.achievement

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.achievement.entity.Achievement
import com.allalix.yxrequest.achievement.entity.SubjectInfo

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @name 考试成绩服务
 */
@BaseUrl(baseUrl = "https://api.scores.example/")
interface AchievementService {
    /**
     * Retrofit leaves a null query parameter out, so passing null sends no limit.
     */
    @GET("/xdbx/achievement")
    fun listAchievements(@Query("limit")limit:Int?):Flowable<YxHttpResult<List<Achievement>>>

    /**
     * Takes no arguments and returns the subject entries.
     */
    @GET("/xdbx/achievement/subjects")
    fun listSubjects():Flowable<YxHttpResult<List<SubjectInfo>>>
}
