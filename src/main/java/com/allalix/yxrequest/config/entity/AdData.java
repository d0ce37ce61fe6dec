/*
 * Ad or banner item model that the XBanner library can show and that can be listed as a
 * QuickMultipleEntity. Several string getters turn null into an empty string; getId, getMateriaId
 * and getPicUrl also write the empty string back into the field, while the others only return it.
 * Most setters for the main display fields return this, so a default item can be built in one
 * chain. The nested Data class carries the item's detail payload with its own empty-string
 * defaults. The interface methods at the end return fixed values that do not depend on any field.
 */
package com.allalix.yxrequest.config.entity;

import android.text.TextUtils;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.allalix.yxrequest.QuickMultipleEntity;
import com.allalix.yxrequest.feed.enums.FeedCustomType;

import java.io.Serializable;

public class AdData extends SimpleBannerInfo implements QuickMultipleEntity {

    private String id;
    private String picUrl;
    private String target;
    private String title;
    private String subTitle;
    private int mode;

    private Data data;
    private String eventId;
    private int urlParamType;
    private String materiaId;
    private String text;
    private String chatGroupConfig;

    /**
     * Typed as Object, so any view object can be stored here; callers have to cast it back to the
     * type they put in.
     */
    private Object ttadView;

    /**
     * Kept as an int; isUploadStatistics treats only the value 1 as true, so 0, 2 or a negative
     * value all mean false.
     */
    private int uploadStatistics;
    private boolean isNew;//是否是新广告
    private int from;

    /**
     * Target is set to an empty string because getTarget, unlike getTitle or getPicUrl, does not
     * guard against null.
     */
    public static AdData defaultAdData() {
        return new AdData().setTarget("");
    }

    public AdData() {

    }


    public String getChatGroupConfig() {
        return chatGroupConfig == null ? "" : chatGroupConfig;
    }

    public void setChatGroupConfig(String chatGroupConfig) {
        this.chatGroupConfig = chatGroupConfig;
    }

    public Data getData() {
        return data;
    }

    /**
     * The third-party ad view shown for this item, if one was loaded.
     */
    public Object getTtadView() {
        return ttadView;
    }

    public void setTtadView(Object ttadView) {
        this.ttadView = ttadView;
    }

    public AdData setData(Data data) {
        this.data = data;
        return this;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Only the first non-empty event id is kept: after setEventId("a"), a later setEventId("b") is
     * ignored and getEventId still returns a. Passing null or an empty string while the field is
     * still empty leaves it open for the next call.
     */
    public void setEventId(String eventId) {
        if (TextUtils.isEmpty(this.eventId)) {
            this.eventId = eventId;
        }
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Replaces a null id with an empty string and stores it, so this getter can change the
     * object's state.
     */
    public String getId() {
        if (id == null)
            id = "";
        return id;
    }


    public AdData setId(String id) {
        this.id = id;
        return this;
    }

    public int getUrlParamType() {
        return urlParamType;
    }

    public void setUrlParamType(int urlParamType) {
        this.urlParamType = urlParamType;
    }

    public String getMateriaId() {
        if (materiaId == null)
            materiaId = "";
        return materiaId;
    }

    public void setMateriaId(String materiaId) {
        this.materiaId = materiaId;
    }

    public boolean isUploadStatistics() {
        return uploadStatistics == 1;
    }



    public int getMode() {
        return mode;
    }

    public AdData setMode(int mode) {
        this.mode = mode;
        return this;
    }


    public String getPicUrl() {
        if (picUrl == null)
            picUrl = "";
        return picUrl;
    }

    public AdData setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }


    public String getSubTitle() {
        return subTitle;
    }

    public AdData setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getTarget() {
        return target;
    }

    public AdData setTarget(String target) {
        this.target = target;
        return this;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        // Unlike getId, this returns an empty string for null without writing it back, so the
        // field itself stays null.
        return title == null ? "" : title;
    }

    public AdData setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    @Override
    public FeedCustomType getFeedType() {
        // Always null here; an AdData never reports a feed type of its own.
        return null;
    }

    @Override
    public Object getXBannerUrl() {
        // Returns null rather than picUrl; the picture address is only reachable through
        // getPicUrl.
        return null;
    }

    @Override
    public int getPosition() {
        // Fixed at -1 for every instance, independent of the position field in Data.
        return -1;
    }

    @Override
    public int getItemType() {
        // Every AdData reports item type 0, so in a multi-type list all of them share one view
        // type.
        return 0;
    }

    /**
     * Detail payload of an ad. The constructor sets roomId, buildingId, examId, content, id and
     * path to empty strings and sets subject and mode to 0. As a result roomId, buildingId, examId
     * and path, whose getters do not guard against null, start out non-null.
     */
    public static class Data implements Serializable {

        /** Set when the ad is shown as the home page pop-up (sy tanchang). */
        private boolean syTanchang;

        /**
         * Despite the is prefix this is a setter: it stores the flag and returns nothing.
         */
        public void isSyTanchang(boolean syTanchang) {
            this.syTanchang = syTanchang;
        }

        private int floor;
        private int seat;
        private String buildingId;
        /**
         * examId, id and subject have package access, so other classes in this package can read or
         * change them without going through the accessors.
         */
        String examId;
        private String roomId;
        private String picture;
        private int position;
        private String target;
        private String title;
        private String descr;
        private String cover;
        private String content;
        String id;
        private String url;
        private int urlParamType;
        private String name;
        private String icon;
        private String shareId;
        int subject;
        /**
         * Starts at 3 unless something overwrites it.
         */
        private int tabIndex = 3;
        private int mode;
        private String base64Image;
        private String path;

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Data() {
            roomId = "";
            buildingId = "";
            examId = "";
            content = "";
            id = "";
            subject = 0;
            path = "";
            mode = 0;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public String getId() {
            // The constructor already sets id to an empty string; this guard still covers a later
            // setId(null).
            return id == null ? "" : id;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The only Data setter that returns this, so it can be chained directly after new Data().
         */
        public Data setExamId(String examId) {
            this.examId = examId;
            return this;
        }


        public String getBase64Image() {
            return base64Image;
        }

        public void setBase64Image(String base64Image) {
            this.base64Image = base64Image;
        }


        public String getExamId() {
            return examId;
        }

        public String getDescr() {
            return descr == null ? "" : descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }


        public String getCover() {
            return cover == null ? "" : cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }


        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }


        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }


        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }


        public int getSeat() {
            return seat;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }


        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }


        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }


        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }


        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }


        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }


        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
