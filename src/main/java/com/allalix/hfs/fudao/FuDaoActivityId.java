/*
 * Lists the entry points from which a tutoring sign-up can start. Each constant ties together an
 * activity id string, an entrance number and the string resource shown after a successful sign-up.
 * Several constants share the same entrance and message, and some carry an empty activity id. The
 * setters change the constant itself; because each enum constant is a single shared instance,
 * every caller sees the change for the rest of the process.
 */
package com.allalix.hfs.fudao;

import android.support.annotation.StringRes;

import com.allalix.hfs.R;

import java.io.Serializable;

public enum FuDaoActivityId implements Serializable {

    EXAM_B("examB", 2, R.string.sign_up_successfully_content),
    LOSE("lose", 2, R.string.sign_up_successfully_content),
    TAB("tab", 5, R.string.sign_up_successfully_content),
    TAB_0YUANSHITING("", 5, R.string.sign_up_successfully_0yuanshiting),
    TAB_CEPINGKE("tab_cepingke", 5, R.string.sign_up_successfully_cepingke),
    TAB_HUDONGKETANGE("tab_hudongketange", 5, R.string.sign_up_successfully_hudongketange),
    TAB_YUYUEMINGSHI("tab_yuyuemingshi", 5, R.string.sign_up_successfully_yuyuemingshi),
    TAB_GAOFENZUOWEN("", 5, R.string.sign_up_successfully_tifenzhuantike),
    TAB_CHUZHONGSHUXUE("tab_chuzhongshuxue", 5, R.string.sign_up_successfully_tifenzhuantike),
    TAB_GAOZHONGSHUXUE("", 5, R.string.sign_up_successfully_tifenzhuantike),
    TAB_YINGYUDANCI("tab_yingyudanci", 5, R.string.sign_up_successfully_tifenzhuantike),
    TAB_WULIJIANDAN("tab_wulijiandan", 5, R.string.sign_up_successfully_tifenzhuantike),
    FEED_AD("feed_ad", 6, R.string.sign_up_successfully_tifenzhuantike),
    HOMEPAGE_EXAMPOP("homepage_exampop", 7, R.string.sign_up_successfully_cepingke),


    //辅导相关入口
    FUDAO_COURSE("", 5, R.string.sign_up_successfully_9),
    MEMBER_FUDAO_COURSE("", 5, R.string.sign_up_successfully_9),
    YYMS_BAOMING_FUDAO("", 5, R.string.sign_up_successfully_content),
    SFFX_BAOMING_FUDAO("", 5, R.string.sign_up_successfully_content),


    H5_BAOMMING_FUDAO("", 5, R.string.sign_up_successfully_content),
    H5_OTHER("", 1, R.string.sign_up_successfully_content);

    /**
     * Entrance code per constant; the values in use are 1, 2, 5, 6 and 7.
     */
    private int entrance;
    private String activityId;
    /**
     * Java serializes an enum constant by name only, so values changed through the setters travel
     * no further than this process; a receiver gets the constant as its own process holds it.
     */
    private int stringRes;

    public String getActivityId() {
        return activityId;
    }

    public int getEntrance() {
        return entrance;
    }

    @StringRes
    public int getStringRes() {
        return stringRes;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    //设置入口
    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    public void setStringRes(int stringRes) {
        this.stringRes = stringRes;
    }

    FuDaoActivityId(String activityId, int entrance, @StringRes int stringRes) {
        this.activityId = activityId;
        this.entrance = entrance;
        this.stringRes = stringRes;
    }
}
