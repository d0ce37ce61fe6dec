/*
 * Pairs a review view, which receives a first page or an appended page, with a presenter that
 * loads a first page or the page after an anchor id.
 */
package com.allalix.user.member.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.activities.entity.MemberReview;

public interface ReviewContract {
    interface UseReviewView extends BaseView {
        void showReview(MemberReview memberReview);
        void appendReviews(MemberReview memberReview);
    }
    interface Presenter{
        void loadReviews(int functionPoint, int pageSize);
        void loadMoreReviews(int functionPoint,int pageSize,String lastId);
    }
}
