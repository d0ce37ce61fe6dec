/*
 * Holds the remaining export and upload quota plus a VIP flag; defaults are one export, no uploads
 * and a fixed upload total of 3.
 */
package com.allalix.yxrequest.apptools;

import java.io.Serializable;

public class RemainRightResult implements Serializable {

    /**
     * 导出的剩余数量
     */
    private long exportRemain = 1;
    /**
     * 剩余上传题目的数量
     */
    private long uploadRemain = 0;
    private final long uploadTotal = 3;
    private boolean isVip = true;

    public long getExportRemain() {
        // Clamps negative counts to 0, e.g. a stored -2 reads as 0; uploadRemain is returned
        // unclamped.
        return Math.max(0L, exportRemain);
    }

    public long getUploadRemain() {
        return uploadRemain;
    }

    public long getUploadTotal() {
        return uploadTotal;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setExportRemain(long exportRemain) {
        this.exportRemain = exportRemain;
    }

    public void setUploadRemain(long uploadRemain) {
        this.uploadRemain = uploadRemain;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
