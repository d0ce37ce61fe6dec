/*
 * Maps each ad slot type to an int code plus a student-side and a parent-side slot id string. The
 * two static lookups take an int code and first check a switch of fixed codes, many of which have
 * no constant. Otherwise they scan all constants for a matching value. Either lookup returns an
 * empty string when nothing matches, the same result as for a constant whose id on that side is
 * empty, so callers cannot tell the two cases apart.
 */
package com.allalix.yxrequest.ad.entity;

import java.io.Serializable;

/**
 * 广告位类型, 每种类型对应学生端和家长端的广告位id
 */
public enum AdTypeId implements Serializable {

    //开屏广告位
    LAUNCHER(1,"5eb3a455a4e66c66fedff107","5ee89f25f9756ac3d11e5083"),
    //弹窗广告
    MAINPOP (2,"5eb3c187b5ab886d0a73328f","5eb3c597b5ab886d0a73329d"),
    //首页广告
    MAINBANNER (101,"5eb3be5bb5ab886d0a73328c","5eb3ca85b5ab886d0a7332a1"),
    //直播间广告
    LIVEBANNER (102,"64b4a2930672876c0cb89829","64b4a2bec13c476c057704ee"),
    //知识库广告
    KNOWLEDGE_BASE(104, "5eb3c1d9b5ab886d0a733291","5e75f05f6d2202177267959c"),
    //积分商城广告
    APP_POINT_MALL_BANNER(105,"5eb3c218b5ab886d0a733292",""),

    //积分任务播报广告
    APP_POINT_TASK_BROADCAST(401,"5eb3d33ab5ab886d0a7332cb",""),
    //幸运百宝箱抽奖播报广告
    APP_LUCKY_DRAW_BROADCAST(403,"5eb3d36fb5ab886d0a7332cd",""),
    //首页爱辅导广告
    APP_HOME_AIFUDAO_AD(501,"5eb3c250b5ab886d0a733293","5e905ce337a9d97b26cbfb52"),
    //成绩报告页广告
    APP_EXAM_SCOREPORT_AD(503,"5eb3c2d5b5ab886d0a733296","5e89187e258d830fd0ed08e3"),
    //成绩报告页轮播图广告
    APP_EXAM_SCOREPORT_BANNER_AD(504,"5eb3c303b5ab886d0a733297","5eac6b2c365f496ce401a619"),

    //首页悬浮直播入口
    APP_HOME_SUSPENSION_LIVE(107,"","60404d1eff7aa43ab1025aa6"),

    //首页右侧悬浮广告
    APP_HOME_RIGHT_SIDE_IMAGE_AD(701, "60a4830a16af5a6466292338", "60b157822fe6181f3feddad2"),
    //考试右侧悬浮广告
    APP_EXAM_RIGHT_SIDE_IMAGE_AD(702, "60a483649fd8a7643ad4d1ae", "609bfb0c100672ca79c02777"),
    //成绩报告右侧悬浮广告
    APP_SCORE_REPORT_RIGHT_SIDE_IMAGE_AD(703, "60a4839616af5a64662932f8", "601413f48f2c56d0b7d00fd5");

    /**
     * These fields are set once by the constructor. An empty string means the constant has no slot
     * on that side, as with the parent id of APP_POINT_MALL_BANNER.
     */
    private String studentId;
    private String parentId;
    private  int value;

    /**
     * This selects between the two choices in the lookups. It returns true, so each of those picks
     * the first id of its pair.
     */
    private static boolean getConfig(){
        return true;
    }


    /**
     * Arguments come as value, student id, parent id, the order the constants list them in.
     * Swapping the two strings would silently swap the sides.
     */
    AdTypeId(int value,String studentId, String parentId) {
        this.studentId = studentId;
        this.parentId = parentId;
        this.value = value;
    }

    public String getParentId(){
        return parentId;
    }

    public String getStudentId(){
        return studentId;
    }

    public int getValue() {
        return value;
    }

    public static String getParentId(int typeId){
        String parentId = "";
        boolean config = getConfig();
        // Codes in the switch take precedence over the constants. 107 is also
        // APP_HOME_SUSPENSION_LIVE's value, but this branch answers first; with config true both
        // give the same parent id.
        switch (typeId) {
            case 106:
                parentId =  config ? "60404cea9bfae6299a0a1b1b" : "603d99fc202f73101a0ab695";
                break;
            case 107:
                parentId =  config ?"60404d1eff7aa43ab1025aa6" : "603d9974202f73101a0ab694";
                break;
            case 108:
                parentId =  "629ea9db8e6cd2405bf2462d";
                break;
            case 109:
                parentId =  "629eab764480644069f93cf8";
                break;
            case 110:
                parentId =  "648064c5f2f392233a213207";
                break;
            case 111:
                parentId =  "62f32d43672ad03918c6c5ce";
                break;
            case 112:
                parentId =  "62f32d8b2f781d394acff098";
                break;
            case 113:
                parentId =  "64019cc514d9b515bf93543d";
                break;
            case 114:
                parentId =  "640b3ea0faf1ae308cc2adab";
                break;
            case 115:
                parentId =  "64805e60f2f392233a213205";
                break;
            case 116:
                parentId =  "64806d3ad5e33d22e200ac26";
                break;
            case 117:
                parentId =  "654995901a40e84e9ff00299";
                break;
            default:
                // The constants' values are distinct, so at most one matches, and with no break
                // the loop still runs to the end. For 101 it yields MAINBANNER's parent id.
                for (AdTypeId typeId1 : AdTypeId.values()
                ) {
                    if (typeId == typeId1.getValue())
                        parentId = typeId1.getParentId();
                }
                break;
        }
        return parentId;
    }

    public static String getStudentId(int typeId){
        String studentId = "";
        boolean config = getConfig();
        // This switch covers fewer codes than the parent one. 108 and 109 fall through to the
        // scan, find no constant and return an empty string. 107 returns its own id, though
        // APP_HOME_SUSPENSION_LIVE holds an empty student id.
        switch (typeId){
            case 106:
                studentId =   config ?  "6041ecef78fbe2298fab4cbe" : "6041ec5393cb463e7b165329";
                break;
            case 107:
                studentId =   config ?  "6041ed39d69d7a637921eccd" : "6041ecad93cb463e7b16532a";
                break;
            case 110:
                studentId =   "60a4842a972deb729edf5d0f";
                break;
            case 111:
                studentId =  "62f32d16ec19db39623f71b3";
                break;
            case 112:
                studentId =  "62f32d7390a50239017b7ade";
                break;
            case 114:
                studentId =  "640b3b3c581141308d2ed147";
                break;
            default:
                for (AdTypeId typeId1 : AdTypeId.values()
                ) {
                    if (typeId == typeId1.getValue())
                        studentId = typeId1.getStudentId();
                }
                break;
        }

        return studentId;
    }




}
