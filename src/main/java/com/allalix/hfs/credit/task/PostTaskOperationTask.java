/*
 * Sends SubmitTaskReq objects through TasksService with YxSchedulers' schedulers and an empty
 * YxSubscriber, so responses are not read. The resulting Disposable is handed to the caller's
 * RxManager when one is given.
 */
package com.allalix.hfs.credit.task;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.credit.enums.TaskOperationCode;
import com.allalix.networkmodule.rx.RxManager;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.tasks.TasksService;
import com.allalix.yxrequest.tasks.request.SubmitTaskReq;

import io.reactivex.disposables.Disposable;

public class PostTaskOperationTask {

    private TasksService tasksService = ServiceCreator.create(TasksService.class);

    public void submitOperation(RxManager rxManager, TaskOperationCode taskOperationCode) {
        // the parent client only submits the HI operation
        if (taskOperationCode != TaskOperationCode.HI && HfsApp.getInstance().isParentClient()) {
            return;
        }

        SubmitTaskReq submitTaskReq = new SubmitTaskReq();
        submitTaskReq.setOperation(taskOperationCode.getCode());
        // The empty subscriber means callers get no result or error back from the submission.
        Disposable d = tasksService.submitTask(submitTaskReq)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(YxSubscriber.empty());
        // With a null rxManager the request still runs but its Disposable is not tracked.
        if (rxManager != null) {
            rxManager.add(d);
        }
    }

    /**
     * Sends the request as built, without the parent-client check applied in submitOperation.
     */
    public void submitRequest(RxManager rxManager, SubmitTaskReq submitTaskReq) {
        Disposable d = tasksService.submitTask(submitTaskReq)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(YxSubscriber.empty());
        if (rxManager != null) {
            rxManager.add(d);
        }
    }

}
