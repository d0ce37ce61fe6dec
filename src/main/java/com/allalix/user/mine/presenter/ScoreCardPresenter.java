/*
 * Binds a score card number to the current student, taking the student id from HfsCommonPref. It
 * then either reports success to the view or shows the server's message.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.task.UserCenterTask;

public class ScoreCardPresenter extends BasePresenter implements PaymentContract.ScoreCardPresenter {
    private UserCenterTask userCenterTask;
    private PaymentContract.ScoreCardView view;
    public ScoreCardPresenter(PaymentContract.ScoreCardView view){
        super(view.getPresenterHost());

        this.view = view;

        userCenterTask = new UserCenterTask();
    }

    @Override
    public void bindScoreCard(String cardNo) {
        // The progress shown here is dismissed in doFinally whatever the outcome.
        view.showProgress();
        addDisposable(userCenterTask.bindScoreCard(cardNo,HfsCommonPref.getStudentId()).doFinally(() -> {
            view.dismissProgress();
        }).subscribeWith(new YxSubscriber<YxHttpResult>(){

            @Override
            public void onResult(YxHttpResult yxHttpResult) {
                // A failed bind never reaches onBindSuccess. Instead, the result displays its own
                // message using the view's context.
                if(yxHttpResult.isSuccess()){
                    view.onBindSuccess();
                }else{
                    yxHttpResult.showMessage(view.getViewContext());
                }
            }
        }));
    }
}
