/*
 * Maps the province name saved in HfsCommonPref to fixed numbers used by the volunteer-filling
 * screens: a province group, a college group code, two per-province counts, and counts derived
 * from them. Each method reads the saved name again on every call, so results follow the current
 * setting. Matching is by substring in both directions against literal province names. Names that
 * match nothing get -1 or a default value.
 */
package com.allalix.career.util;

import com.allalix.hfs.HfsCommonPref;

public class CareerUtil {

    /**
     * Each list is one joined string searched with contains, so a province matches if its name
     * appears anywhere in the list.
     */
    private static String provinceGroupOne = "山西省、内蒙古自治区、吉林省、黑龙江省、安徽省、江西省、河南省、广西壮族自治区、四川省、贵州省、云南省、西藏自治区、陕西省、甘肃省、青海省、宁夏回族自治区、新疆维吾尔自治区、台湾省、香港特别行政区、澳门特别行政区";
    private static String provinceGroupTwo = "上海市、北京市、天津市、海南省、江苏省、广东省、湖南省、湖北省、福建省";
    private static String provinceGroupThree = "浙江省、山东省、河北省、重庆市、辽宁省";

    //判断所在省份属于几类
    public static int getProvinceGroup() {
        String province = HfsCommonPref.getProvinceName();
        if (provinceGroupOne.contains(province)) {
            return 2;
        } else if (provinceGroupTwo.contains(province)) {
            return 1;
        } else if (provinceGroupThree.contains(province)) {
            return 3;
        } else {
            return 2;
        }
    }

    //判断分数线属几段
    public static int getCollegeGroupCode() {
        String province = HfsCommonPref.getProvinceName();
        // The empty check comes first, because an empty name would be contained in every literal
        // below.
        if (province.isEmpty()) {
            return -1;
        }
        // The test passes in both directions, so a partial name such as "上海" or a longer one such
        // as "上海市xx" also matches. An empty name returns -1 before this test.
        if ("上海市".contains(province) || (province.contains("上海市"))) {
            return 4;
        } else if ("北京市".contains(province) || (province.contains("北京市"))
                || ("天津市".contains(province)) || (province.contains("天津市"))
                || ("海南省".contains(province)) || (province.contains("海南省"))
                || ("江苏省".contains(province)) || (province.contains("江苏省"))
                || ("广东省".contains(province)) || (province.contains("广东省"))
                || ("湖南省".contains(province)) || (province.contains("湖南省"))
                || ("湖北省".contains(province)) || (province.contains("湖北省"))
                || ("福建省".contains(province)) || (province.contains("福建省"))) {
            return 6;
        } else {
            return -1;
        }
    }

    //通用查询招生分数线-一段分数线
    public static int getScoreLine() {
        String province = HfsCommonPref.getProvinceName();
        if (province.isEmpty()) {
            return -1;
        }
        // 上海市 and 海南省 both give 24, 江苏省 and 福建省 both give 40, and 广东省, 湖南省 and 湖北省 give 45.
        if ("上海市".contains(province) || (province.contains("上海市"))) {
            return 24;
        } else if ("北京市".contains(province) || (province.contains("北京市"))) {
            return 30;
        } else if ("天津市".contains(province) || (province.contains("天津市"))) {
            return 50;
        } else if ("海南省".contains(province) || (province.contains("海南省"))) {
            return 24;
        } else if ("江苏省".contains(province) || (province.contains("江苏省"))) {
            return 40;
        } else if ("广东省".contains(province) || (province.contains("广东省"))
                || ("湖南省".contains(province)) || (province.contains("湖南省"))
                || ("湖北省".contains(province)) || (province.contains("湖北省"))) {
            return 45;
        } else if ("福建省".contains(province) || (province.contains("福建省"))) {
            return 40;
        } else {
            return -1;
        }
    }

    //通用查询招生分数线-二段分数线
    public static int getBatchScore() {
        String province = HfsCommonPref.getProvinceName();
        // There is no empty check here, so an empty name is contained in "浙江省" and gives 80.
        if ("浙江省".contains(province) || (province.contains("浙江省"))) {
            return 80;
        } else if ("山东省".contains(province) || (province.contains("山东省"))
                || ("河北省".contains(province)) || (province.contains("河北省"))
                || ("重庆市".contains(province)) || (province.contains("重庆市"))) {
            return 96;
        } else if ("辽宁省".contains(province) || (province.contains("辽宁省"))) {
            return 112;
        } else {
            return -1;
        }
    }

    //填报方式：1=院校专业组，2=院校+专业（传统），3=专业+院校，按所在省份的分组
    public static int getTbType() {
        // Passes the province group through unchanged, so the mapping in getProvinceGroup alone
        // decides the filling mode.
        return getProvinceGroup();
    }

    //院校专业组可填个数
    public static int getGroupNum() {
        int num = getScoreLine();
        // A -1 from an unmatched province falls back to 45. For example, 北京市 gives 30 and an
        // unlisted province gives 45.
        return num > 0 ? num : 45;
    }

    //每个院校专业组可填专业数
    public static int getGroupMajorNum() {
        return 6;
    }

    //专业+院校模式可填志愿数
    public static int getVolunteerNum() {
        int num = getBatchScore();
        // For example, 辽宁省 gives 112, 浙江省 gives 80, and an unlisted province also falls back to
        // 80.
        return num > 0 ? num : 80;
    }

}
