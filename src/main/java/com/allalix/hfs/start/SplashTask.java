/*
 * Sends user-center and external login/registration requests and returns them as Flowables for
 * callers to subscribe to. Both service proxies are created as fields and shared by all methods.
 * The snapshot request also caches successful data in HfsCommonPref, while the login and register
 * methods only build a request entity and apply YxSchedulers.applySchedulers().
 */
package com.allalix.hfs.start;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.external.ExternalService;
import com.allalix.yxrequest.external.entity.ExternalLoginEntity;
import com.allalix.yxrequest.external.entity.LoginEntity;
import com.allalix.yxrequest.external.entity.RegLoginEntity;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class SplashTask {
    /**
     * Each SplashTask instance creates its own pair of service proxies through ServiceCreator.
     */
    private UserCenterService userCenterService = ServiceCreator.create(UserCenterService.class);
    private ExternalService externalService = ServiceCreator.create(ExternalService.class);

    public Flowable<YxHttpResult<UserSnapshot>> fetchUserSnapshot() {
        // Runs the request on the Schedulers.io() scheduler and maps each result through unchanged,
        // so callers get the server result whether or not it was cached; no scheduler is applied
        // for delivering the result here, unlike the login methods.
        return userCenterService.getUserSnapshot().subscribeOn(Schedulers.io()).map(result -> {
            // Caches the snapshot when the request succeeded
            if (result.isSuccess()) {
                UserSnapshot data = result.getData();
                if (data != null) {
                    // If a successful result carries null data, the previously cached snapshot is
                    // left unchanged.
                    HfsCommonPref.setUserSnapshot(data);
                }
            }
            return result;
        });
    }

    /**
     * externalLogin and quickLogin build the same LoginEntity from param and differ only in the
     * service endpoint they call.
     */
    public Flowable<YxHttpResult<ExternalLoginEntity>> externalLogin(String param) {
        LoginEntity entity = new LoginEntity();
        entity.setParam(param);
        return externalService.externalLogin(entity).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<ExternalLoginEntity>> quickLogin(String param) {
        LoginEntity entity = new LoginEntity();
        entity.setParam(param);
        return externalService.quickLogin(entity).compose(YxSchedulers.applySchedulers());
    }

    /**
     * All three values go together in one RegLoginEntity to regLogin, and the result has the same
     * ExternalLoginEntity type as the login calls.
     */
    public Flowable<YxHttpResult<ExternalLoginEntity>> register(String session,
                                                                String phone,
                                                                String captcha) {
        RegLoginEntity entity = new RegLoginEntity();
        entity.setSession(session);
        entity.setPhone(phone);
        entity.setCaptcha(captcha);
        return externalService.regLogin(entity).compose(YxSchedulers.applySchedulers());
    }
}
