/*
 * Retrofit interface whose two parameterless GET calls return Flowable streams of
 * YxHttpResult-wrapped study room data.
 */
package com.allalix.yxrequest.studyRoom

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean

import io.reactivex.Flowable

import retrofit2.http.GET

@BaseUrl(baseUrl = "https://api.service.example/")
interface StudyRoomService {
    /**
     * Wraps a list of StudyRoomBean.
     */
    @GET("/xdbx/selfstudy/favor-rooms")
    fun fetchFavorRooms(): Flowable<YxHttpResult<List<StudyRoomBean>>>

    /**
     * Wraps a single StudyRoomBean rather than a list.
     */
    @GET("/xdbx/selfstudy/is-finish")
    fun checkFinish(): Flowable<YxHttpResult<StudyRoomBean>>
}
