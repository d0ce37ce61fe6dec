/*
 * Limits a tutoring-tab notice to once per day for each user and app version. shouldShowNotice
 * reads the JSON record that saveNotice writes to CommonSPCache. It returns false only when the
 * stored user id, version name and formatted date all match the current ones. A saved record
 * therefore suppresses the notice until the date, the version or the user changes.
 */
package com.allalix.hfs.fudao;

import android.content.Context;
import android.text.TextUtils;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.utils.DateUtils;

import java.io.Serializable;

public final class FudaoNoticeHelper {

    public static boolean shouldShowNotice(Context context) {
        String curVersion = HfsApp.getInstance().getVersionName();
        boolean showNotice = true;
        String history = CommonSPCache.getFudaoTabNotice();
        String userId = CommonSPCache.getUserId();
        // An empty record, as before the first save, means the notice is shown. Example: a record
        // saved today by the same user on the same version returns false; the same record
        // tomorrow, or after an app update or account switch, returns true.
        if (!TextUtils.isEmpty(history)) {
            FudaoTabNotice tabNotice = JsonUtils.fromJson(history, FudaoTabNotice.class);
            String dayText = DateUtils.formatDate(tabNotice.time);
            String version = tabNotice.version;
            if (!TextUtils.isEmpty(tabNotice.userId)
                    && !TextUtils.isEmpty(dayText)
                    && !TextUtils.isEmpty(version)
                    && TextUtils.equals(tabNotice.userId, userId)
                    && TextUtils.equals(curVersion, version)
                    && TextUtils.equals(dayText, DateUtils.formatDate(System.currentTimeMillis()))) {
                showNotice = false;
            }
        }

        return showNotice;
    }

    public static void saveNotice(Context context) {
        String curVersion = HfsApp.getInstance().getVersionName();
        String userId = CommonSPCache.getUserId();
        String history = JsonUtils.toJson(new FudaoTabNotice(System.currentTimeMillis(), curVersion, userId));
        CommonSPCache.setFudaoTabNotice(history);
    }


    /**
     * Holds the three values that JsonUtils writes to and reads back from the stored JSON.
     */
    private static class FudaoTabNotice implements Serializable {
        private long time;
        private String version;
        private String userId;

        public FudaoTabNotice(long time, String version, String userId) {
            this.time = time;
            this.version = version;
            this.userId = userId;
        }
    }
}
