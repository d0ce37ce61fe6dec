/*
 * Finds the authority string declared in the manifest for YxSPProvider, or throws when none is
 * found.
 */
package com.allalix.yxsp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Process;

import androidx.annotation.NonNull;

import java.util.List;

public class Utils {

    static String getAuthority(@NonNull Context context) {
        PackageManager pm = context.getPackageManager();
        // Lists the content providers of this package that run under this process's uid, with flag
        // 0 for no extra metadata.
        List<ProviderInfo> providerInfoList = pm.queryContentProviders(context.getPackageName(),
                Process.myUid(), 0);
        if (providerInfoList != null) {
            for (ProviderInfo providerInfo : providerInfoList) {
                if (providerInfo.name.equals(YxSPProvider.class.getName())) {
                    return providerInfo.authority;
                }
            }
        }

        // Reached when the query returns null or no entry names YxSPProvider.
        throw new RuntimeException("没有获取到authority，请检查manifest文件");
    }
}
