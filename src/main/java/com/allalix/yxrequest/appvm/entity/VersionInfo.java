/*
 * Serializable holder for the result of an app version check: the download address, version
 * string, md5 and description text, plus flags for whether an update is needed and whether it is
 * forced. Fields are only stored and returned, with no checks or defaults.
 */
package com.allalix.yxrequest.appvm.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    /**
     * @param copy            描述
     * @param downLoadURL     下载地址
     * @param isForceUpgrade  是否强制升级
     * @param md5             md5码
     * @param needUpdate      是否需要升级
     * @param version         版本号
     */

    private String copy;
    /**
     * Gson reads and writes this field under the JSON key url, not under the field name.
     */
    @SerializedName("url")
    private String downLoadURL;
    /**
     * Mapped to the JSON key forceUpgrade; the accessors keep the is prefix as getIsForceUpgrade
     * and setIsForceUpgrade.
     */
    @SerializedName("forceUpgrade")
    private boolean isForceUpgrade;
    private String md5;
    private boolean needUpdate;
    private String version;

    public String getCopy() {
        return copy;
    }

    public String getDownLoadURL() {
        return downLoadURL;
    }

    public boolean getIsForceUpgrade() {
        return isForceUpgrade;
    }

    public String getMd5() {
        return md5;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public void setDownLoadURL(String downLoadURL) {
        this.downLoadURL = downLoadURL;
    }

    public void setIsForceUpgrade(boolean isForceUpgrade) {
        this.isForceUpgrade = isForceUpgrade;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
