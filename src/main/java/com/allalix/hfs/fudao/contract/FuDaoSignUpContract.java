/*
 * Pairs a sign-up presenter with its view: the presenter loads a follower phone and submits the
 * sign-up fields with an activity id, and the view has two result callbacks that each carry that
 * same activity id.
 */
package com.allalix.hfs.fudao.contract;

import com.allalix.hfs.base.BaseView;
import com.allalix.hfs.fudao.FuDaoActivityId;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.activities.entity.PopContentEntity;

public interface FuDaoSignUpContract {

    interface FuDaoSignUpBasePresenter {
        void loadFollowerPhone();
        void signUp(String studentName, String grade, String phone, String subject, FuDaoActivityId activityId, String examId);
    }

    interface FuDaoSignUpView extends BaseView{
        void showSignUpResult(YxHttpResult yxHttpResult, FuDaoActivityId activityId);
        void showPopContent(PopContentEntity popContentEntity, FuDaoActivityId activityId);
    }
}
