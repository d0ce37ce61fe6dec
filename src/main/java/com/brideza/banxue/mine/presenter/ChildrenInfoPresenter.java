/*
 * Fetches a user's linked-student data through a UserCenterTask built with its no-argument
 * constructor and forwards each result to the ChildrenInfoView given at construction. Each of the
 * four public methods starts one independent request, hands the subscription to addDisposable from
 * BasePresenter, and calls one view method from onResult. The calls share nothing but the view and
 * task fields, so they may be made in any order.
 */
package com.brideza.banxue.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.yxrequest.userCenter.entity.RelatedStudents;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

import java.util.List;

public class ChildrenInfoPresenter extends BasePresenter implements
        UserCenterContract.ChildrenInfoPresenter {

    private UserCenterContract.ChildrenInfoView view;

    private UserCenterTask task;

    /**
     * view.getOwner() is read before the field is set, so a null view fails here rather than later
     * inside a callback.
     */
    public ChildrenInfoPresenter(UserCenterContract.ChildrenInfoView view) {
        super(view.getOwner());
        this.view = view;
        task = new UserCenterTask();
    }

    @Override
    public void loadChildrenInfo() {
        addDisposable(task.getRelatedStudents().subscribeWith(new YxSubscriber<YxHttpResult<List<RelatedStudents>>>() {
            @Override
            public void onResult(YxHttpResult<List<RelatedStudents>> result) {
                // Only the list request checks haveData(); when it is false the view is not called
                // at all, whereas the other three methods pass getData() on even when it is null.
                if (result.haveData()) {
                    view.showChildren(result.getData());
                }
            }
        }));
    }

    @Override
    public void removeChild(String studentId) {
        addDisposable(task.removeRelatedStudent(studentId).subscribeWith(new YxSubscriber<YxHttpResult<RelatedStudents>>() {
            @Override
            public void onResult(YxHttpResult<RelatedStudents> result) {
                // Removal reports the single RelatedStudents in the response through showChild,
                // not a refreshed list.
                view.showChild(result.getData());
            }
        }));
    }

    @Override
    public void loadRelatedStudents(){
        addDisposable(task.getLinkedStudent().subscribeWith(new YxSubscriber<YxHttpResult<UserSnapshot.LinkedStudentBean>>() {
            @Override
            public void onResult(YxHttpResult<UserSnapshot.LinkedStudentBean> result) {
                view.showLinkedStudent(result.getData());
            }
        }));
    }

    @Override
    public void loadUserSnapshot() {
        addDisposable(task.getUserSnapshot().subscribeWith(new YxSubscriber<YxHttpResult<UserSnapshot>>() {
            @Override
            public void onResult(YxHttpResult<UserSnapshot> result) {
                view.showUserSnapshot(result.getData());
            }
        }));
    }
}
