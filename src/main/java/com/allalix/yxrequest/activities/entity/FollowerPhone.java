/*
 * Holds a single phone string behind a getter and setter; being Serializable, it can be written
 * and read back as a whole.
 */
package com.allalix.yxrequest.activities.entity;

import java.io.Serializable;

/**
 * Phone number of the follower (service contact) of the tutoring sign-up; stored by HfsCommonPref.saveFollowerPhone.
 */
public class FollowerPhone implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
