/*
 * Maps subject codes to Chinese display names in both directions: 0 for all, 1 to 10 for school
 * subjects and others, and 101 and 102 for two course categories.
 */
package com.allalix.yxrequest.enums;

public enum Subject {

    All(0, "全部"), Chinese(1, "语文"), Mathematics(2, "数学"), English(3, "英语"), Physics(4, "物理"), Chemistry(
            5, "化学"), Biology(6, "生物"), Politics(7, "政治"), History(8, "历史"), Geography(9,
            "地理"), Others(10, "其它"), Recomment(101, "推荐课"), Open(102, "公开课");

    private String name;
    private int value;

    private Subject(int value, String name) {

        this.name = name;
        this.value = value;
    }

    /**
     * An unknown code such as 11 returns Others, whose code is 10.
     */
    public static Subject getEnum(int value) {

        for (Subject enumObject : values()) {

            if (value == enumObject.getValue()) {

                return enumObject;
            }
        }
        return Others;
    }

    /**
     * An unknown code returns 其它, the same label Others carries, so the answer matches
     * getEnum(value).getName().
     */
    public static String getSubjectName(int value) {

        for (Subject enumObject : values()) {

            if (value == enumObject.getValue()) {
                String name = enumObject.getName();
                return name;
            }
        }
        return "其它";
    }

    /**
     * Checks whether subjectName contains each label, in declaration order, so the first hit wins.
     * For example, "初三数学" contains 数学 and gives 2, while text with no label gives 10. A null
     * subjectName throws NullPointerException.
     */
    public static int getSubjectValue(String subjectName) {

        for (Subject enumObject : values()) {

            if (subjectName.contains(enumObject.getName())) {
                return enumObject.getValue();
            }
        }
        return 10;
    }

    public String getName() {

        return name;
    }

    public int getValue() {

        return value;
    }

}
