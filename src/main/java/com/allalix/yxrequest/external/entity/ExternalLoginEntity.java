/*
 * Holds the outcome of an external login: user, student and role identifiers, two tokens, a
 * session string, device type, a remember-me value and a password-update flag, all read and
 * written through plain getters and setters. Every String field starts as an empty string, so a
 * new instance returns "" rather than null until a setter stores something else, while the int
 * fields start at 0 and the flag at false.
 */
package com.allalix.yxrequest.external.entity;

import java.io.Serializable;

public class ExternalLoginEntity implements Serializable {

    private String userId = "";

    private int roleType;

    private String loginName = "";

    private String studentId = "";

    private String fdToken = "";

    private String token = "";

    private int rememberMe;

    private boolean needUpdatePassword;

    private String session = "";

    private int deviceType;

    public int getDeviceType() {
        return deviceType;
    }

    public String getFdToken() {
        return fdToken;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getRememberMe() {
        return rememberMe;
    }

    public int getRoleType() {
        return roleType;
    }

    /**
     * The accessor pair is spelled getSeesionId and setSeesionId, yet both use the session field,
     * so callers must keep that spelling to reach it.
     */
    public String getSeesionId() {
        return session;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isNeedUpdatePassword() {
        return needUpdatePassword;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFdToken(String fdToken) {
        this.fdToken = fdToken;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setNeedUpdatePassword(boolean needUpdatePassword) {
        this.needUpdatePassword = needUpdatePassword;
    }

    public void setRememberMe(int rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setSeesionId(String session) {
        this.session = session;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
