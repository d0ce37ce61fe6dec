/*
 * Wraps the tutoring-related network calls and the flow that opens the tutoring app or offers to
 * download it. The constructor creates the config, activity and app-version service proxies. Most
 * public methods return Flowables already composed with YxSchedulers.applySchedulers, for callers
 * to subscribe to. launchFuDao tries to start the app through an intent. When no activity answers,
 * it calls requestVersionInfo, which fetches version data and shows a download dialog; that dialog
 * asks for storage permissions before it starts DownloadTask.
 */
package com.allalix.hfs.fudao;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.allalix.hfs.DownloadTask;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.permission.callback.OnGrantedListener;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.activities.ActivityService;
import com.allalix.yxrequest.activities.entity.FollowerPhone;
import com.allalix.yxrequest.activities.entity.PopContentEntity;
import com.allalix.yxrequest.activities.request.FuDaoDataReq;
import com.allalix.yxrequest.appvm.AppVmService;
import com.allalix.yxrequest.appvm.entity.VersionInfo;
import com.allalix.yxrequest.config.ConfigService;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.config.entity.FuDaoTabData;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class FuDaoTask {

    private ConfigService configService;
    private ActivityService activityService;
    private AppVmService appVmService;

    public FuDaoTask(){
        configService = ServiceCreator.create(ConfigService.class);
        activityService = ServiceCreator.create(ActivityService.class);
        appVmService = ServiceCreator.create(AppVmService.class);
    }


    /**
     * Nothing is requested until a caller subscribes, as with every Flowable returned here.
     */
    public Flowable<YxHttpResult<FollowerPhone>> getFollowerPhone(){
        return  activityService
                .getFollowerPhone()
                .compose(YxSchedulers.applySchedulers());
    }


    public Flowable<YxHttpResult<FuDaoTabData>> getFuDaoTabData(){
        return configService
                .getFuDaoTabData("")
                .compose(YxSchedulers.applySchedulers());

    }

    public Flowable<YxHttpResult<PopContentEntity>> getPopContent() {
        return activityService
                .getPopupContent()
                .compose(YxSchedulers.applySchedulers());
    }

    /**
     * context is cast to FragmentActivity for the permission request, so it must be one; the
     * download starts only after both storage permissions are granted, using the URL from the
     * given VersionInfo.
     */
    private void showDownloadDialog(final Context context, final VersionInfo info) {
        DialogUtil.buildMessageDialog(context, "即将为您下载好分数辅导")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.download, (dialog, which) -> {

                    final OnGrantedListener listener = () -> new DownloadTask(context, true, null).execute(info.getDownLoadURL());

                    PermissionUtil.Companion
                            .with((FragmentActivity) context)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onGranted(()->{
                                listener.onGranted();
                                return Unit.INSTANCE;
                            });
                })
                .create()
                .show();
    }


    public Flowable<YxHttpResult> submitFuDaoData(FuDaoDataReq req){
        return  activityService
                .submitDiversionData(req)
                .compose(YxSchedulers.applySchedulers());
    }


    /**
     * Unlike the other getters, this Flowable gets no scheduler transformer here;
     * requestVersionInfo adds it. The query sends deviceType android, appVersion 0, pageType 0 and
     * the device SDK level as a string, such as "28".
     */
    public Flowable<YxHttpResult<VersionInfo>> getVersionInfo(String packageName) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceType", "android");
        map.put("appVersion", 0);
        map.put("pageType", 0);
        map.put("systemVersion", "" + Build.VERSION.SDK_INT);
        return appVmService.getVersionInfo(packageName, map);
    }

    public void launchFuDao(BaseActivity activity) {
        // When the shield check returns true, the launch stops before any intent is built.
        if (ShieldUtil.checkKedaShield(activity)) {
            return;
        }
        String packageName = "";
        boolean isTeacher = CommonUtils.isTeacher(activity);
        try {
            if (isTeacher) {
                packageName = "";
            } else {
                packageName = "";
            }
            // The chosen string becomes the intent's action, and FLAG_ACTIVITY_NEW_TASK starts the
            // target in its own task.
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (isTeacher) {
                packageName = "";
            } else {
                packageName = "";
            }
            new FuDaoTask().requestVersionInfo(activity, packageName);
        }
    }

    private void requestVersionInfo(BaseActivity activity, String packageName) {
        // The subscription is handed to the activity through addDisposable, which then owns its
        // disposal.
        activity.addDisposable(getVersionInfo(packageName)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<VersionInfo>>() {
                    @Override
                    public void onResult(YxHttpResult<VersionInfo> entity) {
                        // Code 0 opens the download dialog with the returned VersionInfo; any
                        // other code shows a toast instead.
                        if (entity.getCode() == 0) {
                            showDownloadDialog(activity, entity.getData());
                        } else {
                            ToastUtils.showToast(activity, "");
                        }
                    }
                }));
    }


    public Flowable<YxHttpResult<ControlConfig>> getControlConfig() {
        return configService
                .getControlConfig()
                .map(result -> {
                    // cache the control config locally once it is fetched successfully
                    if (result.isSuccess()) {
                        HfsCommonPref.saveControlConfig(result.getData());
                    }
                    return result;
                })
                .compose(YxSchedulers.applySchedulers());
    }

}
