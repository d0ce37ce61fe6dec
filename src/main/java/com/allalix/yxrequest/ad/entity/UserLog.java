/*
 * Serializable record of one user log entry, sent in lists by AdService.pushUserLogs. It holds a
 * time, a uuid, user and project ids, and a nested EquipmentBean with the device's screen, system
 * and battery details. Both classes are plain accessor beans with no checks, so the equipment
 * reference stays null until setEquipment is called.
 */
package com.allalix.yxrequest.ad.entity;

import java.io.Serializable;

public class UserLog implements Serializable {

    /**
     * ctime is a raw long, and no unit is fixed or checked here.
     */
    private long ctime;
    private String uuid;
    private EquipmentBean equipment;
    private String userid;
    private String project_id;

    public long getCtime() {
        return ctime;
    }

    public EquipmentBean getEquipment() {
        return equipment;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getUserid() {
        return userid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /**
     * This stores the given reference rather than a copy, so later changes to that EquipmentBean
     * show in this log.
     */
    public void setEquipment(EquipmentBean equipment) {
        this.equipment = equipment;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The class is static so it can be built without an outer UserLog. It is Serializable so that
     * Java serialization of a UserLog, which writes the equipment field, does not fail with
     * NotSerializableException.
     */
    public static class EquipmentBean implements Serializable {

        /**
         * The battery level is stored as given, and no range such as 0 to 100 is enforced.
         */
        private int batteryLevel;
        private String brand;
        private int fontSizeSetting;
        private String language;
        private String model;
        /**
         * pixelRatio is an int, so it holds only whole ratios; a ratio such as 2.75 must be
         * rounded or cut by whoever sets it.
         */
        private int pixelRatio;
        private String platform;
        private String SDKVersion;
        /**
         * Screen, window and status bar sizes are plain ints with no unit fixed here. Only a
         * window height is kept, with no window width.
         */
        private int screenHeight;
        private int screenWidth;
        private int statusBarHeight;
        private String system;
        private String version;
        private int windowHeight;

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public String getBrand() {
            return brand;
        }

        public int getFontSizeSetting() {
            return fontSizeSetting;
        }

        public String getLanguage() {
            return language;
        }

        public String getModel() {
            return model;
        }

        public int getPixelRatio() {
            return pixelRatio;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSDKVersion() {
            return SDKVersion;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public String getSystem() {
            return system;
        }

        public String getVersion() {
            return version;
        }

        public int getWindowHeight() {
            return windowHeight;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setFontSizeSetting(int fontSizeSetting) {
            this.fontSizeSetting = fontSizeSetting;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPixelRatio(int pixelRatio) {
            this.pixelRatio = pixelRatio;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setSDKVersion(String SDKVersion) {
            this.SDKVersion = SDKVersion;
        }

        public void setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
        }

        public void setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        public void setStatusBarHeight(int statusBarHeight) {
            this.statusBarHeight = statusBarHeight;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWindowHeight(int windowHeight) {
            this.windowHeight = windowHeight;
        }
    }
}
