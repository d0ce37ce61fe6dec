/*
 * Presenter for the splash flow. loadHomeConfig asks the server for the study room and sends the
 * view to the home page when a room id comes back, or to showAd otherwise. login signs in a user
 * handed over by a partner app, stores the session, then loads the user snapshot and the login
 * data in turn before sending the view home. Every request is registered with the view through
 * addDisposable.
 */
package com.allalix.hfs.start;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.feed.HomeConfigsTask;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.yxrequest.external.entity.ExternalLoginEntity;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean;
import com.allalix.user.CompanionUserTask;
import com.allalix.yxrequest.companionUser.entity.LoginRespData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class SplashPresenter implements SplashContract.Presenter{

    private SplashContract.View view;
    private HomeConfigsTask homeConfigsTask;
    public SplashPresenter(SplashContract.View view){
        this.view = view;
        homeConfigsTask = new HomeConfigsTask();
        // Injects any router-annotated fields of this presenter.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void loadHomeConfig() {
        // Registered with the view so it is disposed with the screen; hideProgress runs on success
        // and on error alike.
        view.addDisposable(homeConfigsTask.fetchStudyRoom()
                .compose(YxSchedulers.switchSchedulers())
                .doFinally(() -> view.hideProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<StudyRoomBean>>(){
                    @Override
                    public void onCallback(YxHttpResult<StudyRoomBean> studyRoomBeanYxHttpResult) {
                        // Only a result with data and a non-empty room id shows the home page;
                        // missing data or an empty id falls to showAd.
                        if(studyRoomBeanYxHttpResult.haveData()){
                            if (!(TextUtils.isEmpty(Objects.requireNonNull(studyRoomBeanYxHttpResult.getData()).getRoomId()))){
                                view.showHomePage();
                            }else {
                                view.showAd();
                            }
                        }else {
                            view.showAd();
                        }
                    }
                }
                ));
    }

    /**
     * Signs in the user a partner app handed over (its launch parameters): on success the
     * session is stored and the home opens; an account without a phone must bind one first; any
     * failure leads to the login screen.
     */
    public void login(String params) {
        view.addDisposable(new SplashTask().externalLogin(params)
                .subscribeWith(new YxSubscriber<YxHttpResult<ExternalLoginEntity>>() {
                    @Override
                    public void onResult(YxHttpResult<ExternalLoginEntity> result) {
                        ExternalLoginEntity data = result.getData();
                        // A failed call or missing data shows the server's message and goes to
                        // login.
                        if (!result.isSuccess() || data == null) {
                            view.showMessage(result.getMessage());
                            view.goToLogin();
                            return;
                        }
                        // No user id but a session id means the account must bind a phone first;
                        // the session is passed on for that.
                        if (TextUtils.isEmpty(data.getUserId()) && !TextUtils.isEmpty(data.getSeesionId())) {
                            view.goToWeChatBindPhone(data.getSeesionId());
                            return;
                        }
                        // The ids and the login flag are stored, and the DAO session reset, before
                        // the follow-up requests start. The snapshot's result is ignored by
                        // flatMap; it only has to succeed before the login data is fetched.
                        CommonSPCache.saveUserId(data.getUserId());
                        CommonSPCache.saveStudentId(data.getStudentId());
                        HfsApp.setIsLogin(true);
                        HfsApp.resetDaoSession();
                        // the user snapshot (membership, bound child) and the login data (grade, region) are loaded before the home opens
                        view.addDisposable(new SplashTask().fetchUserSnapshot()
                                .flatMap(r -> new CompanionUserTask().getLoginData())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new YxSubscriber<YxHttpResult<LoginRespData>>() {
                                    @Override
                                    public void onResult(YxHttpResult<LoginRespData> loginData) {
                                        // Login data is saved only when it came back complete; the
                                        // home opens either way.
                                        if (loginData.isSuccess() && loginData.getData() != null) {
                                            HfsCommonPref.saveLoginResp(loginData.getData());
                                        }
                                        view.goToMain();
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // A failure in either follow-up request sends the user to
                                        // login, even though the ids and login flag are already
                                        // stored.
                                        super.onError(t);
                                        view.goToLogin();
                                    }
                                }));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error of the sign-in request itself also leads to login.
                        super.onError(t);
                        view.goToLogin();
                    }
                }));
    }

    @Override
    public void handleMessage(String param) {

    }

}
