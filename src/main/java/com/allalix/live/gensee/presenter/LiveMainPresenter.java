/*
 * Loads course packs through LiveTask and routes the result to LiveMainView. The subscription is
 * handed to the view via addDisposable, so the view owns its disposal.
 */
package com.allalix.live.gensee.presenter;

import com.allalix.live.gensee.task.LiveTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.career.famous.entity.CoursePackOptions;

import java.util.List;

public class LiveMainPresenter implements LiveContract.LiveMainPresenter {

    private LiveContract.LiveMainView view;

    private LiveTask task;

    public LiveMainPresenter(LiveContract.LiveMainView view) {
        this.view = view;
        this.task = new LiveTask();
    }

    @Override
    public void loadCoursePacks() {
        // The subscription is registered with the view so that it can be disposed with the screen.
        // LiveTask applies the schedulers, so onResult runs where YxSchedulers directs.
        view.addDisposable(task.fetchCoursePacks()
                .subscribeWith(new YxSubscriber<YxHttpResult<List<CoursePackOptions>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<CoursePackOptions>> result) {
                        // Packs are shown only when the code is 0 and data is present. A code-0
                        // response with null data falls through to showMessage with the server's
                        // msg.
                        if(result.getCode()==0&&null!=result.getData()){
                            view.showCoursePacks(result.getData());
                        }else{
                            view.showMessage(result.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
    }
}
