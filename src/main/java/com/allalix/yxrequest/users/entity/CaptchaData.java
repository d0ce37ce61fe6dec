/*
 * Payload returned by the captcha and verification-code calls: a phone number, a picture field and
 * a role type. The role type reads 0 whenever the response leaves it out.
 */
package com.allalix.yxrequest.users.entity;

import java.io.Serializable;

public class CaptchaData implements Serializable {
    private String phoneNumber;
    private String pic;
    private int roleType;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPic() {
        return pic;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
