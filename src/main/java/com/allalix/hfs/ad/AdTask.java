/*
 * Builds the ad-server requests of the app. getAds picks the project by client kind and reads the
 * user, tag, school and grade from the preference caches at call time, so each call follows the
 * current sign-in; its caller applies the schedulers, while receiveKbReward applies them itself.
 */
package com.allalix.hfs.ad;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.ad.AdService;
import com.allalix.yxrequest.config.entity.AdData;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Requests for the app's own ad server: the ads planned for one ad slot for the current user.
 */
public class AdTask {

    /** Ad project of the parent app / the student app. */
    private static final String PARENT_PROJECT_ID = "YOUR_PARENT_PROJECT_ID";
    private static final String STUDENT_PROJECT_ID = "YOUR_STUDENT_PROJECT_ID";
    /**
     * Passed with the fixed 0 before it in every ad request; getAds offers callers no way to
     * change either.
     */
    private static final int DEFAULT_LIMIT = 10;

    /**
     * Created once per AdTask and reused by every getAds call.
     */
    private final AdService adService = ServiceCreator.create(AdService.class);

    /** The ads of the slot, for the user, school and grade signed in. */
    public Flowable<YxHttpResult<List<AdData>>> getAds(int slotId) {
        String projectId = HfsApp.getInstance().isStudentClient() ? STUDENT_PROJECT_ID : PARENT_PROJECT_ID;
        return adService.fetchAdData(CommonSPCache.getUserId(), projectId, String.valueOf(slotId), 0, DEFAULT_LIMIT,
                StudentInfoSPCache.getUserTag(), StudentInfoSPCache.getSchoolId(), StudentInfoSPCache.getStudentGrade());
    }

    /** Claims the reward package shown by the reward popup. */
    public Flowable<YxHttpResult> receiveKbReward() {
        // Unlike getAds, the returned Flowable already has the schedulers applied, so callers need
        // not compose them again.
        return ServiceCreator.create(com.allalix.yxrequest.userCenter.UserCenterService.class).receiveKbReward()
                .compose(com.allalix.networkmodule.rx.YxSchedulers.applySchedulers());
    }
}
