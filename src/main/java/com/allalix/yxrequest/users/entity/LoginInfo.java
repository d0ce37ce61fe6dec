/*
 * Login response used by the password, WeChat, one-click and registration calls. It extends
 * CheckPhoneResult, so the cookie, phone, ticket and identity fields are also present after login.
 */
package com.allalix.yxrequest.users.entity;

public class LoginInfo extends CheckPhoneResult {

    private String loginName;
    /**
     * rememberMe and deviceType are ints, so both read 0 when the response omits them;
     * needUpdatePassword likewise reads false.
     */
    private int rememberMe;
    private int deviceType;
    private String token;
    private String fdToken;
    private boolean needUpdatePassword;

    public String getLoginName() {
        return loginName;
    }

    public int getRememberMe() {
        return rememberMe;
    }

    /**
     * Behaves the same as the inherited getter, reading the protected field directly.
     */
    @Override
    public int getRoleType() {
        return roleType;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String getUserId() {
        // Unlike the parent getter, this one turns a null userId into an empty string. Dispatch is
        // dynamic, so a LoginInfo returns an empty string here even when it is held through a
        // CheckPhoneResult reference.
        return userId == null?"":userId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setRememberMe(int rememberMe) {
        this.rememberMe = rememberMe;
    }

    @Override
    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getFdToken() {
        return fdToken;
    }

    public void setFdToken(String fdToken) {
        this.fdToken = fdToken;
    }

    public boolean isNeedUpdatePassword() {
        return needUpdatePassword;

    }

    public void setNeedUpdatePassword(boolean needUpdatePassword) {
        this.needUpdatePassword = needUpdatePassword;
    }
}
