/*
 * Declares the contracts between activity screens and their presenters: a prize-loading request,
 * the view callback that receives the prize list, and a review request by grade.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.activities.entity.Prize;

import java.util.List;

public interface ActivityContract {
    interface PrizePresenter {
        void loadPrizes();
    }

    interface PrizeView extends BaseView {
        void showPrizes(List<Prize> prizeList);
    }

    interface RecentReviewPresenter {
        void loadReview(int gradeId);
    }
}
