/*
 * Wraps the psychology-scale service calls as Flowables, each passed through
 * YxSchedulers.applySchedulers() before it is returned. Each public method forwards to one service
 * method. getLocalTests also turns the list of in-progress scales into PsychologyTestDb rows
 * through toDb before the scheduler transform. The class holds no state beyond the service, so its
 * methods can be called in any order.
 */
package com.brideza.banxue.mine.task;

import com.allalix.hfs.room.student.entities.PsychologyTestDb;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.psychoScales.PsychoScalesService;
import com.allalix.yxrequest.psychoScales.entity.PsyInviteEntity;
import com.allalix.yxrequest.psychoScales.entity.PsyReportEntity;
import com.allalix.yxrequest.psychoScales.entity.PsyTestEntity;
import com.allalix.yxrequest.psychoScales.entity.PsychologyTest;
import com.allalix.yxrequest.psychoScales.request.ScaleReq;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class PsychoScalesTask {

    private PsychoScalesService scalesService;

    /**
     * The no-argument constructor builds the service through ServiceCreator; the other constructor
     * takes a service instance from the caller instead.
     */
    public PsychoScalesTask() {
        this(ServiceCreator.create(PsychoScalesService.class));
    }

    public PsychoScalesTask(PsychoScalesService service) {
        scalesService = service;
    }

    public Flowable<YxHttpResult<PsyReportEntity>> getReport(String id) {
        return scalesService.getParentReport(id)
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<PsyTestEntity>> getTests() {
        return scalesService.getLatestStatus()
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<PsyInviteEntity>> createInvite() {
        // The request carries the fixed value 1 given to ScaleReq, whoever calls it.
        return scalesService.createScale(new ScaleReq(1))
                .compose(YxSchedulers.applySchedulers());
    }

    /**
     * Loads the scales and maps them to their database entities.
     */
    public Flowable<List<PsychologyTestDb>> getLocalTests() {
        return scalesService.listInProgressScales()
                .map(yxHttpResult -> {
                    // A null data list yields an empty list rather than null, so subscribers
                    // always get a list; entries keep the order the server returned.
                    List<PsychologyTestDb> tests = new ArrayList<>();
                    List<PsychologyTest> data = yxHttpResult.getData();
                    if (data == null) {
                        return tests;
                    }
                    for (PsychologyTest test : data) {
                        tests.add(toDb(test));
                    }
                    return tests;
                })
                .compose(YxSchedulers.applySchedulers());

    }

    public Flowable<YxHttpResult<PsyInviteEntity>> createInviteByNo(String no) {
        return scalesService.sendNotification(no)
                .compose(YxSchedulers.applySchedulers());
    }


    /**
     * Copies id, number, title, progress, generation time and data into a new PsychologyTestDb, in
     * the constructor's argument order.
     */
    private PsychologyTestDb toDb(PsychologyTest test) {
        return new PsychologyTestDb(test.getId(), test.getNo(),
                test.getTitle(), test.getProgress(), test.getGenTime(), test.getData());
    }
}
