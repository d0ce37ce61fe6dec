/*
 * Retrofit interface for city-wide unified exams. It lists the exams the user joined, pages
 * through all city exams, joins one, fetches its questionnaire and posts the answers. Each method
 * returns a Flowable wrapping a YxHttpResult, and the request goes out when that Flowable is
 * subscribed.
 */
package com.allalix.yxrequest.v3.exam;

import com.allalix.network.BaseUrl;
import com.allalix.network.YxHttpResult;
import com.allalix.yxrequest.v3.exam.entity.CityExamAnswer;
import com.allalix.yxrequest.v3.exam.entity.CityExamQuestion;
import com.allalix.yxrequest.v3.exam.entity.CityExams;
import com.allalix.yxrequest.v3.exam.entity.SelfCityExams;
import com.allalix.yxrequest.v3.exam.req.JoinCityExamReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.example")
public interface CityExamService {

    /**
     * Listing is paged by a page query value rather than a start offset. The self, join, questions
     * and answers paths all extend this prefix.
     */
    public static final String cityExamsPath = "/v3/city-exams";
    public static final String selfCityExamsPath = "/v3/city-exams/self";
    public static final String joinCityExamPath = "/v3/city-exams/join";
    /**
     * fetchCityExamQuestion sends its examId argument under the query name paperId, so the server
     * receives ?paperId= followed by that exam ID.
     */
    public static final String cityExamQuestionsPath = "/v3/city-exams/questions"; // 获取问卷
    public static final String cityExamAnswersPath = "/v3/city-exams/answers"; // 提交答案


    /**
     * 获取用户参与的全市统考考期
     *
     * @return list
     */
    @GET(selfCityExamsPath)
    Flowable<YxHttpResult<List<SelfCityExams>>> fetchSelfCityExams();


    /**
     * 获取全市统考考期
     *
     * @param page 起始
     * @return list
     */
    @GET(cityExamsPath)
    Flowable<YxHttpResult<CityExams>> fetchCityExams(@Query("page") int page);


    /**
     * 参与全市统考
     *
     * @param joinCityExamReq req
     * @return
     */
    @POST(joinCityExamPath)
    Flowable<YxHttpResult<Object>> joinCityExam(@Body JoinCityExamReq joinCityExamReq);


    /**
     * 获取问卷
     *
     * @param examId
     * @return
     */
    @GET(cityExamQuestionsPath)
    Flowable<YxHttpResult<CityExamQuestion>> fetchCityExamQuestion(@Query("paperId") long examId);


    /**
     * 提交问卷答案
     *
     * @param answer
     * @return
     */
    @POST(cityExamAnswersPath)
    Flowable<YxHttpResult> submitCityExamAnswer(@Body CityExamAnswer answer);


}
