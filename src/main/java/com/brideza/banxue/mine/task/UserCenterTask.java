/*
 * Exposes user-center requests as Flowables, each passed through YxSchedulers.applySchedulers().
 * Three methods forward to the injected UserCenterService, while the book profile comes from a
 * separate task class.
 */
package com.brideza.banxue.mine.task;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.MemberUseInfo;
import com.allalix.yxrequest.userCenter.request.CustomProfileReq;

import io.reactivex.Flowable;

public class UserCenterTask {

    private UserCenterService userCenterService;

    /**
     * The service must come from the caller, because this class has no default constructor.
     */
    public UserCenterTask(UserCenterService userCenterService) {
        this.userCenterService = userCenterService;
    }

    public Flowable<YxHttpResult<BookProfileReq>> getBookProfile() {
        // Builds a new com.allalix.user.mine.task.UserCenterTask on every call and ignores the
        // injected service.
        return new com.allalix.user.mine.task.UserCenterTask().getBookProfile()
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<MemberUseInfo>> getMemberUseInfo() {
        return userCenterService.getMemberUseInfo()
                .compose(YxSchedulers.applySchedulers());
    }

    /**
     * getUserProfile and saveCustomProfile return a raw YxHttpResult, so their signatures do not
     * fix the payload type for callers.
     */
    public Flowable<YxHttpResult> getUserProfile() {
        return userCenterService.getUserProfile()
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult> saveCustomProfile(CustomProfileReq reg) {
        return userCenterService.saveCustomProfile(reg)
                .compose(YxSchedulers.applySchedulers());
    }
}
