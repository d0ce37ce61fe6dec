/*
 * Passes a video id to the knowledge-base service and returns that service's result stream
 * unchanged.
 */
package com.allalix.hfs.error;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.knowledgeBase.KnowledgeBaseService;
import com.allalix.yxrequest.knowledgeBase.entity.KnowledgePointVideoInfo;

import io.reactivex.Flowable;

/**
 * Fetches the play info (address) of a knowledge-point video by its id. No schedulers are applied
 * here; the caller chooses them.
 */
public class KnowledgeVideoTask {

    /**
     * ServiceCreator.create is called once per task object, when it is constructed, and every
     * getVideoInfo call reuses that result.
     */
    private KnowledgeBaseService knowledgeBaseService = ServiceCreator.create(KnowledgeBaseService.class);

    public Flowable<YxHttpResult<KnowledgePointVideoInfo>> getVideoInfo(String videoId) {
        return knowledgeBaseService.getVideoInfo(videoId);
    }
}
