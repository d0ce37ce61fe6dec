/*
 * Requests the knowledge map for one version of a subject and returns it to the view together with
 * the version it asked for. Progress spans the request, and the subscription is registered with
 * the view.
 */
package com.allalix.app_tools.error.present;

import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.task.KnowledgeTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.tikuApi.entity.VersionKnowledge;

import java.util.HashMap;

public class VersionKnowledgePresenter implements KnowledgeContract.VersionKnowledgePresent {

    private KnowledgeContract.VersionKnowledgeView view;
    private KnowledgeTask task;

    public VersionKnowledgePresenter(KnowledgeContract.VersionKnowledgeView view) {
        this.view = view;
        task = new KnowledgeTask();
    }

    @Override
    public void loadVersionKnowledge(String api, String subject, final String version) {
        view.showProgress();
        view.addDisposable(task.getVersionKnowledge(api, subject, version)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<HashMap<String, VersionKnowledge>>>(){
                    @Override
                    public void onResult(YxHttpResult<HashMap<String, VersionKnowledge>> result) {
                        // Only a code of 0 counts as success here, and the data is passed on
                        // without a haveData() check. Any other code shows the message through
                        // showError.
                        if (result.getCode() == 0){
                            view.onVersionKnowledgeLoaded(result.getData(),  version);
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                }));
    }
}
