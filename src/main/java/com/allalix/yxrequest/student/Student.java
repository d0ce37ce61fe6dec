/*
 * Lookup tables for student profile codes. Three enums map int codes to Chinese display names for
 * gender, grade and study level, and their static helpers scan values() and return null for
 * unknown codes. Grade's getKnowledgeGrade and getKnowledgePeriod call getGradeName and then match
 * substrings of the name, while getScene compares raw codes and buckets them into 300, 0 or 400.
 */
package com.allalix.yxrequest.student;

import android.text.TextUtils;

public class Student {
    public enum Gender {
        /**
         * 性别类型, 1:男, 2:女
         */
        BOY(1, "男"),
        GIRL(2, "女");

        /**
         * 获取性别的名称
         */
        public static String getGenderName(int gender) {
            // Scans both constants by code, so any int other than 1 or 2, such as 0, returns null.
            for (Gender item : Gender.values()) {
                if (gender == item.getValue()) {
                    return item.getName();
                }
            }
            return null;
        }

        private int value;

        private String name;

        private Gender(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes follow neither declaration order nor a contiguous range (100, 200, 10, 20, 30, 50, 61,
     * 62, 71, 72), so ordinal() doesn't give the code and every lookup compares getValue().
     */
    public enum Grade {
        XIAOXUE("小学", 100),
        OTHER("其他", 200),
        CHUYI("初一", 10),
        CHUER("初二", 20),
        CHUSAN("初三", 30),
        GAOYI("高一", 50),
        GAOER_WEN("高二(文)", 61),
        GAOER_LI("高二(理)", 62),
        GAOSAN_WEN("高三(文)", 71),
        GAOSAN_LI("高三(理)", 72);

        private int value;
        private String name;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Takes the name first and the value second, the reverse of Gender's constructor.
         */
        private Grade(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * 获取年级名称
         */
        public static String getGradeName(int value) {
            for (Grade grade : Grade.values()) {
                if (value == grade.getValue()) {
                    return grade.getName();
                }
            }
            return null;
        }

        /**
         * 获取返回的知识图谱年级值
         */
        public static String getKnowledgeGrade(int value) {
            String name = getGradeName(value);
            // TextUtils.isEmpty counts null as empty, so an unknown code such as 40 makes
            // getGradeName return null and this method returns null.
            if (TextUtils.isEmpty(name) || name == null)
                return null;
            // Matching is by substring, so 高二(文) and 高二(理) (codes 61 and 62) both give 高二; code 72
            // gives 高三(理) and then 高三.
            if (name.contains("初一"))
                return "初一";
            if (name.contains("初二"))
                return "初二";
            if (name.contains("初三"))
                return "初三";
            if (name.contains("高一"))
                return "高一";
            if (name.contains("高二"))
                return "高二";
            if (name.contains("高三"))
                return "高三";
            if (name.contains("小学")) { //小学和其他按初一处理
                return "初一";
            }
            if (name.contains("其他")) {
                return "初一";
            }
            // Every current name matches one branch above, so only a new name with none of these
            // substrings reaches this null.
            return null;
        }

        /**
         * 获取返回的知识图谱 在校学段 初中 + 高中
         */
        public static String getKnowledgePeriod(int value) {
            String name = getGradeName(value);
            if (TextUtils.isEmpty(name) || name == null)
                return null;
            // Codes 10, 20 and 30 give 初中, codes 50 to 72 give 高中, and 100 and 200 fall through to
            // the 初中 branches below.
            if (name.contains("初一") || name.contains("初二") || name.contains("初三"))
                return "初中";
            if (name.contains("高一") || name.contains("高二") || name.contains("高三"))
                return "高中";
            if (name.contains("小学")) { //小学和其他按初中处理
                return "初中";
            }
            if (name.contains("其他")) {
                return "初中";
            }
            return null;
        }

        /**
         * Compares raw codes, not names: 10, 20 and 30 give 300, 100 and 200 give 0, and every
         * other int gives 400, senior grades and unknown codes like 999 alike, so unlike the other
         * helpers this never signals an unknown code.
         */
        public static int getScene(int value) {
            if (value == Grade.CHUYI.getValue() || value == Grade.CHUER.getValue()
                    || value == Grade.CHUSAN.getValue()) {
                return 300;
            }
            if (value == Grade.XIAOXUE.getValue()) {
                return 0;
            }
            if (value == Grade.OTHER.getValue()) {
                return 0;
            }
            return 400;
        }
    }

    /**
     * Values 1 to 5 follow declaration order, so here ordinal() + 1 equals the value, unlike in
     * Grade; the constructor takes name, value and then a description.
     */
    public enum StudyLevel {
        XUEBA("学霸", 1, "经常保持总成绩班级前5或年级前50"),
        YOUXIU("优秀", 2, "常年在班级上游，偶尔成绩班级前10名"),
        ZHONGDENG("中等", 3, "大部分学科很少上90分（100分制），也很少不及格"),
        DAITIGAO("待提高", 4, "偶尔不及格"),
        JICHUBORUO("基础薄弱", 5, "基础知识薄弱，经常不及格");

        private int value;
        private String name;
        private String description;

        private StudyLevel(String name, int value, String des) {
            this.name = name;
            this.value = value;
            this.description = des;
        }

        /*根据value获取描述*/
        public static String getStudyLevelDes(int value) {
            // Both lookups scan values() and return null for any value outside 1 to 5;
            // getStudyLevelDes(0) is null, for example.
            for (StudyLevel item : StudyLevel.values()) {
                if (value == item.getValue()) {
                    return item.getDescription();
                }
            }
            return null;
        }

        /*根据value获取name*/
        public static String getStudyLevelName(int value) {
            for (StudyLevel item : StudyLevel.values()) {
                if (value == item.getValue()) {
                    return item.getName();
                }
            }
            return null;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
