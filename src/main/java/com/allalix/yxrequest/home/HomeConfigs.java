/*
 * Models the home page configuration fetched by HomeConfigsService: an ad block, banner sections,
 * content sections, operation components and a top-banner switch. The nested classes that
 * implement BaseConfigs can share one list, and each reports a layout-type constant and a span
 * size, so a grid can choose a view kind and a width per entry. Span sizes start at 2, which
 * equals SPAN_CONT. setSpanSize(n) stores SPAN_CONT / n. The list getters return a new empty list
 * when their field is null.
 */
package com.allalix.yxrequest.home;

import com.google.gson.annotations.SerializedName;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.allalix.yxrequest.config.entity.AdData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeConfigs implements Serializable {

    /**
     * Unlike the list fields, this one has no fallback, so getAd returns null when no ad block was
     * set.
     */
    private ThirdAd ad;

    private List<Banner> banner;

    private List<Content> content;

    private List<Operation> operation;

    private TopBanner topBanner;

    public ThirdAd getAd() {
        return ad;
    }

    /**
     * A null field yields a fresh ArrayList each time. Adding to that list does not store anything
     * here; use setBanner to keep items.
     */
    public List<Banner> getBanner() {
        return banner == null ? new ArrayList<Banner>() : banner;
    }

    public List<Content> getContent() {
        return content == null ? new ArrayList<Content>() : content;
    }

    public List<Operation> getOperation() {
        return operation == null ? new ArrayList<Operation>() : operation;
    }

    public TopBanner getTopBanner() {
        return topBanner;
    }

    public void setAd(ThirdAd ad) {
        this.ad = ad;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setOperation(List<Operation> operation) {
        this.operation = operation;
    }

    public void setTopBanner(TopBanner topBanner) {
        this.topBanner = topBanner;
    }

    /**
     * Ad block entry for the grid. It always reports span 2 and layout TYPE_CSJ_AD, and it keeps
     * its ads as AdData.
     */
    public static class ThirdAd implements BaseConfigs {

        private List<AdData> adDataList;

        /**
         * getSpanSize below returns the literal 2 without reading this field.
         */
        protected int spanSize = 2;

        public List<AdData> getAdDataList() {
            return adDataList == null ? new ArrayList<AdData>() : adDataList;
        }

        public void setAdDataList(List<AdData> adDataList) {
            this.adDataList = adDataList;
        }

        /**
         * Does nothing, so the span stays 2 whatever the caller passes.
         */
        @Override
        public void setSpanSize(int spanSize) {

        }

        @Override
        public int getSpanSize() {
            return 2;
        }

        @Override
        public int getLayoutType() {
            return TYPE_CSJ_AD;
        }
    }

    /**
     * Switch for the top banner, read from the is_show key through SerializedName.
     */
    public static class TopBanner implements Serializable {
        @SerializedName("is_show")
        private int isShow;

        /**
         * Only the value 1 counts as shown; the default 0 and any other number give false.
         */
        public boolean isShow() {
            return isShow == 1;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

    }

    /**
     * Banner section. Its items are slots, and each slot holds a list of MateriaList entries; the
     * section reports layout TYPE_BANNER.
     */
    public static class Banner implements BaseConfigs {

        private String _id;
        private String ctime;
        private String utime;
        /**
         * Mapped from is_show. The setter for it is named setIs_show, and isShow() treats only 1
         * as true.
         */
        @SerializedName("is_show")
        private int isShow;
        private String type;
        private int width;
        private int height;
        private int role;
        private List<Items> items;

        /**
         * Starts at 2, a full SPAN_CONT width. setSpanSize overwrites it with SPAN_CONT / span.
         */
        protected int spanSize = 2;

        public String getCtime() {
            return ctime;
        }

        public int getHeight() {
            return height;
        }

        public List<Items> getItems() {
            return items == null ? new ArrayList<Items>() : items;
        }

        public int getRole() {
            return role;
        }

        public String getType() {
            return type;
        }

        public String getUtime() {
            return utime;
        }

        public int getWidth() {
            return width;
        }

        public String get_id() {
            return _id;
        }

        public boolean isShow() {
            return isShow == 1;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setIs_show(int isShow) {
            this.isShow = isShow;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public void setRole(int role) {
            this.role = role;
        }

        @Override
        public void setSpanSize(int span) {
            // Integer division: span 1 gives 2, span 2 gives 1, and span 3 or more gives 0. Span 0
            // throws ArithmeticException. Content, ItemsXX, Operation and ItemsX use the same
            // rule.
            spanSize = SPAN_CONT / span;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        @Override
        public int getLayoutType() {
            return TYPE_BANNER;
        }

        @Override
        public int getSpanSize() {
            return spanSize;
        }

        /**
         * One slot of a banner section, with an id, a name, a slot name and its materials.
         */
        public static class Items implements Serializable {

            private String id;
            private String name;
            private String slot_name;
            /**
             * Read from the materia_list key. The getter falls back to a new empty list when the
             * field is null.
             */
            @SerializedName("materia_list")
            private List<MateriaList> materiaList;

            public String getId() {
                return id;
            }

            public List<MateriaList> getMateriaList() {
                return materiaList == null ? new ArrayList<MateriaList>() : materiaList;
            }

            public String getName() {
                return name;
            }

            public String getSlot_name() {
                return slot_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMateria_list(List<MateriaList> materiaList) {
                this.materiaList = materiaList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSlot_name(String slot_name) {
                this.slot_name = slot_name;
            }

            /**
             * A banner material: AdData plus a target link, type, device type, rate and a creation
             * time held as a long, unlike the String ctime of the sections.
             */
            public static class MateriaList extends AdData {

                private String targetUrl;
                private int type;
                private int deviceType;
                private int rate;
                private long ctime;

                public long getCtime() {
                    return ctime;
                }

                public int getDeviceType() {
                    return deviceType;
                }

                public int getRate() {
                    return rate;
                }

                public String getTargetUrl() {
                    return targetUrl;
                }

                public int getType() {
                    return type;
                }

                public void setCtime(long ctime) {
                    this.ctime = ctime;
                }

                public void setDeviceType(int deviceType) {
                    this.deviceType = deviceType;
                }

                public void setRate(int rate) {
                    this.rate = rate;
                }

                public void setTargetUrl(String targetUrl) {
                    this.targetUrl = targetUrl;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * Content section with layout TYPE_THEME_CODE. Its ItemsXX entries report TYPE_ARTICLE_CODE,
     * so the section and its articles can sit in the same grid list with different views.
     */
    public static class Content implements BaseConfigs {

        private String _id;
        private String type;
        private String ctime;
        @SerializedName("is_show")
        private int isShow;
        private int role;
        private List<ItemsXX> items;

        protected int spanSize = 2;

        public String getCtime() {
            return ctime;
        }

        public List<ItemsXX> getItems() {
            return items == null ? new ArrayList<ItemsXX>() : items;
        }

        public int getRole() {
            return role;
        }

        public String getType() {
            return type;
        }

        public String get_id() {
            return _id;
        }

        /**
         * Only 1 counts as shown.
         */
        public boolean isShow() {
            return 1 == isShow;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setItems(List<ItemsXX> items) {
            this.items = items;
        }

        public void setRole(int role) {
            this.role = role;
        }

        @Override
        public int getSpanSize() {
            return spanSize;
        }

        @Override
        public void setSpanSize(int span) {
            spanSize = SPAN_CONT / span;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Copies the id, type, show flag, role and creation time from another section, but starts
         * with a new empty items list instead of sharing the source's, and spanSize is set by its
         * initializer, not copied. A null argument throws NullPointerException.
         */
        public Content(Content content) {
            this._id = content._id;
            this.type = content.type;
            this.isShow = content.isShow;
            this.role = content.role;
            this.ctime = content.ctime;
            this.items = new ArrayList<>();
        }

        @Override
        public int getLayoutType() {
            return TYPE_THEME_CODE;
        }

        /**
         * Article entry inside a content section. It extends the XBanner library's
         * SimpleBannerInfo and also implements BaseConfigs, so one object can serve both the
         * banner widget and the grid.
         */
        public static class ItemsXX extends SimpleBannerInfo implements BaseConfigs {

            private String id;
            private String name;
            private String coverPic;
            private int score;
            private int role;
            private String type;
            private int index = 1;
            private List<String> grade;

            /**
             * This entry's own span, separate from the span of the enclosing Content, starting at
             * 2.
             */
            protected int spanSize = 2;

            public String getCoverPic() {
                return coverPic;
            }

            /**
             * Has no fallback, unlike getName, so it can return null.
             */
            public List<String> getGrade() {
                return grade;
            }

            public String getId() {
                return id;
            }

            public int getIndex() {
                return index;
            }

            public String getName() {
                // A null name is returned as "".
                return name == null ? "" : name;
            }

            public int getRole() {
                return role;
            }

            public int getScore() {
                return score;
            }

            @Override
            public int getSpanSize() {
                return spanSize;
            }

            public String getType() {
                return type;
            }

            public void setCoverPic(String coverPic) {
                this.coverPic = coverPic;
            }

            public void setGrade(List<String> grade) {
                this.grade = grade;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public void setScore(int score) {
                this.score = score;
            }

            @Override
            public void setSpanSize(int span) {
                spanSize = SPAN_CONT / span;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public int getLayoutType() {
                return TYPE_ARTICLE_CODE;
            }

            /**
             * Returns null rather than an image link or resource for the banner widget.
             */
            @Override
            public Object getXBannerUrl() {
                return null;
            }
        }
    }

    /**
     * Operation block: a set of ItemsX cells described by column and row counts, a width and
     * height as floats, and a show_type flag. It reports layout TYPE_COMPONENT_COMBINE.
     */
    public static class Operation implements BaseConfigs {

        private String _id;
        private String ctime;
        /**
         * Has no SerializedName here, and getIs_show returns the raw int instead of turning it
         * into a boolean as the other sections do.
         */
        private int is_show;
        private String type;
        private float width;
        private float height;
        private int role;
        private int column;
        private int row;
        /**
         * Read from show_type; showType() treats only 1 as true.
         */
        @SerializedName("show_type")
        private int showType;
        private List<ItemsX> items;

        protected int spanSize = 2;

        public int getColumn() {
            return column;
        }

        public String getCtime() {
            return ctime;
        }

        public float getHeight() {
            return height;
        }

        public int getIs_show() {
            return is_show;
        }

        public List<ItemsX> getItems() {
            return items == null ? new ArrayList<ItemsX>() : items;
        }

        public int getRole() {
            return role;
        }

        public int getRow() {
            return row;
        }

        @Override
        public int getSpanSize() {
            return spanSize;
        }

        public String getType() {
            return type;
        }

        public float getWidth() {
            // A zero width is reported as 1f. For example, width 0 returns 1 and width 0.75
            // returns 0.75. getHeight has no such fallback.
            return width == 0f ? 1f : width;
        }

        public String get_id() {
            return _id;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setItems(List<ItemsX> items) {
            this.items = items;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public void setShow_type(int showType) {
            this.showType = showType;
        }

        @Override
        public void setSpanSize(int span) {
            spanSize = SPAN_CONT / span;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public boolean showType() {
            return showType == 1;
        }

        @Override
        public int getLayoutType() {
            return TYPE_COMPONENT_COMBINE;
        }

        /**
         * A single cell of an operation block: AdData plus its position, width and height. Its
         * layout type is TYPE_COMPONENT (2), taken from the static getCurItemType.
         */
        public static class ItemsX extends AdData implements BaseConfigs {
            private int position;

            private float width;

            private float height;

            protected int spanSize = 2;

            public float getHeight() {
                return height;
            }

            @Override
            public int getLayoutType() {
                return getCurItemType();
            }

            /**
             * Overrides getPosition from AdData, since BaseConfigs declares no such method, and
             * returns the position stored through setPosition.
             */
            @Override
            public int getPosition() {
                return position;
            }

            @Override
            public int getSpanSize() {
                return spanSize;
            }

            public float getWidth() {
                return width;
            }

            public void setHeight(float height) {
                this.height = height;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public void setSpanSize(int span) {
                spanSize = SPAN_CONT / span;
            }

            public void setWidth(float width) {
                this.width = width;
            }

            /**
             * Static, so it can be read without an instance; getLayoutType delegates here.
             */
            public static int getCurItemType() {
                return BaseConfigs.TYPE_COMPONENT;
            }
        }
    }

    /**
     * Section title entry built directly from a string. It always reports span 2 and layout
     * TYPE_TITLE, and a null title reads as "".
     */
    public static class ConfigsTitle implements BaseConfigs {

        private String title;

        public ConfigsTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        /**
         * Does nothing, so the span stays 2.
         */
        @Override
        public void setSpanSize(int spanSize) {

        }

        @Override
        public int getSpanSize() {
            return 2;
        }

        @Override
        public int getLayoutType() {
            return BaseConfigs.TYPE_TITLE;
        }
    }

    /**
     * Shared contract for grid entries. getLayoutType picks the view kind, and getSpanSize gives
     * the width as a share of SPAN_CONT.
     */
    public interface BaseConfigs extends Serializable {

        /**
         * Layout codes across this interface: 0 banner, 1 article, 2 component, 3 component
         * combine, 4 theme, 5 ad, 6 title. Each class here returns exactly one of them.
         */
        int TYPE_BANNER = 0;
        int TYPE_COMPONENT = 2;
        int TYPE_COMPONENT_COMBINE = 3;
        int TYPE_CSJ_AD = 5;
        int TYPE_TITLE = 6;

        int INDEX_TOP = 0;
        int INDEX_MIDDLE = 1;
        int INDEX_BOTTOM = 2;
        int INDEX_ONLY = 3;
        /**
         * Full grid width. The default spanSize of 2 equals this value, and setSpanSize divides it
         * by the requested count.
         */
        int SPAN_CONT = 2;

        void setSpanSize(int spanSize);

        int getSpanSize();

        /**
         * String type names that go with the integer codes TYPE_ARTICLE_CODE and TYPE_THEME_CODE
         * below.
         */
        String TYPE_ARTICLE = "article";
        String TYPE_THEME = "theme";

        int TYPE_ARTICLE_CODE = 1;
        int TYPE_THEME_CODE = 4;

        int getLayoutType();
    }
}
