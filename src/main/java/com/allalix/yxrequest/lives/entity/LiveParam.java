/*
 * Wraps a Param of string and numeric values together with a serviceProvider int. The outer class
 * and its static nested Param are plain Serializable holders with no validation. Param adds a
 * toString that prints only part of its fields.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class LiveParam implements Serializable {

    private Param param;
    /**
     * Defaults to 0 when unset, and this class gives no meaning to particular values.
     */
    private int serviceProvider;

    public Param getParam() {

        return param;
    }

    public void setParam(Param param) {

        this.param = param;
    }

    public int getServiceProvider() {

        return serviceProvider;
    }

    public void setServiceProvider(int serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    /**
     * Static nested, so it is created and serialized without an outer LiveParam. setParam stores
     * the reference it receives, so one Param can be shared by several LiveParam objects and a
     * change to it shows in all of them.
     */
    public static class Param implements Serializable {

        private String domain;
        private String k;
        private String liveId;
        /**
         * The only numeric field in Param. It prints without quotes in toString, while every
         * String field is wrapped in single quotes.
         */
        private long liveUserId;
        private String nickName;
        private String number;
        private String roomId;
        private String serviceType;
        private String studentClientToken;
        private String userId;
        private String viewerName;
        private String viewerToken;

        public String getDomain() {

            return domain;
        }

        public void setDomain(String domain) {

            this.domain = domain;
        }

        public String getK() {

            return k;
        }

        public void setK(String k) {

            this.k = k;
        }

        public String getLiveId() {

            return liveId;
        }

        public void setLiveId(String liveId) {

            this.liveId = liveId;
        }

        public long getLiveUserId() {

            return liveUserId;
        }

        public void setLiveUserId(long liveUserId) {

            this.liveUserId = liveUserId;
        }

        public String getNickName() {

            return nickName;
        }

        public void setNickName(String nickName) {

            this.nickName = nickName;
        }

        public String getNumber() {

            return number;
        }

        public void setNumber(String number) {

            this.number = number;
        }

        public String getRoomId() {

            return roomId;
        }

        public void setRoomId(String roomId) {

            this.roomId = roomId;
        }

        public String getServiceType() {

            return serviceType;
        }

        public void setServiceType(String serviceType) {

            this.serviceType = serviceType;
        }

        public String getStudentClientToken() {

            return studentClientToken;
        }

        public void setStudentClientToken(String studentClientToken) {

            this.studentClientToken = studentClientToken;
        }

        public String getUserId() {

            return userId;
        }

        public void setUserId(String userId) {

            this.userId = userId;
        }

        public String getViewerName() {

            return viewerName;
        }

        public void setViewerName(String viewerName) {

            this.viewerName = viewerName;
        }

        public String getViewerToken() {

            return viewerToken;
        }

        public void setViewerToken(String viewerToken) {

            this.viewerToken = viewerToken;
        }

        /**
         * Prints eight fields in a fixed order: domain, number, nickName, serviceType,
         * studentClientToken, liveId, liveUserId and k. roomId, userId, viewerName and viewerToken
         * never appear. Null strings print as the word null inside quotes. For example, with only
         * domain set to x and liveUserId set to 5, the output begins Param{domain='x',
         * number='null' and ends liveUserId=5, k='null'}.
         */
        @Override
        public String toString() {

            return "Param{" +
                    "domain='" + domain + '\'' +
                    ", number='" + number + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", serviceType='" + serviceType + '\'' +
                    ", studentClientToken='" + studentClientToken + '\'' +
                    ", liveId='" + liveId + '\'' +
                    ", liveUserId=" + liveUserId +
                    ", k='" + k + '\'' +
                    '}';
        }
    }
}
