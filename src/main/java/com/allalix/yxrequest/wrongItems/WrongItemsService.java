/*
 * Declares the Retrofit HTTP calls for the wrong-item feature. Each method pairs an HTTP verb
 * annotation with one of the path constants, and fills query keys, path templates or a JSON body
 * from its arguments. Most methods return an RxJava Flowable wrapping YxHttpResult, and the last
 * two return a Retrofit Call for the same export lists. The unlock calls, download-info calls and
 * note calls each share one path between two verbs. No call needs another to run first, but the
 * questionId calls need an id taken from an earlier list result.
 */
package com.allalix.yxrequest.wrongItems;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.wrongItems.entity.AddNoteRep;
import com.allalix.yxrequest.wrongItems.entity.ErrorLockedDetailEntity;
import com.allalix.yxrequest.wrongItems.entity.WrongDownInfo;
import com.allalix.yxrequest.wrongItems.entity.WrongExportModel;
import com.allalix.yxrequest.wrongItems.entity.WrongItem;
import com.allalix.yxrequest.wrongItems.entity.WrongStatistics;
import com.allalix.yxrequest.wrongItems.entity.WrongSubject;
import com.allalix.yxrequest.wrongItems.entity.XuebaTimes;
import com.allalix.yxrequest.wrongItems.request.MarkReq;
import com.allalix.yxrequest.wrongItems.request.NoteReq;
import com.allalix.yxrequest.wrongItems.request.UnlockReq;
import com.allalix.yxrequest.wrongItems.request.WrongDownLoadInfoReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The paths below start with a slash, and Retrofit resolves such paths against the host root, so
 * any path segment in a base URL would be dropped.
 */
@BaseUrl(baseUrl = "https://gray-api.example")
public interface WrongItemsService {

    /**
     * Interface fields are implicitly public static final compile-time constants, which is what
     * lets them be used inside the HTTP annotations.
     */
    String overviewUrl = "/v2/wrong-items/overview";
    String unlockStatusUrl = "/v2/wrong-items/unlock-status";
    /**
     * unlock-status is only read with GET, while unlock-subject is posted with an UnlockReq body.
     * Both return ErrorLockedDetailEntity, so one model covers the state before and after
     * unlocking.
     */
    String unlockSubjectUrl = "/v2/wrong-items/unlock-subject";
    /**
     * download-info serves two verbs: GET reads it with a paperId query, and PATCH updates it with
     * a WrongDownLoadInfoReq body and an untyped YxHttpResult.
     */
    String downloadInfoUrl = "/v2/wrong-items/download-info";
    /**
     * getWrongItems sends subject and an int index. Because index is primitive it is always sent,
     * while a null String query value is left out of the URL by Retrofit.
     */
    String wrongItemsUrl = "/v2/wrong-items";
    /**
     * examItemsUrl and semesterItemsUrl are each bound twice, once to a Flowable method and once
     * to a Call method, with the same query keys.
     */
    String examItemsUrl = "/v2/wrong-items/exam-items";
    String semesterItemsUrl = "/v2/wrong-items/semester-items";
    String questionMarkUrl = "/v2/wrong-items/{questionId}/mark";
    String questionNoteUrl = "/v2/wrong-items/{questionId}/note";
    /**
     * This holds the same string as questionNoteUrl, so the POST that adds a note and the DELETE
     * that removes it target one resource.
     */
    String questionNotePath = "/v2/wrong-items/{questionId}/note";
    /**
     * This path nests the question id under /question/, unlike the mark and note paths, which put
     * it directly after /v2/wrong-items/.
     */
    String xbAnswerCheckTimesUrl = "/v2/wrong-items/question/{questionId}/xbanswer-check-times";
    /**
     * Both statistics paths take the subject under the key subjectName, while the item-list calls
     * use subject.
     */
    String examItemsStatisticsUrl = "/v2/wrong-items/exam-items/statistics";
    String semesterItemsStatisticsUrl = "/v2/wrong-items/semester-items/statistics";

    /**
     * 获取错题总览
     */
    @GET(overviewUrl)
    Flowable<YxHttpResult<List<WrongSubject>>> getOverview();

    /**
     * 获取加锁状态
     */
    @GET(unlockStatusUrl)
    Flowable<YxHttpResult<ErrorLockedDetailEntity>> getUnlockStatus();

    /**
     * 解锁学科
     */
    @POST(unlockSubjectUrl)
    Flowable<YxHttpResult<ErrorLockedDetailEntity>> unlockSubject(@Body UnlockReq unlockReq);

    /**
     * 获取错题本下载信息
     */
    @GET(downloadInfoUrl)
    Flowable<YxHttpResult<WrongDownInfo>> getDownloadInfo(@Query("paperId") String paperId);

    /**
     * 修改错题本下载信息
     */
    @PATCH(downloadInfoUrl)
    Flowable<YxHttpResult> updateDownloadInfo(@Body WrongDownLoadInfoReq req);

    /**
     * 获取错题列表
     */
    @GET(wrongItemsUrl)
    Flowable<YxHttpResult<WrongItem>> getWrongItems(@Query("subject") String subject, @Query("index") int index);

    /**
     * 获取考试试题
     */
    @GET(examItemsUrl)
    Flowable<YxHttpResult<List<WrongExportModel>>> listExamWrongExports(@Query("subject") String subject, @Query("examId") String examId);

    /**
     * 获取学期试题
     */
    @GET(semesterItemsUrl)
    Flowable<YxHttpResult<List<WrongExportModel>>> listSemesterWrongExports(@Query("subject") String subject, @Query("semesterName") String semesterName);

    /**
     * 标记错题
     */
    @PATCH(questionMarkUrl)
    Flowable<YxHttpResult> markQuestion(@Path("questionId") String questionId, @Body MarkReq req);

    /**
     * 添加笔记接口
     */
    @POST(questionNoteUrl)
    Flowable<YxHttpResult<AddNoteRep>> addNote(@Path("questionId") String questionId, @Body NoteReq req);

    /**
     * 删除笔记接口
     */
    @DELETE(questionNotePath)
    Flowable<YxHttpResult> deleteNote(@Path("questionId") String questionId);

    /**
     * 学霸答案查看次数接口
     */
    @GET(xbAnswerCheckTimesUrl)
    Flowable<YxHttpResult<XuebaTimes>> getXbAnswerCheckTimes(@Path("questionId") String questionId);

    /**
     * 考试错题统计接口
     */
    @GET(examItemsStatisticsUrl)
    Flowable<YxHttpResult<WrongStatistics>> getExamWrongStatistics(@Query("examId") String examId, @Query("subjectName") String subjectName);

    /**
     * 学期错题统计接口
     */
    @GET(semesterItemsStatisticsUrl)
    Flowable<YxHttpResult<WrongStatistics>> getSemesterWrongStatistics(@Query("semesterName") String semesterName, @Query("subjectName") String subjectName);

    /**
     * Takes the same path and query keys as listExamWrongExports but returns a Retrofit Call. A
     * Call sends nothing until execute or enqueue is called, and it can run only once unless it is
     * cloned.
     */
    @GET(examItemsUrl)
    Call<YxHttpResult<List<WrongExportModel>>> fetchExamWrongExports(@Query("subject") String subject, @Query("examId") String examId);

    /**
     * Is the Call counterpart of listSemesterWrongExports, with the same single-use rule as the
     * Call for exam exports above.
     */
    @GET(semesterItemsUrl)
    Call<YxHttpResult<List<WrongExportModel>>> fetchSemesterWrongExports(@Query("subject") String subject, @Query("semesterName") String semesterName);
}
