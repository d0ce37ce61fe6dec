/*
 * Wraps a wrong-question service and a question-bank service behind one object, each method
 * forwarding its arguments to a single service call and returning that call's Flowable of
 * YxHttpResult. The two service instances are its only state, so the methods can be called in any
 * order.
 */
package com.allalix.app_tools.error.task;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.apptools.QuesMarkReq;
import com.allalix.yxrequest.apptools.RemainRightResult;
import com.allalix.yxrequest.apptools.WrongQues;
import com.allalix.yxrequest.apptools.WrongQuesToolService;
import com.allalix.yxrequest.tikuApi.TikuService;
import com.allalix.yxrequest.tikuApi.entity.BookKnowledge;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionFilter;
import com.allalix.yxrequest.tikuApi.entity.VersionKnowledge;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class KnowledgeTask {

    private WrongQuesToolService wrongQuesService;
    private TikuService tikuService;

    public KnowledgeTask() {
        // Both services come from ServiceCreator once, when the task is built, and every request
        // from this instance goes through that same pair.
        wrongQuesService = ServiceCreator.create(WrongQuesToolService.class);
        tikuService = ServiceCreator.create(TikuService.class);
    }


    public Flowable<YxHttpResult<String>> submitWrongQues(WrongQues wrongQues) {
        return wrongQuesService.addWrongQues(wrongQues);
    }


    public Flowable<YxHttpResult<WrongQues>> getWrongQuesDetail(String id) {
        return wrongQuesService.getWrongQues(id);
    }


    public Flowable<YxHttpResult<List<ExamQuestionFilter>>> getExamFilters(String examId) {
        return tikuService.fetchExamQuestionFilters(examId);
    }

    public Flowable<YxHttpResult> deleteWrongQues(String id) {
        return wrongQuesService.deleteWrongQues(id);
    }

    public Flowable<YxHttpResult<RemainRightResult>> getRemainRight() {
        return wrongQuesService.getRemainRight();
    }

    public Flowable<YxHttpResult> markQuestion(QuesMarkReq req) {
        // Only this method composes YxSchedulers.ioSchedulers(); every other method returns the
        // service Flowable as it is, so scheduling is left to the subscriber.
        return wrongQuesService.markQuestion(req)
                .compose(YxSchedulers.ioSchedulers());
    }

    public Flowable<YxHttpResult<BookKnowledge>> getBookKnowledge(long bookId, String examId) {
        return tikuService.fetchBookKnowledgeByLongId(bookId);
    }

    public Flowable<YxHttpResult<HashMap<String, VersionKnowledge>>> getVersionKnowledge(String previousVersion, String examId, String cityId) {
        return tikuService.fetchVersionKnowledgeMap(previousVersion, examId, cityId);
    }

    public Flowable<YxHttpResult<ExamQuestionBookConfig>> getExamQuestionBookConfig(String period, String subject) {
        return tikuService.fetchExamQuestionBookConfig(period, subject);
    }

    /**
     * Unlike getExamQuestionBookConfig, this asks for the default book config and takes no period
     * or subject.
     */
    public Flowable<YxHttpResult<ExamQuestionBookConfig>> getExamBookConfig() {
        return tikuService.fetchDefaultQuestionBookConfig();
    }
}
