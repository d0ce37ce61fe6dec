/*
 * Payload of mockBindStudent: identity code and type, student id, an int isVirtual marker and a
 * promotion pop-up flag. Its fields mirror MatchStudentInfo, apart from isVirtual and the missing
 * student list. Every field takes its Java default (null, 0 or false) when the response omits it,
 * and no accessor substitutes a value.
 */
package com.allalix.yxrequest.users.entity;

import java.io.Serializable;

public class VirtualStudent implements Serializable {
    private String identityCode;
    private int identityType;
    private int isVirtual;
    private String studentId;
    private boolean bindPromotionPopUp;

    public String getIdentityCode() {
        return identityCode;
    }

    public int getIdentityType() {
        return identityType;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public boolean isBindPromotionPopUp() {
        return bindPromotionPopUp;
    }

    public void setBindPromotionPopUp(boolean bindPromotionPopUp) {
        this.bindPromotionPopUp = bindPromotionPopUp;
    }
}
