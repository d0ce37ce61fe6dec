/*
 * Holds the app's fixed page paths and builds full page addresses by putting a base address from
 * ServiceCreator, chosen by URLTYPE, in front of a path. The static address fields are computed
 * once when the class loads, in declaration order, so they keep the base ServiceCreator gave at
 * that moment. The build and get methods look the base up again on every call. getH5Url picks the
 * web or mobile base from the shape of the path, while each other builder always uses one fixed
 * base. Every builder returns an empty string for a null or empty path instead of a bare base
 * address.
 */
package com.allalix.hfs;

import android.text.TextUtils;

import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.URLTYPE;

import java.io.Serializable;

public class Constants {

    public static final String quickGetStartHash = "#/quick/get/start";
    public static final String downloadParentPage = "downloadParent.html";
    public static final String attentionWechatHash = "#/attentionWethat";
    public static final String summerHomeworkDownloadHash = "#/summer/homework/download";
    public static final String boughtCourseHash = "#/liankao/ctb/boughted";
    public static final String shareTeacherWechatHash = "#/shareTeacherWechat";
    public static final String nativeJumpHash = "#/nativeJump";// H5跳转原生
    public static final String pushBundleKey = "jpush_bundle";//透传消息 上的键


    public static final String productCode = "XDBX";//产品码
    /**
     * Fixed at class load, whereas buildWebUrl asks ServiceCreator again on every call.
     */
    public static final String webBaseUrl = ServiceCreator.getBaseUrl(URLTYPE.WEB_URL);

    /**
     * Built with the mobile base, so these agreement pages sit on the mobile site, not under
     * webBaseUrl.
     */
    public static final String privacyPolicyUrl = buildMobileWebUrl("pages/agreement/privacypolicy");//隐私政策相关协议地址
    public static final String userLicenseUrl = buildMobileWebUrl("pages/agreement/uselicense");//用户协议地址
    public static final String childrenPrivacyUrl = buildMobileWebUrl("pages/agreement/childrenPrivacypolicy");//儿童隐私政策相关协议地址

    /**
     * Upper-case aliases sharing the same values; license and user agreement point to one page, as
     * do child privacy and child license.
     */
    public static final String BASE_URL = webBaseUrl;
    public static final String PRIVACY_POLICY_URL = privacyPolicyUrl;
    public static final String LICENSE_URL = userLicenseUrl;
    public static final String USER_AGREEMENT_URL = userLicenseUrl;
    public static final String CHILD_PRIVACY_URL = childrenPrivacyUrl;
    public static final String CHILD_LICENSE_URL = childrenPrivacyUrl;
    public static final String PRIVILEGE_LIST_PATH = "#/privilegeList?hideCourse=";

    /**
     * Address of an H5 page: hash routes and .html pages ("#/recharge", "getRedPacket.html") are
     * on the web site, page paths ("pages/mine/index") on the mobile site.
     */
    public static String getH5Url(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // A leading slash before the hash is dropped: "/#/recharge" becomes "#/recharge" and so
        // goes to the web base.
        if (path.startsWith("/#")) {
            path = path.substring(1);
        }
        // Any path containing ".html" anywhere, even in a query, goes to the web base; everything
        // else, such as "pages/mine/index", goes to the mobile base.
        if (path.startsWith("#") || path.contains(".html")) {
            return buildWebUrl(path);
        }
        return buildMobileWebUrl(path);
    }

    /**
     * Same result as getH5Url; getPageUrl and getUniAppUrl likewise just forward to
     * buildMobileWebUrl.
     */
    public static String buildH5Url(String path) {
        return getH5Url(path);
    }

    /** Address of a page of the mobile site (uni-app pages). */
    public static String getPageUrl(String path) {
        return buildMobileWebUrl(path);
    }

    public static String getUniAppUrl(String path) {
        return buildMobileWebUrl(path);
    }

    /** Address of a page of the career (生涯) site. */
    public static String getSyUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // The path is appended exactly as given; no separator is added between base and path.
        return ServiceCreator.getBaseUrl(URLTYPE.SY_WEB_URL) + path;
    }

    /**
     * Forwards to getSyUrl, so it builds a career-site address, not one on the mobile or web base.
     */
    public static String buildUrl(String path) {
        return getSyUrl(path);
    }

    public static String buildMobileWebUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return ServiceCreator.getBaseUrl(URLTYPE.MOBILE_WEB_URL) + path;
    }

    /**
     * Same pattern as buildMobileWebUrl but on the FIND_URL base.
     */
    public static String buildFindUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return ServiceCreator.getBaseUrl(URLTYPE.FIND_URL) + path;
    }

    public static String buildWebUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return ServiceCreator.getBaseUrl(URLTYPE.WEB_URL) + path;
    }

    /**
     * 移动端 H5 页面的相关路径，拼接在 MOBILE_WEB_URL 之后使用
     */
    public interface MobileHfsPath extends Serializable {
        /**
         * 会员中心页面
         */
        String URL_MEMBER_CENTER = "memberPages/member/member";
        /**
         * Relative page paths with no leading slash, appended straight after the mobile base.
         */
        String URL_JOIN_COMMUNITY = "pages/communityShare/index";
        /**
         * 我的心愿墙
         */
        String URL_MY_ACHIEVEMENT = "pages/achievement/myAchievement";
        /**
         * 新建心愿墙
         */
        String URL_ADD_ACHIEVEMENT = "pages/achievement/addAchievement";
        /**
         * 修改头像页面
         */
        String URL_AVATAR_PAGE = "pages/mine/avatar";

        /**
         * 学伴拍照上传 -> 作业拍照上传
         */
        String URL_SCAN_PAPER = "uni_modules/hfs-fe-uni-h5/scanPages/paper/index";
        /**
         * 学伴拍照上传 -> 作业拍照上传 -> 历史记录
         */
        String URL_SCAN_PAPER_FOLDER = "uni_modules/hfs-fe-uni-h5/scanPages/paper/folder";

        /**
         * Essay photo upload and practice home pages, both under the same uni_modules prefix as
         * the scan pages.
         */
        String URL_ESSAY_PAGE = "uni_modules/hfs-fe-uni-h5/scanPages/essay/index";
        String URL_PRACTICE_PAGE = "uni_modules/hfs-fe-uni-h5/practicePages/index/index";

        /**
         * 学伴拍照上传 -> 作文拍照上传 -> 历史记录
         */
        String URL_ESSAY_PAGE_MARK_RECORD = "uni_modules/hfs-fe-uni-h5/scanPages/essay/record";

        /**
         * 题目拍照上传路径
         */
        String URL_TOPIC_PAGE = "uni_modules/hfs-fe-uni-h5/scanPages/topic/index";

        //-------------------------我的页面----------------------------------
        /**
         * 我的 -> 页面
         */
        String URL_MINE_PAGE = "pages/mine/index";
        /**
         * 格言历史页面
         */
        String URL_CALENDAR_HISTORY = "pages/index/motto";
        /**
         * 学伴拍照上传 ->问AI，解析拍照题
         */
        String URL_QUESTION_PAGES = "uni_modules/hfs-fe-uni-h5/questionPages/index/photo";
        /**
         * 学伴拍照上传，解析拍照题，全部列表
         */
        String URL_AI_WRONG_BOOK = "uni_modules/hfs-fe-uni-h5/questionPages/index/index";

        //-------------------------计划相关页面----------------------------------
        /**
         * 计划管理
         */
        String URL_PLAN_SCHEDULE = "workplanPages/index/index";

        //-------------------------自习室相关页面----------------------------------

        /**
         * 自习室 -> 首页
         */
        String URL_STUDY_ROOM_LIST = "studyRoom/index/index";

        /**
         * Already carries a query string, so any further parameter must be joined with "&" rather
         * than "?".
         */
        String URL_STUDY_PARENT = "studyPartner/index/index?isShowNavBar=false";
        /**
         * 收藏的自习室列表
         */
        String URL_STUDY_COLLECT_LIST = "studyRoom/room/collectRoomList";
        /**
         * 自习室验证页
         */
        String URL_STUDY_ROOM_VERIFY_PAGE = "studyRoom/room/verifyPage";
        /**
         * 自习室正在学习页面
         */
        String URL_STUDY_ROOM_STUDYING = "studyRoom/room/roomStudying";

        //-------------------------生涯相关页面----------------------------------

        String URL_CAREER_EVALUATION = "uni_modules/hfs-fe-uni-h5/careerEvaluation/index";
        //-------------------------单词本----------------------------------
        String ENGLISH_WORDS_INDEX = "uni_modules/hfs-fe-uni-h5/englishWords/index/index";
        //-------------------------知识夹----------------------------------
        /**
         * 知识夹
         */
        String KNOWLEDGE_PAGES = "knowledgePages/paperDownload/index";
    }
}
