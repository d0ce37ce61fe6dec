/*
 * Requests the prize list directly from the activity service, with no task layer in between, and
 * forwards the data to the prize view. The stream is switched to the shared schedulers before the
 * result checker is applied.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.activities.ActivityService;
import com.allalix.yxrequest.activities.entity.Prize;

import java.util.List;

public class PrizePresenter extends BasePresenter implements ActivityContract.PrizePresenter {
    private ActivityService activityService;

    private ActivityContract.PrizeView view;

    public PrizePresenter(ActivityContract.PrizeView prizeView){
        super(prizeView.getPresenterHost());
        view = prizeView;

        activityService = ServiceCreator.create(ActivityService.class);
    }
    @Override
    public void loadPrizes() {
        addDisposable(activityService.getPrizes().compose(YxSchedulers.applySchedulers()).compose(YxResultChecker.resultTransformer(true)).subscribeWith(new YxSubscriber<YxHttpResult<List<Prize>>>() {
            @Override
            public void onResult(YxHttpResult<List<Prize>> listYxHttpResult) {
                // getData() is passed on as it is, so a null list reaches showPrizes unchanged.
                view.showPrizes(listYxHttpResult.getData());
            }
        }));
    }
}
