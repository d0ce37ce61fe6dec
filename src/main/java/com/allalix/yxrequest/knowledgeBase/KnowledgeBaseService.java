/*
 * Declares Retrofit endpoints for the knowledge-base timeline: listing subjects, reading a
 * subject's timeline, choosing a timeline book, patching timeline config, reading video info, and
 * listing the books for a subject. Every call returns an RxJava Flowable of YxHttpResult, which
 * runs only when subscribed.
 */
package com.allalix.yxrequest.knowledgeBase;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.knowledgeBase.entity.KnowledgePointVideoInfo;
import com.allalix.yxrequest.knowledgeBase.entity.KnowledgeTimeLine;
import com.allalix.yxrequest.knowledgeBase.entity.SubjectBean;
import com.allalix.yxrequest.knowledgeBase.entity.SubjectBook;
import com.allalix.yxrequest.knowledgeBase.request.SetTimeLineBookReq;
import com.allalix.yxrequest.knowledgeBase.request.TimeLineConfigReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.knowledge.example/")
public interface KnowledgeBaseService {
    String knowledgePath = "/v2/knowledge-base/knowledges/{knowledgeId}";
    String videoPath = "/v2/knowledge-base/videos/{videoId}";
    String timelinePath = "/v2/knowledge-base/timeline";
    String timelineBookPath = "/v2/knowledge-base/timeline/book";
    String timelineConfigPath = "/v2/knowledge-base/timeline/config";
    String timelineBooksPath = "/v2/knowledge-base/timeline/books";
    String timelineSubjectsPath = "/v2/knowledge-base/timeline/subjects";

    @GET(timelineSubjectsPath)
    Flowable<YxHttpResult<List<SubjectBean>>> getSubjects();
    @GET(timelinePath)
    Flowable<YxHttpResult<KnowledgeTimeLine>> getTimeline(@Query("subject")int subject);
    /**
     * The PUT response is a KnowledgeTimeLine, so a caller gets the updated timeline without a
     * second getTimeline call.
     */
    @PUT(timelineBookPath)
    Flowable<YxHttpResult<KnowledgeTimeLine>> setTimelineBook(@Body SetTimeLineBookReq req);
    /**
     * The raw YxHttpResult type carries no typed data payload, so callers can only inspect the
     * result wrapper.
     */
    @PATCH(timelineConfigPath)
    Flowable<YxHttpResult> updateTimelineConfig(@Body TimeLineConfigReq req);
    /**
     * Retrofit URL-encodes the videoId value before it substitutes that value into the path.
     */
    @GET(videoPath)
    Flowable<YxHttpResult<KnowledgePointVideoInfo>> getVideoInfo(@Path("videoId")String videoId);
    /**
     * Here subject is sent as an int query value, just as in getTimeline.
     */
    @GET(timelineBooksPath)
    Flowable<YxHttpResult<List<SubjectBook>>> getBooks(@Query("subject")int subject);
}
