/*
 * Loads inbox pages through the task and hands them to the view, and turns a gift-claim response
 * into a plain success flag. loadMails subscribes itself and registers the subscription with the
 * view. receiveGift only builds the stream and leaves the subscribing to its caller.
 */
package com.allalix.user.noticecenter.system;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.mails.entity.InBoxList;

import io.reactivex.Flowable;

public class SystemMailPresenter implements SystemMailContract.Presenter {

    private SystemMailContract.View mView;

    private SystemMailTask mTask = new SystemMailTask();

    public SystemMailPresenter(SystemMailContract.View view) {
        mView = view;
    }

    @Override
    public void loadMails(final int start,int count) {
        mView.addDisposable(mTask.queryInbox(start, count).
                subscribeWith(new YxSubscriber<YxHttpResult<InBoxList>>() {
                    @Override
                    public void onResult(YxHttpResult<InBoxList> inBoxListYxHttpResult) {
                        if (inBoxListYxHttpResult.haveData()) {
                            mView.showMailList(start, inBoxListYxHttpResult.getData().getInBox());
                        } else {
                            // A response without data is reported as null, which the view handles
                            // like an empty page.
                            mView.showMailList(start, null);
                        }
                    }
                }));
    }

    @Override
    public Flowable<Boolean> receiveGift(String mailId) {
        return mTask.receiveGift(mailId)
                .map(yxHttpResult -> {
                    if (!yxHttpResult.isSuccess()) {
                        // The failure message is shown here inside map, so subscribers only ever
                        // receive false.
                        yxHttpResult.showMessage(mView.getContext());
                    }
                    return yxHttpResult.isSuccess();
                });
    }
}
