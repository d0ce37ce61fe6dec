/*
 * A serializable request body that carries a title, content, picture list, receivers, gifts, a
 * template type and a receipt field, each read and written through plain getters and setters with
 * no checks. The nested Gift type adds a picture, a quantity and a virtual good code for each
 * item. Nothing is copied: the list setters store the caller's list itself, so later edits to that
 * list show up in this object.
 */
package com.allalix.yxrequest.mails.request;

import java.io.Serializable;
import java.util.List;

public class SendMailReq implements Serializable {
    /**
     * Outer fields have package access while Gift's fields are private, so code in this package
     * can read or write these without the accessors.
     */
    String content;
    List<Gift> gifts;
    List<String> pictures;
    String receiptFor;
    List<String> receivers;
    /**
     * Left at 0 when never set; no allowed range is checked here.
     */
    int templateType;
    String title;

    public static class Gift implements Serializable {
        private String picture;
        private int quantity;
        private int virtualGoodCode;

        public String getPicture() {
            return this.picture;
        }

        public int getQuantity() {
            return this.quantity;
        }

        public int getVirtualGoodCode() {
            return this.virtualGoodCode;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setVirtualGoodCode(int virtualGoodCode) {
            this.virtualGoodCode = virtualGoodCode;
        }
    }

    public String getContent() {
        return this.content;
    }

    public List<Gift> getGifts() {
        return this.gifts;
    }

    public List<String> getPictures() {
        return this.pictures;
    }

    public String getReceiptFor() {
        return this.receiptFor;
    }

    public List<String> getReceivers() {
        return this.receivers;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setReceiptFor(String receiptFor) {
        this.receiptFor = receiptFor;
    }

    public void setReceivers(List<String> receivers) {
        this.receivers = receivers;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
