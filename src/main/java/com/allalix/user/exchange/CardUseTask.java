/*
 * Wraps exam, practice, knowledge and credit-mall service calls into Flowables for callers to
 * subscribe to. Each method builds one request on a service from ServiceCreator and, except
 * startSpecifics, applies YxSchedulers.applySchedulers(). The practice-starting calls also check
 * for result code 0 and write the returned practice into PractiseRecordDbIml before passing the
 * unchanged result on, so the local record exists by the time the subscriber sees it. Calls share
 * no state beyond the service instances.
 */
package com.allalix.user.exchange;

import com.allalix.hfs.room.student.impl.PractiseRecordDbIml;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.config.entity.FreeChance;
import com.allalix.yxrequest.creditmall.CreditMallService;
import com.allalix.yxrequest.creditmall.request.ExchangeReq;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.allalix.yxrequest.exam.ExamServiceV2;
import com.allalix.yxrequest.exam.entity.Comparison;
import com.allalix.yxrequest.exam.entity.CrossRecord;
import com.allalix.yxrequest.exam.entity.SimulateInfo;
import com.allalix.yxrequest.exam.request.CrossInfoReq;
import com.allalix.yxrequest.exam.request.PkReq;
import com.allalix.yxrequest.exam.request.SimulationReq;
import com.allalix.yxrequest.raise.KnowledgesService;
import com.allalix.yxrequest.raise.PracticesService;
import com.allalix.yxrequest.raise.entity.pk.JoinPk;
import com.allalix.yxrequest.raise.entity.question.Specific;
import com.allalix.yxrequest.raise.request.StartKnowledgeReq;
import com.allalix.yxrequest.raise.request.StartSpecificsReq;
import com.allalix.yxrequest.v3.exam.ExamService;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class CardUseTask {

    /**
     * Two services are set up at field initialisation and the other three in the constructor; all
     * come from ServiceCreator and are reused for every call on this instance.
     */
    private CreditMallService mCreditMallService = ServiceCreator.create(CreditMallService.class);
    private ExamServiceV2 examService = ServiceCreator.create(ExamServiceV2.class);
    private ExamService examServiceV3;
    private PracticesService practicesService;
    private KnowledgesService knowledgesService;

    public CardUseTask() {
        examServiceV3 = ServiceCreator.create(ExamService.class);
        practicesService = ServiceCreator.create(PracticesService.class);
        knowledgesService = ServiceCreator.create(KnowledgesService.class);
    }

    public Flowable<YxHttpResult> exchangeCredit(ExchangeReq body) {
        return mCreditMallService.submitExchange(body)
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CrossRecord>> getCrossInfo(CrossInfoReq body) {
        return examService.submitCross(body.getExamId(), body)
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<SimulateInfo>> getSimulation(SimulationReq body) {
        return examService.submitSimulation(body.getExamId(), body)
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<Comparison>> getPk(PkReq body) {
        // The exam id and student id are passed as separate arguments alongside the whole body, so
        // both getters must be filled before calling.
        return examService.submitComparison(body.getExamId(),
                body.getStudentId(), body)
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<Specific>> startKnowledge(StartKnowledgeReq body) {
        // The map step sits before compose, so the record is tagged with practice type 2 and
        // stored before the result reaches the subscriber; a non-zero code skips storage and still
        // passes the result through.
        return knowledgesService.startKnowledgePractice(body).map(result -> {
            if (result.getCode() == 0) {
                Specific specific = result.getData();
                specific.setPractiseType(2);
                PractiseRecordDbIml.INSTANCE.saveSpecific(specific);
            }
            return result;
        }).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<JoinPk>> getJoinPk(String examId) {
        return practicesService.joinPk(examId)
                .map(result -> {
                    if (result.getCode() == 0) {
                        JoinPk specific = result.getData();
                        specific.setPractiseType(3);
                        PractiseRecordDbIml.INSTANCE.saveJoinPk(specific);
                    }
                    return result;
                })
                .compose(YxSchedulers.applySchedulers());

    }

    public Flowable<YxHttpResult<Specific>> startSpecifics(StartSpecificsReq body) {
        // Unlike the other calls, this chain only sets the Schedulers.io() scheduler and skips
        // YxSchedulers.applySchedulers(), so the caller chooses where results are observed.
        return practicesService.startSpecifics(body)
                .subscribeOn(Schedulers.io())
                .map(result -> {
            // No practice type is set here, so the stored Specific keeps whatever type it already
            // carries.
            if (result.getCode() == 0) {
                Specific specific = result.getData();
                PractiseRecordDbIml.INSTANCE.saveSpecific(specific);
            }
            return result;
        });
    }

    public Flowable<YxHttpResult<FreeChance>> getFreeChance(VirtualGoodCode virtualGoodCode) {
        // Sends the numeric code of the given goods enum rather than the enum itself.
        return examService.getFreeChance(virtualGoodCode.getCode())
                .compose(YxSchedulers.applySchedulers());
    }
}
