package com.allalix.yxrequest.userCenter.request;

import java.io.Serializable;

/**
 * 用户公开信息请求体
 */

public class UserPublicInfoReq implements Serializable {

    /**
     * 头像
     */
    private String avatar;

    /**
     * 生日(时间戳)
     */
    private Long birthday;

    /**
     * 性别
     */
    private Integer gender;

    /**
     * 地区
     */
    private String location;

    /**
     * 昵称
     */
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    /**
     * The fields are boxed so they may stay null; a getter returns null if its setter was never
     * called.
     */
    public Long getBirthday() {
        return birthday;
    }


    public Integer getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
