/*
 * Wraps the remote config calls the mine screens need. Each method returns the service's Flowable
 * as it is, except the school config. That one is subscribed on the IO scheduler and stored
 * through SchoolConfigSaveFunction as it passes.
 */
package com.allalix.hfs.mine.task;

import com.allalix.hfs.HfsApp;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.config.ConfigService;
import com.allalix.yxrequest.config.entity.MiniProgram;
import com.allalix.yxrequest.config.entity.QQGroupInfo;
import com.allalix.yxrequest.config.entity.SchoolConfig;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class ConfigTask {

    private ConfigService configService = ServiceCreator.create(ConfigService.class);

    public Flowable<YxHttpResult<Integer>> fetchConfigInt() {
        return configService.getConfigInt();
    }

    public Flowable<YxHttpResult<QQGroupInfo>> fetchQQGroupInfo() {
        return configService.getQQGroupInfo(1);
    }

    public Flowable<YxHttpResult<SchoolConfig>> fetchSchoolConfig() {
        return configService.getSchoolConfig().subscribeOn(Schedulers.io()).map(SchoolConfigSaveFunction.INSTANCE);
    }

    public Flowable<YxHttpResult<MiniProgram>> fetchMiniPrograms() {
        // The mini-program request depends on the client kind: 1 for the student client, 2 for any
        // other.
        int clientType = HfsApp.getInstance().isStudentClient() ? 1 : 2;
        return configService.getMiniProgram(clientType);
    }
}
