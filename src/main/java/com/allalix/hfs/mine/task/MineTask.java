/*
 * Wraps two request services and hands back their Flowable results for the personal-center
 * screens. The no-argument constructor creates only the question service and the other constructor
 * stores only the user-center service, so each instance serves one group: the question lists need
 * the first form, while avatars and user snapshots need the second. The user-center calls pass
 * their stream through YxSchedulers.switchSchedulers() before returning it. The question calls
 * return the service's stream as is.
 */
package com.allalix.hfs.mine.task;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.csQuestion.CSQService;
import com.allalix.yxrequest.csQuestion.entity.CSCommonQuestion;
import com.allalix.yxrequest.csQuestion.entity.CsQuestionType;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.UserAvatarListEntity;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.userCenter.request.UserPublicInfoReq;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 * 数据获取
 */

public class MineTask {

    private CSQService csqService;

    private UserCenterService userCenterService;

    public MineTask() {
        csqService = ServiceCreator.create(CSQService.class);
    }

    public MineTask(UserCenterService userCenterService) {
        this.userCenterService = userCenterService;
    }

    /**
     * 获取常见问题列表
     */
    public Flowable<YxHttpResult<List<CSCommonQuestion>>> getCommonQuestions() {

        return csqService.getCommonQuestions();
    }

    /**
     * 获取问题类型数据
     */
    public Flowable<YxHttpResult<List<CsQuestionType>>> getQuestionTypes() {
        return csqService.getQuestionTypes();
    }


    /**
     * 我的—修改头像，从服务器获取头像列表
     */
    public Flowable<YxHttpResult<UserAvatarListEntity>>  getUserAvatars(){
        return userCenterService.getUserAvatars().compose(YxSchedulers.switchSchedulers());
    }


    /**
     * 我的—修改头像：把选中的头像保存为用户的公开信息，返回更新后的用户信息
     */
    public Flowable<YxHttpResult<UserSnapshot>> updateAvatar(String studentId, String avatar) {
        // The request carries only the chosen avatar before it is sent as the public-info update.
        UserPublicInfoReq req = new UserPublicInfoReq();
        req.setAvatar(avatar);
        return userCenterService.updatePublicInfo(req).compose(YxSchedulers.switchSchedulers());
    }

    /**
     * 获取用户各业务线开通状况
     */
    public Flowable<YxHttpResult<UserSnapshot>>  getUserSnapshot(String title,String key){
        // The map holds exactly one entry built from the two arguments, and the caller chooses
        // both the parameter name and its value; for example getUserSnapshot("k", "v") sends
        // {k=v}.
        Map<String, String> params = new HashMap<>();
        params.put(title, key);
        return userCenterService
                .getUserSnapshot(params)
                .compose(YxSchedulers.switchSchedulers());

    }
}
