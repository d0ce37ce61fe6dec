/*
 * Declares the Retrofit endpoints for the homework answer service: the subject list and textbook
 * configuration by grade, a subject's book outline, and the answer chapters for one chapter id.
 * Each call returns an RxJava Flowable that wraps a YxHttpResult. The path constants feed the @GET
 * annotations, and their braces are filled in by the matching @Path arguments.
 */
package com.allalix.yxrequest.homeworkApi;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.homeworkApi.entity.HomeworkAnswerChapterList;
import com.allalix.yxrequest.homeworkApi.entity.HomeworkBookDetail;
import com.allalix.yxrequest.homeworkApi.entity.HomeworkSubject;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.homework.example")
public interface HomeworkService {

    String subjectsPath = "/homework_api/v1/subjects";
    String subjectBookPath = "/homework_api/v1/subjects/{subject}/book";
    String chapterPath = "/homework_api/v1/chapters/{chapter_id}";
    String booksPath = "/homework_api/v1/books";
    /**
     * 作业大师-获取学科列表请求
     */
    @GET(subjectsPath)
    Flowable<YxHttpResult<List<HomeworkSubject>>> getSubjects(@Query("grade") String grade);

    /**
     * 课本配置
     */
    @GET(booksPath)
    Flowable<YxHttpResult<ExamQuestionBookConfig>> getBookConfig(@Query("grade") String grade);


    /**
     * 获取课本大纲
     */
    @GET(subjectBookPath)
    Flowable<YxHttpResult<HomeworkBookDetail>> getSubjectBookDetail(@Path("subject") String subject, @Query("grade") String grade);

    /**
     * 获取作业大师答案列表
     *
     * @param chapterId 章节编号
     */
    @GET(chapterPath)
    Flowable<YxHttpResult<HomeworkAnswerChapterList>> getChapterList(@Path("chapter_id") String chapterId, @Query("device") String device);


}
