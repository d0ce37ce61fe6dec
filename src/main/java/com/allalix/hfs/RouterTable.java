/*
 * Central table of ARouter route paths, extra keys, tab indices and request codes, grouped by
 * module in nested classes. Only App.getHomePagePath holds logic: it reads the cached user
 * snapshot to choose between the two main screens. Other code, such as the recharge navigation in
 * the membership and download helpers, refers to these constants instead of repeating the strings.
 */
package com.allalix.hfs;

import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxrequest.companionUser.entity.LoginRespData;

import java.lang.reflect.Type;

public final class RouterTable {
    public static class App{
        public static final String COMPANION_LOGIN_PATH = "/app/companionLoginActivity";
        public static final String ARTICLE_RECOGNIZE_PATH = "/app/ArticleRecognizeActivity";
        public static final String ONE_LOGIN_FRAGMENT_PATH= "/app/oneLoginFragment";
        public static final String SPLASH_PATH = "/app/splash";
        public static final String AD_SPLASH_PATH = "/app/adsplash";
        public static final String MAIN_PATH = "/app/mainActivity";
        public static final String NOVIP_MAIN_PATH = "/app/novipmainActivity";

        /**
         * Parses the stored login snapshot JSON as LoginRespData. When parsing yields null, the
         * result is NOVIP_MAIN_PATH. Otherwise the showPreviousUI flag decides: true gives
         * MAIN_PATH and false gives NOVIP_MAIN_PATH.
         */
        public static String getHomePagePath(){
            LoginRespData loginResp = (LoginRespData) JsonUtils.fromJson(UserInfoSPCache.getUserSnapshot(),
                    (Type) LoginRespData.class);
            boolean isNewUser = loginResp != null ? loginResp.getShowPreviousUI() : false;

            return isNewUser ? App.MAIN_PATH : App.NOVIP_MAIN_PATH;
        }
        public static final String RE_URL_KEY = "re_url";
        public static final String LAUNCH_TAB_KEY = "launch_tab_key";
        public static final String CAREER_TAB_KEY = "career_tab_key";
        /**
         * Tab indices are plain ints; TAB_INDEX_4 is declared before TAB_INDEX_3, but each value
         * matches its name.
         */
        public static final int TAB_INDEX_0 = 0;
        public static final int TAB_INDEX_1 = 1;
        public static final int TAB_INDEX_2 = 2;
        public static final int TAB_INDEX_4 = 4;
        public static final int TAB_INDEX_3 = 3;
        public static final String XD_PERSONAL_INFO_PATH = "/app/XdPersonalInfoActivity";

    }
    public static class Api{
        public static final String LAST_EXAM_PATH = "/api_exam/lastexam";
        public static final String CONSUME_PATH = "/api_user/consume";
        public static final String PDF_PATH = "/api_exam/pdf";
        public static final String JS_PATH = "/api_main/js";
        public static final String MODULE_PATH = "/university/module";
        public static final String ENGLISH_WORD_PATH = "/uni/englishWord";
    }
    public static class User{
        public static final String ABOUT_PATH = "/user/activity/AboutActivity";
        public static final String ACCOUNT_SAFE_PATH = "/user/activity/AccountAndSafeActivity";
        public static final String RGV_SETTING_PATH = "/user/activity/RGVSettingActivity";
        public static final String SETTING_PATH = "/user/activity/SettingActivity";
        public static final String COURSE_SUBJECT_KEY = "key_course_subject";
        /**
         * 0x03e9 is 1001 in decimal, used as an activity request code.
         */
        public static final int COURSE_SUBJECT_REQUEST_CODE = 0x03e9;
        public static final String REGIONS_SETTING_PATH = "/user/activity/RegionsSettingActivity";
        public static final String KEY_REGION = "key_region";
        public static final String KEY_RESULT_REGION = "key_result_region";
        public static final String MINE_AVATAR_PATH = "/user/activity/MineAvatarActivity";
        /**
         * Used by both the membership helper and the paper download helper to open the recharge
         * screen.
         */
        public static final String RECHARGE_PATH = "/user/activity/RechargeActivity";
        public static final String EXTRA_PAGE_KEY= "extra_page";
        public static final String BIND_STUDENT_PATH = "/user/bind/activity/NewBindStudentActivity";
        public static final String PAY_SUCCESS_PATH = "/user/activity/PaySuccessfullyActivity";
    }
    public static class AppTools{
        public static final String CAMERA_ACTIVITY_PATH = "/appTools/view/CameraActivity";
    }

}
