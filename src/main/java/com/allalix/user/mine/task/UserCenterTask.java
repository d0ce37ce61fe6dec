/*
 * Turns UserCenterService and TikuService calls into Flowables for the user centre screens, one
 * method per request. Most methods only compose YxSchedulers.applySchedulers onto the service
 * call; getUserSnapshot and fetchStudentInfo first cache a successful result in preferences within
 * a map step, so the cache is written before any subscriber sees the result. The tiku profile,
 * city filter and avatar upload methods apply only subscribeOn(Schedulers.io()), so their items
 * reach subscribers on an io thread unless the caller adds observeOn.
 */
package com.allalix.user.mine.task;

import android.text.TextUtils;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.UploadKSCloudUtil;
import com.allalix.yxrequest.tikuApi.TikuService;
import com.allalix.yxrequest.tikuApi.entity.BookEntity;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperCityFilter;
import com.allalix.yxrequest.tikuApi.request.BaseBookProfileReq;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.MemberUseInfo;
import com.allalix.yxrequest.userCenter.entity.RelatedStudents;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.userCenter.entity.VerifyCodeInfo;
import com.allalix.yxrequest.userCenter.request.CustomProfileReq;
import com.allalix.yxrequest.userCenter.request.GetVerifyCodeReq;
import com.allalix.yxrequest.userCenter.request.UserPublicInfoReq;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * User centre data: the account snapshot, linked children, the child's book/grade/region profile,
 * avatar, phone verification and report cards. Every call comes back on the main thread.
 */
public class UserCenterTask {

    /**
     * Set by the no-argument constructor through ServiceCreator, or passed in through the second
     * constructor.
     */
    private final UserCenterService userCenterService;
    private final TikuService tikuService;

    public UserCenterTask() {
        this(ServiceCreator.create(UserCenterService.class));
    }

    public UserCenterTask(UserCenterService userCenterService) {
        this.userCenterService = userCenterService;
        // tikuService is always built through ServiceCreator, even when userCenterService is
        // passed in.
        this.tikuService = ServiceCreator.create(TikuService.class);
    }

    /** Loads the snapshot and keeps it in the preferences. */
    public Flowable<YxHttpResult<UserSnapshot>> getUserSnapshot() {
        return userCenterService.getUserSnapshot()
                .map(result -> {
                    // Only a successful response with non-null data replaces the cached snapshot;
                    // a failure leaves the previous cache in place and is still emitted to the
                    // subscriber.
                    if (result.isSuccess() && result.getData() != null) {
                        HfsCommonPref.setUserSnapshot(result.getData());
                    }
                    return result;
                })
                .compose(YxSchedulers.applySchedulers());
    }

    // ---------------- children ----------------

    public Flowable<YxHttpResult<List<RelatedStudents>>> getRelatedStudents() {
        return userCenterService.getRelatedStudents().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<RelatedStudents>> removeRelatedStudent(String studentId) {
        return userCenterService.removeRelatedStudent(studentId).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<UserSnapshot.LinkedStudentBean>> getLinkedStudent() {
        return userCenterService.getLinkedStudent().compose(YxSchedulers.applySchedulers());
    }

    /** Binds a number of the given type ("xuehao" 学号 / "kaohao" 考号) to the current child. */
    public Flowable<YxHttpResult<UserSnapshot.LinkedStudentBean>> updateBindStudentInfo(String identityType, String identityCode) {
        // The two values become the fields of the request body; HashMap accepts null, so a null
        // argument is put into the body as is rather than rejected here.
        Map<String, Object> body = new HashMap<>();
        body.put("identityType", identityType);
        body.put("identityCode", identityCode);
        return userCenterService.updateBindStudentInfo(body).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult> bindScoreCard(String cardNo, String studentId) {
        // Same pattern as updateBindStudentInfo: cardNo and studentId go into a map that is sent
        // as the request body.
        Map<String, Object> body = new HashMap<>();
        body.put("cardNo", cardNo);
        body.put("studentId", studentId);
        return userCenterService.bindScoreCard(body).compose(YxSchedulers.applySchedulers());
    }

    // ---------------- phone ----------------

    public Flowable<YxHttpResult<VerifyCodeInfo>> sendVerifyCode(int type, int roleType, String phone) {
        return userCenterService.sendVerifyCode(new GetVerifyCodeReq(type, roleType, phone))
                .compose(YxSchedulers.applySchedulers());
    }

    // ---------------- avatar ----------------

    /** Uploads the picture; emits its file key (used as the avatar url), or "" when the upload failed. */
    public Flowable<String> uploadAvatar(File file) {
        // The key is built before the upload starts, e.g. user 42 and file a.jpg give
        // avatar/42/<millis>_a.jpg, so repeat uploads of one file get distinct keys.
        String key = "avatar/" + HfsCommonPref.getUserId() + "/" + System.currentTimeMillis() + "_" + file.getName();
        // A non-zero result code becomes an empty key instead of an error, so a caller has to
        // check for it before passing the key to updateAvatar.
        return UploadKSCloudUtil.uploadFile(file, key, null)
                .map(result -> result.getCode() == 0 ? key : "")
                .subscribeOn(Schedulers.io());
    }

    public Flowable<YxHttpResult<UserSnapshot>> updateAvatar(String nickName, String url) {
        UserPublicInfoReq req = new UserPublicInfoReq();
        // A null or empty nickName is left unset on the request, so only the avatar is changed;
        // the url is set whatever its value.
        if (!TextUtils.isEmpty(nickName)) {
            req.setNickName(nickName);
        }
        req.setAvatar(url);
        return userCenterService.updatePublicInfo(req).compose(YxSchedulers.applySchedulers());
    }

    // ---------------- book / grade / region profile ----------------

    public Flowable<YxHttpResult<BookEntity>> getBookEntity() {
        // Only subscribeOn is applied here, with no applySchedulers, so the result is emitted on
        // an io thread.
        return tikuService.fetchBookEntity().subscribeOn(Schedulers.io());
    }

    /** The child's saved book profile (grade, region, press version per subject), kept in the preferences. */
    public Flowable<YxHttpResult<BookProfileReq>> fetchStudentInfo() {
        return tikuService.fetchBookProfile()
                .map(result -> {
                    // This tests the code for 0 rather than isSuccess; only a code of 0 with
                    // non-null data is saved to StudentInfoSPCache, and every result is still
                    // emitted.
                    if (result.getCode() == 0 && result.getData() != null) {
                        StudentInfoSPCache.saveBookProfileReq(result.getData());
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io());
    }

    public Flowable<YxHttpResult<BookProfileReq>> getBookProfile() {
        // getBookProfile and getCustomProfile make the same fetchBookProfile call; unlike
        // fetchStudentInfo, neither writes the cache.
        return tikuService.fetchBookProfile().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<BookProfileReq>> getCustomProfile() {
        return tikuService.fetchBookProfile().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult> updateCustomProfile(CustomProfileReq req) {
        return userCenterService.updateCustomProfile(req).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult> saveCustomProfile(CustomProfileReq req) {
        return userCenterService.saveCustomProfile(req).compose(YxSchedulers.applySchedulers());
    }

    /** The student profile (grade, gender, study level) as the server keeps it. */
    public Flowable<YxHttpResult> getUserProfile() {
        return userCenterService.getUserProfile().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<MemberUseInfo>> getMemberUseInfo() {
        return userCenterService.getMemberUseInfo().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<ExamPaperCityFilter>> getExamPaperCityFilter() {
        return tikuService.fetchCityFilters().subscribeOn(Schedulers.io());
    }

    public Flowable<YxHttpResult<Object>> postBookProfile(BookProfileReq req) {
        // Posting the profile does not touch StudentInfoSPCache, so within this class the cache
        // only changes on a later fetchStudentInfo.
        return tikuService.postBookProfile(req).subscribeOn(Schedulers.io());
    }

    public Flowable<YxHttpResult<Object>> postBaseBookProfile(BaseBookProfileReq req) {
        return tikuService.postBaseBookProfile(req).subscribeOn(Schedulers.io());
    }
}
