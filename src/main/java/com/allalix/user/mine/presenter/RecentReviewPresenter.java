/*
 * Loads the member review for a grade and shows it on the member center view, wrapping the request
 * in a progress indicator. Although the class implements the activity contract, its view type
 * comes from the user center contract.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.activities.ActivityService;
import com.allalix.yxrequest.activities.entity.MemberReview;

public class RecentReviewPresenter extends BasePresenter implements ActivityContract.RecentReviewPresenter {
    private ActivityService activityService;
    private UserCenterContract.MemberCenterView view;

    public RecentReviewPresenter(UserCenterContract.MemberCenterView memberCenterView){
        super(memberCenterView.getPresenterHost());
        view = memberCenterView;

        activityService = ServiceCreator.create(ActivityService.class);
    }

    @Override
    public void loadReview(int gradeId) {
        // showProgress is called before subscribing. dismissProgress sits in doFinally ahead of
        // the result checker, so it runs on completion, error or cancellation.
        view.showProgress();
        addDisposable(activityService.getMemberReview(gradeId).compose(YxSchedulers.applySchedulers()).doFinally(() -> {
            view.dismissProgress();
        }).compose(YxResultChecker.resultTransformer(true)).subscribeWith(new YxSubscriber<YxHttpResult<MemberReview>>() {
            @Override
            public void onResult(YxHttpResult<MemberReview> memberReviewYxHttpResult) {
                // The data is forwarded without a null check.
                view.showMemberReview(memberReviewYxHttpResult.getData());
            }
        }));
    }
}
