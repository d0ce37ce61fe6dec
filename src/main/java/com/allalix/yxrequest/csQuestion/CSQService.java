/*
 * Retrofit interface with two GET calls on the host named in BaseUrl, one for common questions and
 * one for question types, each emitting a YxHttpResult that wraps a list.
 */
package com.allalix.yxrequest.csQuestion;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.csQuestion.entity.CSCommonQuestion;
import com.allalix.yxrequest.csQuestion.entity.CsQuestionType;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

@BaseUrl(baseUrl = "https://csq-api.example")
public interface CSQService {

    /**
     * Both paths hard-code the user-side segment as 2, so every call through this interface asks
     * for that side's data.
     */
    String questionTypesPath = "/v1/cs-question/user-sides/2/question-types";
    String commonQuestionsPath = "/v1/cs-question/user-sides/2/common-questions";

    @GET(commonQuestionsPath)
    Flowable<YxHttpResult<List<CSCommonQuestion>>> getCommonQuestions();

    @GET(questionTypesPath)
    Flowable<YxHttpResult<List<CsQuestionType>>> getQuestionTypes();
}
