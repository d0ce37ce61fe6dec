/*
 * Describes a grade-level scale: levelSwitch and vip ints, two display tip strings, and a list of
 * Level ranges. Each Level has a name and float start and end bounds. The outer class only exposes
 * getters, while Level values can also be set.
 */
package com.allalix.yxrequest.config.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreLevel implements Serializable {
    private int levelSwitch;
    private String tip0 = "应政策要求，不显示具体的成绩数值，仅显示等级。等级划分的规则如下：";
    private String tip1 = "Hi, 我是小A。小实星是在成绩等级基础上，额外给你的奖励，越多也表示你越优秀哦！";
    /**
     * Starts as an empty list, so a fresh ScoreLevel makes SchoolConfig.isScoreLevel return false
     * until levels are present.
     */
    private List<Level> levels = new ArrayList<>();
    private int vip;

    public int getLevelSwitch() {
        return levelSwitch;
    }

    public List<Level> getLevels() {
        return levels;
    }

    public String getTip0() {
        return tip0;
    }

    public String getTip1() {
        return tip1;
    }

    public int getVip() {
        return vip;
    }

    /**
     * name starts as an empty string, and start and end start at 0.
     */
    public static class Level implements Serializable{
        private String name = "";
        private float start;
        private float end;

        public float getEnd() {
            return end;
        }

        public String getName() {
            return name;
        }

        public float getStart() {
            return start;
        }

        public void setEnd(float end) {
            this.end = end;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStart(float start) {
            this.start = start;
        }
    }
}
