/*
 * Serializable record of one ad log entry, sent in lists by AdService.pushAdsLogs. It carries a
 * time, a uuid, the user, message, ad, project and material ids, and two int codes. Accessors copy
 * values in and out with no checks, so unset strings stay null and numbers stay zero.
 */
package com.allalix.yxrequest.ad.entity;

import java.io.Serializable;

public class AdsLog implements Serializable {

    private long ctime;
    private String uuid;
    private String userid;
    private String msg_id;
    private String ads_id;
    private String project_id;
    private String materia_id;
    /**
     * type and equip are plain ints. Nothing here ties them to AdUpdteType or any other enum, so
     * any int is kept as given.
     */
    private int type;
    private int equip;

    public String getAds_id() {
        return ads_id;
    }

    public long getCtime() {
        return ctime;
    }

    public int getEquip() {
        return equip;
    }

    public String getMateria_id() {
        return materia_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public int getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setEquip(int equip) {
        this.equip = equip;
    }

    public void setMateria_id(String materia_id) {
        this.materia_id = materia_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
