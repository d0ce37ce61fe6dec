/*
 * Wraps one ConfigService, built through ServiceCreator, and exposes its configuration requests as
 * Flowables. The control and school config calls subscribe on the io scheduler. When the response
 * reports success, they write the payload to preferences and then pass the same result object
 * downstream unchanged. The QQ group and orangemall calls return the service Flowable as it is,
 * with no scheduler or saving added, so their callers choose the threads.
 */
package com.brideza.banxue;

import com.brideza.banxue.utils.PrefUtil;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.config.ConfigService;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.config.entity.OrangemallConfig;
import com.allalix.yxrequest.config.entity.QQGroupInfo;
import com.allalix.yxrequest.config.entity.SchoolConfig;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ConfigTask {

    private ConfigService configService;

    public ConfigTask() {
        // The service is created once per ConfigTask, and all four request methods share it.
        this.configService = ServiceCreator.create(ConfigService.class);
    }

    public Flowable<YxHttpResult<ControlConfig>> getControlConfig(){
       return configService.getControlConfig()
                .subscribeOn(Schedulers.io())
                .map(new Function<YxHttpResult<ControlConfig>, YxHttpResult<ControlConfig>>() {
                    @Override
                    public YxHttpResult<ControlConfig> apply(YxHttpResult<ControlConfig> controlConfigYxHttpResult) throws Exception {
                        // A failed response skips the save, so whatever control config was stored
                        // before is left in place.
                        if (controlConfigYxHttpResult.isSuccess()) {
                            PrefUtil.saveControlConfig(controlConfigYxHttpResult.getData());
                        }
                        return controlConfigYxHttpResult;
                    }
                });
    }


    public Flowable<YxHttpResult<QQGroupInfo>> getQQGroupInfo(){
       // The fixed argument 1 is forwarded unchanged, and no subscribeOn is applied here.
       return configService.getQQGroupInfo(1);
    }


    public Flowable<YxHttpResult<SchoolConfig>>getSchoolConfig(){
     return    configService.getSchoolConfig().subscribeOn(Schedulers.io())
                .map(new Function<YxHttpResult<SchoolConfig>, YxHttpResult<SchoolConfig>>() {
                    @Override
                    public YxHttpResult<SchoolConfig> apply(YxHttpResult<SchoolConfig> schoolConfigYxHttpResult) throws Exception {
                        // Success alone is not enough to save: the payload is also checked for
                        // null, so saveSchoolConfig only ever receives a non-null SchoolConfig.
                        if (schoolConfigYxHttpResult.isSuccess()) {
                            SchoolConfig data = schoolConfigYxHttpResult.getData();
                            if (data != null) {
                                HfsCommonPref.saveSchoolConfig(data);
                            }
                        }
                        return schoolConfigYxHttpResult;
                    }
                });
    }


    public Flowable<YxHttpResult<OrangemallConfig>> getOrangemallConfig(){
        return configService.getOrangemallConfig();
    }
}
