/*
 * Holds the data for replaying a recorded session: an integer service provider code and a list of
 * parameter sets. Each set is a group of thirteen String fields covering identifiers, room and
 * record data, viewer details and a vodId. Both classes only store and return values, and nothing
 * selects among the list entries by provider.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;
import java.util.List;

public class ReplayParam implements Serializable {

    /**
     * Defaults to 0 when never set; the code here gives no meaning to particular values.
     */
    private int serviceProvider;
    /**
     * Null until setParams is called. getParams returns the same list instance, so callers that
     * add or remove entries change this object. Java serialization of the field needs the list
     * implementation to be serializable.
     */
    private List<Param> params;

    public List<Param> getParams() {
        return params;
    }

    public int getServiceProvider() {
        return serviceProvider;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }

    public void setServiceProvider(int serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Every field is a String, so numeric-looking values such as number are kept as text, and any
     * unset field reads back as null.
     */
    public static class Param implements Serializable {

        private String domain;
        private String k;
        private String liveId;
        private String nickName;
        private String number;
        private String recordId;
        private String roomId;
        private String serviceType;
        private String title;
        private String userId;
        private String viewerName;
        /**
         * Like every other field here, it is held and returned as plain text with no masking, so
         * it appears in any serialized form of the object.
         */
        private String viewerToken;

        private String vodId;

        public String getDomain() {
            return domain;
        }

        public String getK() {
            return k;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNumber() {
            return number;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getTitle() {
            return title;
        }

        public String getUserId() {
            return userId;
        }

        public String getViewerName() {
            return viewerName;
        }

        public String getViewerToken() {
            return viewerToken;
        }

        public String getVodId() {
            return vodId;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setK(String k) {
            this.k = k;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setViewerName(String viewerName) {
            this.viewerName = viewerName;
        }

        public void setViewerToken(String viewerToken) {
            this.viewerToken = viewerToken;
        }

        public void setVodId(String vodId) {
            this.vodId = vodId;
        }
    }
}
