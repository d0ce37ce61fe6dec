package com.allalix.hfs.start;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.feed.HomeConfigsTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean;

import java.util.Objects;

public class SplashPresenter implements SplashContract.Presenter{

    private SplashContract.View view;
    private HomeConfigsTask homeConfigsTask;
    public SplashPresenter(SplashContract.View view){
        this.view = view;
        homeConfigsTask = new HomeConfigsTask();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void loadHomeConfig() {
        view.addDisposable(homeConfigsTask.fetchStudyRoom()
                .a(YxSchedulers.switchSchedulers())
                .a(() -> view.hideProgress())
                .e(new YxSubscriber<YxHttpResult<StudyRoomBean>>(){
                    @Override
                    public void onCallback(YxHttpResult<StudyRoomBean> studyRoomBeanYxHttpResult) {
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

    @Override
    public void handleMessage(String param) {

    }

}
