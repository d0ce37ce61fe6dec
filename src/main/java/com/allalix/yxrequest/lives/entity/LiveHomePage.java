/*
 * Holds one course record read from JSON: id, name and int settings, a current session, a list of
 * sessions with a separate count, a teacher nickname, a timestamp, and a QQ value with an object
 * of per-platform join values. The @SerializedName annotations show that Gson maps it, with the
 * nested CurrentSessionBean, QQJoinKeyBean and SessionsBean classes taking the nested objects and
 * the sessions array. Every getter returns its field as stored and every setter replaces it, so
 * the class keeps no relation between fields.
 */
package com.allalix.yxrequest.lives.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or removing a field makes copies serialized before the change fail to read.
 */
public class LiveHomePage implements Serializable {
    /**
     * A CurrentSessionBean shares endTime, mtgKey, name, replayReady, sessionOrder and startTime
     * with SessionsBean but lacks duration, expiredTime and serviceProvider, and the two types do
     * not convert into each other.
     */
    private CurrentSessionBean currentSession;
    private int form;
    private int groupChatStatus;
    private String id;
    private int keepAlive;
    private String name;
    @SerializedName("QQ")
    private String qq;
    /**
     * Same mapping: the JSON key QQJoinKey fills qqJoinKey, an object with android and IOS
     * strings.
     */
    @SerializedName("QQJoinKey")
    private QQJoinKeyBean qqJoinKey;
    /**
     * Stored apart from sessions: setSessions does not update it, so it can differ from the list's
     * size when the source sends values that disagree.
     */
    private int sessionCount;
    /**
     * Null when the JSON lacks the array. getSessions hands out this same list, so changes made
     * through the getter alter this object.
     */
    private List<SessionsBean> sessions;
    private String teacherNick;
    private long timestamp;

    public CurrentSessionBean getCurrentSession() {
        return currentSession;
    }

    public int getForm() {
        return form;
    }

    public int getGroupChatStatus() {
        return groupChatStatus;
    }

    public String getId() {
        return id;
    }

    public int getKeepAlive() {
        return keepAlive;
    }

    public String getName() {
        return name;
    }

    /**
     * The accessors use the upper-case QQ spelling. Gson works on the field and its annotation,
     * not on these method names.
     */
    public String getQQ() {
        return qq;
    }

    public QQJoinKeyBean getQQJoinKey() {
        return qqJoinKey;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public List<SessionsBean> getSessions() {
        return sessions;
    }

    public String getTeacherNick() {
        return teacherNick;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCurrentSession(CurrentSessionBean currentSession) {
        this.currentSession = currentSession;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public void setGroupChatStatus(int groupChatStatus) {
        this.groupChatStatus = groupChatStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQQ(String QQ) {
        this.qq = QQ;
    }

    public void setQQJoinKey(QQJoinKeyBean qqJoinKey) {
        this.qqJoinKey = qqJoinKey;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public void setSessions(List<SessionsBean> sessions) {
        this.sessions = sessions;
    }

    public void setTeacherNick(String teacherNick) {
        this.teacherNick = teacherNick;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static nested, like the other two beans here, so Gson and Java serialization can build it
     * without an enclosing LiveHomePage.
     */
    public static class CurrentSessionBean implements Serializable {

        private long endTime;
        private String mtgKey;
        private String name;
        private boolean replayReady;
        private int sessionOrder;
        private long startTime;

        public long getEndTime() {
            return endTime;
        }

        public String getMtgKey() {
            return mtgKey;
        }

        public String getName() {
            return name;
        }

        public int getSessionOrder() {
            return sessionOrder;
        }

        public long getStartTime() {
            return startTime;
        }

        public boolean isReplayReady() {
            return replayReady;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setMtgKey(String mtgKey) {
            this.mtgKey = mtgKey;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReplayReady(boolean replayReady) {
            this.replayReady = replayReady;
        }

        public void setSessionOrder(int sessionOrder) {
            this.sessionOrder = sessionOrder;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    public static class QQJoinKeyBean implements Serializable {

        private String android;
        @SerializedName("IOS")
        private String ios;

        public String getAndroid() {
            return android;
        }

        public String getIOS() {
            return ios;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public void setIOS(String IOS) {
            this.ios = IOS;
        }
    }

    /**
     * One entry of the sessions list. Each entry carries its own sessionOrder, and nothing here
     * sorts the list or checks that the orders are unique.
     */
    public static class SessionsBean implements Serializable{

        private long duration;
        private long endTime;
        private long expiredTime;
        private String mtgKey;
        private String name;
        private boolean replayReady;
        private int serviceProvider;
        private int sessionOrder;
        private long startTime;

        public long getDuration() {
            return duration;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public String getMtgKey() {
            return mtgKey;
        }

        public String getName() {
            return name;
        }

        public int getServiceProvider() {
            return serviceProvider;
        }

        public int getSessionOrder() {
            return sessionOrder;
        }

        public long getStartTime() {
            return startTime;
        }

        public boolean isReplayReady() {
            return replayReady;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setExpiredTime(long expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setMtgKey(String mtgKey) {
            this.mtgKey = mtgKey;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReplayReady(boolean replayReady) {
            this.replayReady = replayReady;
        }

        public void setServiceProvider(int serviceProvider) {
            this.serviceProvider = serviceProvider;
        }

        public void setSessionOrder(int sessionOrder) {
            this.sessionOrder = sessionOrder;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
