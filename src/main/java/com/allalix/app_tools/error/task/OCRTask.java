/*
 * Forms a data layer for image recognition and knowledge-point prediction and naming. Each method
 * forwards its arguments to one of two services created by ServiceCreator and returns the
 * resulting Flowable unchanged. Scheduling and subscription are left to the caller.
 */
package com.allalix.app_tools.error.task;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.apptools.OCRService;
import com.allalix.yxrequest.apptools.OcrNames;
import com.allalix.yxrequest.apptools.OcrResult;
import com.allalix.yxrequest.apptools.PredictReq;
import com.allalix.yxrequest.apptools.WrongQuesToolService;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeChildren;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class OCRTask {

    /**
     * Both services are created once per OCRTask instance, when it is constructed, and reused for
     * every call.
     */
    private WrongQuesToolService toolService = ServiceCreator.create(WrongQuesToolService.class);
    private OCRService ocrService = ServiceCreator.create(OCRService.class);

    public Flowable<YxHttpResult<HashMap<String, List<List<Object>>>>> predict(PredictReq req) {
        return toolService.predictKnowledge(req);
    }

    public Flowable<YxHttpResult<OcrResult>> recognize(String signKey, String uri, String serverId, String guid) {
        return ocrService.recognizeImage(signKey, uri, serverId, guid);
    }

    public Flowable<YxHttpResult<List<KnowledgeChildren>>> getKnowledgeChildren(String names){
        // The names string is wrapped in an OcrNames object before it is passed to the service.
        return toolService.getKnowledgeNames(new OcrNames(names));
    }

}
