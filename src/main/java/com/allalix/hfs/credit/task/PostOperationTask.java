/*
 * Reports user actions as task operations through one PostTaskOperationTask. Code-only actions go
 * through submitOperation, which drops every code except HI on the parent client. Actions carrying
 * data (version, feed id, duration) build a SubmitTaskReq with a SubmitTaskData and go through
 * submitRequest, which has no client check, so they are sent on the parent client too.
 */
package com.allalix.hfs.credit.task;

import com.allalix.hfs.credit.enums.TaskOperationCode;
import com.allalix.networkmodule.rx.RxManager;
import com.allalix.yxrequest.tasks.request.SubmitTaskReq;

public final class PostOperationTask {

    /**
     * Single sender shared by every method here.
     */
    private PostTaskOperationTask taskOperationTask = new PostTaskOperationTask();

    // submits nothing
    public void skip(RxManager rxManager) {
    }

    /**
     * The version travels in the data object under the UPGRADE_UPGRADE code.
     */
    public void submitVersion(RxManager rxManager, String version) {
        SubmitTaskReq submitTaskReq = new SubmitTaskReq();
        submitTaskReq.setOperation(TaskOperationCode.UPGRADE_UPGRADE.getCode());
        SubmitTaskReq.SubmitTaskData dataBean = new SubmitTaskReq.SubmitTaskData();
        dataBean.setVersion(version);
        submitTaskReq.setData(dataBean);

        taskOperationTask.submitRequest(rxManager, submitTaskReq);
    }

    public void changeMode(RxManager rxManager) {
        // Sent through submitOperation, so on the parent client this call sends nothing.
        taskOperationTask.submitOperation(rxManager, TaskOperationCode.CUO_TI_BEN_CHANGE_MODE);
    }

    public void downloadPaper(RxManager rxManager) {
        taskOperationTask.submitOperation(rxManager, TaskOperationCode.KB_PAPER_DOWNLOAD);
    }

    public void downloadQuestion(RxManager rxManager) {
        taskOperationTask.submitOperation(rxManager, TaskOperationCode.KB_QUESTION_DOWNLOAD);
    }

    public void playKnowledgeVideo(RxManager rxManager) {
        taskOperationTask.submitOperation(rxManager, TaskOperationCode.KNOWLEDGE_VIDEO_PLAY);
    }

    public void setPaperBook(RxManager rxManager) {
        taskOperationTask.submitOperation(rxManager, TaskOperationCode.USER_INFO_SET_PAPER_BOOK);
    }

    public void setQuestionBook(RxManager rxManager) {
        taskOperationTask.submitOperation(rxManager, TaskOperationCode.USER_INFO_SET_QUESTION_BOOK);
    }

    public void shareApp(RxManager rxManager) {
        taskOperationTask.submitOperation(rxManager, TaskOperationCode.SHARE_SHARE_APP);
    }

    /**
     * The item id is set as the data's feed id under FEED_ITEM_COUNT.
     */
    public void reportFeedItemCount(RxManager rxManager, String itemId) {
        SubmitTaskReq submitTaskReq = new SubmitTaskReq();
        submitTaskReq.setOperation(TaskOperationCode.FEED_ITEM_COUNT.getCode());
        SubmitTaskReq.SubmitTaskData dataBean = new SubmitTaskReq.SubmitTaskData();
        dataBean.setFeedId(itemId);
        submitTaskReq.setData(dataBean);

        taskOperationTask.submitRequest(rxManager, submitTaskReq);
    }

    /**
     * The duration is passed through as given, with no unit conversion, under FEED_TIME_COUNT.
     */
    public void reportFeedTime(RxManager rxManager, long duration) {
        SubmitTaskReq submitTaskReq = new SubmitTaskReq();
        submitTaskReq.setOperation(TaskOperationCode.FEED_TIME_COUNT.getCode());
        SubmitTaskReq.SubmitTaskData dataBean = new SubmitTaskReq.SubmitTaskData();
        dataBean.setDuration(duration);
        submitTaskReq.setData(dataBean);

        taskOperationTask.submitRequest(rxManager, submitTaskReq);
    }
}
