/*
 * Map step in ConfigTask.fetchSchoolConfig that stores a successful school config as a side
 * effect. It passes the result on unchanged, so subscribers still see the server's answer.
 */
package com.allalix.hfs.mine.task;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.config.entity.SchoolConfig;

import io.reactivex.functions.Function;

public final class SchoolConfigSaveFunction implements Function<YxHttpResult<SchoolConfig>, YxHttpResult<SchoolConfig>> {

    public static final SchoolConfigSaveFunction INSTANCE = new SchoolConfigSaveFunction();

    private SchoolConfigSaveFunction() {
    }

    @Override
    public final YxHttpResult<SchoolConfig> apply(YxHttpResult<SchoolConfig> yxHttpResult) {
        // Failed results, and successful ones without data, pass through without any write, so
        // through this step a bad response does not replace the stored config.
        if (yxHttpResult.isSuccess()) {
            SchoolConfig data = yxHttpResult.getData();
            if (data != null) {
                HfsCommonPref.saveSchoolConfig(data);
            }
        }
        return yxHttpResult;
    }
}
