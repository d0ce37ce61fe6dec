/*
 * Bean for the reply to MailService.getTemplateInfo, holding a list of text strings and a picture
 * string for each VirtualGoodCode.
 */
package com.allalix.yxrequest.mails.entity;

import com.allalix.yxrequest.enums.VirtualGoodCode;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 邮件模板相关的信息
 */
public class MailTemplateInfo implements Serializable {

    private List<String> sendWorkCopyWriting;
    /**
     * Keyed by the VirtualGoodCode enum, so the deserializer must turn each incoming key into an
     * enum constant.
     */
    private Map<VirtualGoodCode, String> virtualGoodPicture;

    public List<String> getSendWorkCopyWriting() {
        return sendWorkCopyWriting;
    }

    public Map<VirtualGoodCode, String> getVirtualGoodPicture() {
        return virtualGoodPicture;
    }

    public void setSendWorkCopyWriting(List<String> sendWorkCopyWriting) {
        this.sendWorkCopyWriting = sendWorkCopyWriting;
    }

    public void setVirtualGoodPicture(Map<VirtualGoodCode, String> virtualGoodPicture) {
        this.virtualGoodPicture = virtualGoodPicture;
    }

}
