/*
 * Loads avatar choices and updates the current avatar through a MineTask built on
 * UserCenterService. Unlike the payment presenters, it does not extend BasePresenter: the view is
 * injected later through setView, and each subscription is registered with view.addDisposable.
 * Both methods call showProgress before subscribing and rely on doFinally to hide it. Each
 * response is checked with haveData instead of YxResultChecker.
 */
package com.allalix.hfs.mine.presenter;

import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.hfs.mine.task.MineTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.UserAvatarListEntity;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

public class MineAvatarPresenter implements UserCenterContract.MineAvatarPresent {

    private UserCenterContract.MineAvatarView view;
    private MineTask mineTask;

    /**
     * Only the task is created here, and view stays null until setView runs. setView must
     * therefore be called before loadAvatars or updateAvatar, which dereference the view straight
     * away.
     */
    public MineAvatarPresenter() {
        mineTask = new MineTask(ServiceCreator.create(UserCenterService.class));
    }

    public void setView(UserCenterContract.MineAvatarView view) {
        this.view = view;
    }

    @Override
    public void loadAvatars() {
        view.showProgress();
        // doFinally runs on completion, on error and on disposal, so the showProgress call above
        // is paired with hideProgress on every path.
        view.addDisposable(mineTask.getUserAvatars()
                .doFinally(() -> view.hideProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<UserAvatarListEntity>>(){
                    @Override
                    public void onResult(YxHttpResult<UserAvatarListEntity> result) {
                        // With data present, the avatar list is taken from the entity. Otherwise
                        // the server message from getMsg goes to showAvatarError.
                        if (result.haveData()){
                            view.showAvatars(result.getData().getAvatars());
                        } else {
                            view.showAvatarError(result.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void updateAvatar(String studentId, String avatar) {
        // The progress indicator is hidden inside onResult and again when the request finishes,
        // so paths that never reach onResult also hide it.
        view.showProgress();
        view.addDisposable(mineTask.updateAvatar(studentId, avatar)
        .doFinally(() -> view.hideProgress())
        .subscribeWith(new YxSubscriber<YxHttpResult<UserSnapshot>>() {
            @Override
            public void onResult(YxHttpResult<UserSnapshot> result) {
                view.hideProgress();
                // A response without data hides the progress and shows nothing else, so the view
                // gets no error callback on this path.
                if (result.haveData()){
                    view.showAvatarUploaded(result.getData().getAvatar());
                }
            }
        }));
    }
}
