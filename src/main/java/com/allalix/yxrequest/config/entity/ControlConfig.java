/*
 * Switches and settings for the app, as returned by the control request in ConfigService, grouped
 * into nested types for homework, shop, ads, exam claiming and payment. Getters for nested objects
 * substitute a default when the field is null, in two ways. getShop and
 * CtbHomework.getSummerHomework create the default once and store it. getAdConfig, getClaimExam,
 * getHomeWork, getFdPayApply and getCtbHomework build a fresh object on every call and store
 * nothing, so changes made to that object are lost unless it is passed back through the matching
 * setter.
 */
package com.allalix.yxrequest.config.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ControlConfig implements Serializable {

    /**
     * ctbHomework, homeWork, claimExam and shop start as default instances, so the null checks in
     * their getters only matter after a setter passes null.
     */
    private CtbHomework ctbHomework = new CtbHomework();
    private boolean canRefresh = true;
    private boolean miniProgramConfirm = false;
    private int course;
    private int cityExam;
    private boolean grouponShow;
    /**
     * Default tab label used until setGrouponShowName replaces it; the getter returns the field as
     * it is, null included.
     */
    private String grouponShowName = "特价团购";
    private HomeWork homeWork = new HomeWork();
    private int bindStudent;
    /**
     * adConfig and fdPayApply have no initializer, unlike the other nested fields, so both stay
     * null until set; their getters cover for this.
     */
    private AdConfig adConfig;
    private ClaimExam claimExam = new ClaimExam();
    private Shop shop = new Shop();
    private boolean aboutShow;
    private FdPayApplyBean fdPayApply;
    private boolean inviteShow;

    public AdConfig getAdConfig() {
        // When adConfig is null, each call returns a new AdConfig: getAdConfig().setVip(c)
        // followed by getAdConfig().getVip() gives a fresh default Channel, not c.
        return adConfig == null ? new AdConfig() : adConfig;
    }

    public int getBindStudent() {
        return bindStudent;
    }

    public int getCityExam() {
        return cityExam;
    }

    public ClaimExam getClaimExam() {
        return claimExam == null ? new ClaimExam() : claimExam;
    }

    public int getCourse() {
        return course;
    }

    public boolean isAboutShow() {
        return aboutShow;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    /**
     * isConfirm and setConfirm read and write miniProgramConfirm, which starts false; the accessor
     * names do not follow the field name.
     */
    public boolean isConfirm() {
        return miniProgramConfirm;
    }

    public boolean isGrouponShow() {
        return grouponShow;
    }

    public void setAboutShow(boolean aboutShow) {
        this.aboutShow = aboutShow;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setBindStudent(int bindStudent) {
        this.bindStudent = bindStudent;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCityExam(int cityExam) {
        this.cityExam = cityExam;
    }

    public void setClaimExam(ClaimExam claimExam) {
        this.claimExam = claimExam;
    }

    public void setConfirm(boolean miniProgramConfirm) {
        this.miniProgramConfirm = miniProgramConfirm;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public void setGrouponShow(boolean grouponShow) {
        this.grouponShow = grouponShow;
    }

    public String getGrouponShowName() {
        return grouponShowName;
    }

    public void setGrouponShowName(String grouponShowName) {
        this.grouponShowName = grouponShowName;
    }

    public static class HomeWork implements Serializable {
        private int show = 1;
        private String name = "学校作业";

        public String getName() {
            // TextUtils.isEmpty is true for both null and an empty string, so either case gives
            // back an empty string; otherwise the stored name is returned as set.
            if (TextUtils.isEmpty(name))
                return "";
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }

    /**
     * A null homeWork yields a new HomeWork with show 1 and its default name, rebuilt on each
     * call.
     */
    public HomeWork getHomeWork() {
        return homeWork == null ? new HomeWork() : homeWork;
    }

    public void setHomeWork(HomeWork homeWork) {
        this.homeWork = homeWork;
    }

    public Shop getShop() {
        // Unlike most other nested getters, this one stores the default Shop, so settings made on
        // the returned object persist.
        if (shop == null) {
            shop = new Shop();
        }
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }


    public FdPayApplyBean getFdPayApply() {
        return fdPayApply == null ? new FdPayApplyBean() : fdPayApply;
    }

    public void setFdPayApply(FdPayApplyBean fdPayApply) {
        this.fdPayApply = fdPayApply;
    }

    public boolean isInviteShow() {
        return inviteShow;
    }

    public void setInviteShow(boolean inviteShow) {
        this.inviteShow = inviteShow;
    }

    /**
     * getTile and setTile work on the title field; sampleUrl starts empty and show starts at 0.
     */
    public static class SummerHomework implements Serializable {

        private int show;
        private String sampleUrl = "";
        private String title = "作业";

        public String getSampleUrl() {
            return sampleUrl == null ? "" : sampleUrl;
        }

        public void setSampleUrl(String sampleUrl) {
            this.sampleUrl = sampleUrl;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getTile() {
            return title == null ? "" : title;
        }

        public void setTile(String title) {
            this.title = title;
        }
    }


    public static final class Shop implements Serializable {
        private String name = "优选";
        private int showTab = 1;
        private String miniProgramName = "";
        private String miniProgramPath = "";

        public String getMiniProgramName() {
            return miniProgramName == null ? "" : miniProgramName;
        }

        public void setMiniProgramName(String miniProgramName) {
            this.miniProgramName = miniProgramName;
        }

        public String getMiniProgramPath() {
            return miniProgramPath == null ? "" : miniProgramPath;
        }

        public void setMiniProgramPath(String miniProgramPath) {
            this.miniProgramPath = miniProgramPath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * getShow and setShow map to the showTab field, which starts at 1.
         */
        public int getShow() {
            return showTab;
        }

        public void setShow(int showTab) {
            this.showTab = showTab;
        }
    }

    /**
     * Not static, so an instance can only be created through an enclosing ControlConfig. The
     * filter lists start empty, the limits start at 0, and on starts false.
     */
    public class NetWorkTarget implements Serializable {
        //是否开启
        private boolean on;
        private List<Integer> filterCode = new ArrayList<>();
        private List<Integer> filterStatusCode = new ArrayList<>();
        //时间限制
        private long timeLimit;
        //次数限制
        private int countLimit;

        public int getCountLimit() {
            return countLimit;
        }

        public List<Integer> getFilterCode() {
            return filterCode;
        }

        public List<Integer> getFilterStatusCode() {
            return filterStatusCode;
        }

        public long getTimeLimit() {
            return timeLimit;
        }

        public boolean isOn() {
            return on;
        }

        public void setCountLimit(int countLimit) {
            this.countLimit = countLimit;
        }

        public void setFilterCode(List<Integer> filterCode) {
            this.filterCode = filterCode;
        }

        public void setFilterStatusCode(List<Integer> filterStatusCode) {
            this.filterStatusCode = filterStatusCode;
        }

        public void setOn(boolean on) {
            this.on = on;
        }

        public void setTimeLimit(long timeLimit) {
            this.timeLimit = timeLimit;
        }
    }

    /**
     * vip and notVip each start as their own new Channel, so both carry Channel's defaults until
     * they are replaced.
     */
    public static final class AdConfig implements Serializable {
        private Channel vip = new Channel();
        private Channel notVip = new Channel();

        public Channel getNotVip() {
            return notVip;
        }

        public Channel getVip() {
            return vip;
        }

        public void setNotVip(Channel notVip) {
            this.notVip = notVip;
        }

        public void setVip(Channel vip) {
            this.vip = vip;
        }

    }

    /**
     * Two int settings, parent and student, each 0 until set.
     */
    public static class ClaimExam implements Serializable {
        private int parent = 0;

        private int student = 0;


        public int getParent() {
            return parent;
        }

        public int getStudent() {
            return student;
        }

        public void setParent(int parent) {
            this.parent = parent;
        }

        public void setStudent(int student) {
            this.student = student;
        }
    }

    /**
     * A null ctbHomework gives a new CtbHomework on each call; the SummerHomework it creates is
     * attached only to that temporary object.
     */
    public CtbHomework getCtbHomework() {
        return ctbHomework == null ? new CtbHomework() : ctbHomework;
    }

    /**
     * No field here has a default: enabled starts at 0 and the three strings start at null, and
     * none of these getters turns null into an empty string.
     */
    public static class FdPayApplyBean implements Serializable {

        private int enabled;
        private String h5Url;
        private String miniProgramId;
        private String miniProgramUrl;

        public int getEnabled() {
            return enabled;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getMiniProgramId() {
            return miniProgramId;
        }

        public String getMiniProgramUrl() {
            return miniProgramUrl;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setMiniProgramId(String miniProgramId) {
            this.miniProgramId = miniProgramId;
        }

        public void setMiniProgramUrl(String miniProgramUrl) {
            this.miniProgramUrl = miniProgramUrl;
        }
    }

    public void setCtbHomework(CtbHomework ctbHomework) {
        this.ctbHomework = ctbHomework;
    }

    public static class CtbHomework implements Serializable {

        private SummerHomework summerHomework;

        public SummerHomework getSummerHomework() {
            // Creates and stores a default SummerHomework on first access, so this getter never
            // returns null and later changes to the result persist.
            if (summerHomework == null) {
                summerHomework = new SummerHomework();
            }
            return summerHomework;
        }

        public void setSummerHomework(SummerHomework summerHomework) {
            this.summerHomework = summerHomework;
        }
    }

    /**
     * landingPageType starts at 0 and tabName at an empty string; setTabName(null) would make
     * getTabName return null, because that getter has no guard.
     */
    public static class FdTabInfoBean implements Serializable {

        private int landingPageType;
        private String tabName = "";

        public int getLandingPageType() {
            return landingPageType;
        }

        public String getTabName() {
            return tabName;
        }

        public void setLandingPageType(int landingPageType) {
            this.landingPageType = landingPageType;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
