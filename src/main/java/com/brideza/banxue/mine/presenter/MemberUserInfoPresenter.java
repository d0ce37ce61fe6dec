/*
 * Loads member usage information and passes it to a MemberCenterView, the same view type
 * GetLastExamIdPresenter reports to. The request goes through YxResultChecker.checkResult(true)
 * before reaching the subscriber, and the view is only updated when the response carries data.
 */
package com.brideza.banxue.mine.presenter;

import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.MemberUseInfo;

public class MemberUserInfoPresenter extends BasePresenter implements
        UserCenterContract.MemberUserInfoPresenter {


    private UserCenterContract.MemberCenterView view;

    private UserCenterTask task;

    public MemberUserInfoPresenter(UserCenterContract.MemberCenterView view) {
        super(view.getOwner());
        this.view = view;
        // Built from a ServiceCreator service, as in GetCustomProfilePresenter and
        // UpdateCustomProfilePresenter.
        task = new UserCenterTask(ServiceCreator.create(UserCenterService.class));
    }

    @Override
    public void loadMemberUserInfo() {
        addDisposable(task.getMemberUseInfo().compose(YxResultChecker.checkResult(true)).subscribeWith(new YxSubscriber<YxHttpResult<MemberUseInfo>>() {
            @Override
            public void onResult(YxHttpResult<MemberUseInfo> memberUseInfoYxHttpResult) {
                MemberUseInfo info = memberUseInfoYxHttpResult.getData();
                // A null payload leaves the view untouched, so the screen keeps whatever it showed
                // before.
                if (info != null) {
                    view.showMemberUseInfo(info);
                }
            }
        }));
    }
}
