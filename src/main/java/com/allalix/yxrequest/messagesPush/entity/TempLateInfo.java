/*
 * Serializable holder for the body of the public-account-link push request. It carries a recipient
 * openId, a template id, a scene string and an int user type, each read and written through its
 * own getter and setter. It has no validation, and every field keeps whatever value it was last
 * given.
 */
package com.allalix.yxrequest.messagesPush.entity;

import java.io.Serializable;

public class TempLateInfo implements Serializable {
    /**
     * openId
     */
    private String openId;
    /**
     * 模板id
     */
    private String templateId;
    /**
     * 推送场景
     */
    private String scene;
    /**
     * 用户类型
     */
    private int userType;

    /**
     * 用户
     */
    public String getOpendId() {
        // The getter and setter named OpendId are the only access to the field openId.
        return openId;
    }
    /**
     * 推送场景
     */
    public String getScene() {
        return scene;
    }
    /**
     * 模板id
     */
    public String getTemplateId() {
        return templateId;
    }
    /**
     * 用户类型
     */
    public int getUserType() {
        // userType is a primitive int, so it reads 0 until setUserType is called, while the String
        // fields read null.
        return userType;
    }
    /**
     * 用户
     */
    public void setOpendId(String openId) {
        this.openId = openId;
    }

    /**
     * 推送场景
     */
    public void setScene(String scene) {
        this.scene = scene;
    }
    /**
     * 模板id
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
    /**
     * 用户类型
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }
}
