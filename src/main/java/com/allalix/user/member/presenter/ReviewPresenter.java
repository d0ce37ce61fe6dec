/*
 * Fetches function-point reviews through ActivityService and forwards results to the UseReviewView
 * it was built with. loadReviews requests a first page and feeds showReview. loadMoreReviews
 * requests the page after lastId and feeds appendReviews. Each subscription is handed to
 * addDisposable.
 */
package com.allalix.user.member.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.activities.ActivityService;
import com.allalix.yxrequest.activities.entity.MemberReview;

public class ReviewPresenter extends BasePresenter implements ReviewContract.Presenter {
    ReviewContract.UseReviewView view;
    private ActivityService activityService;

    /**
     * The view supplies the context passed to BasePresenter, so it must be non-null here.
     */
    public ReviewPresenter(ReviewContract.UseReviewView view) {
        super(view.getPresenterContext());
        this.view = view;
        activityService = ServiceCreator.create(ActivityService.class);
    }

    @Override
    public void loadReviews(int functionPoint, int pagesize) {
        addDisposable(activityService.getFunctionCommentListByPoint(functionPoint, pagesize)
                .compose(YxSchedulers.applySchedulers())
                .compose(YxResultChecker.checkResult(true))
                .subscribeWith(new YxSubscriber<YxHttpResult<MemberReview>>() {
                    @Override
                    public void onResult(YxHttpResult<MemberReview> memberListYxHttpResult) {
                        // Only a non-null, successful result reaches the view. Any other outcome
                        // leaves the view without a callback, so its refresh indicator is not
                        // finished by this code.
                        if (memberListYxHttpResult != null && memberListYxHttpResult.isSuccess()) {
                            view.showReview(memberListYxHttpResult.getData());
                        }
                    }
                }));
    }

    @Override
    public void loadMoreReviews(int functionPoint, int pageSize,String lastId) {
        addDisposable(activityService.getFunctionCommentListByAnchor(functionPoint,pageSize,lastId)
                .compose(YxSchedulers.applySchedulers())
                .compose(YxResultChecker.checkResult(true))
                .subscribeWith(new YxSubscriber<YxHttpResult<MemberReview>>() {
                    @Override
                    public void onResult(YxHttpResult<MemberReview> memberReviewYxHttpResult) {
                        // Same rule as loadReviews, but the data is routed to appendReviews.
                        if (memberReviewYxHttpResult != null && memberReviewYxHttpResult.isSuccess()) {
                            view.appendReviews(memberReviewYxHttpResult.getData());
                        }
                    }
                }));

    }
}
