/*
 * Reports an error tied to one resource: the resource's id and type, plus a Comment that carries
 * the message text and the list of fields the error concerns. The JSON keys id and type are mapped
 * onto resourceId and resourceType.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 错误信息
 */
public class ErrorMessage implements Serializable {
    /**
     * Null when the JSON has no comment object, so check it before reading the message or fields.
     */
    private Comment comment;
    @SerializedName("id")
    private long resourceId;
    @SerializedName("type")
    private String resourceType;

    public Comment getComment() {
        return comment;
    }

    public long getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public static class Comment implements Serializable {
        @SerializedName("err_msg")
        private String errMsg;
        @SerializedName("err_fields")
        private List<String> fields;

        public String getErrMsg() {
            return errMsg;
        }

        public List<String> getFields() {
            // Names of the fields the error applies to; null when err_fields is absent.
            return fields;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setFields(List<String> fields) {
            this.fields = fields;
        }
    }
}
