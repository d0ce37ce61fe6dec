/*
 * Serializable analysis of a student's standing in score bands: overall, class and grade averages
 * and ranks as strings, the student's own and original score strings, a stage-scoring flag, and a
 * list of Group bands. Each band gives a level, its score range, and how many class and grade
 * students fall in it. The id field accepts either an examId or a paperId key through Gson, so one
 * class serves both exam-level and paper-level responses. Some string getters map null to empty
 * text and others do not, as noted at each.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class SameGroupAnalysis implements Serializable {

    /**
     * Gson writes this field as examId, and on reading it accepts examId or paperId; if both keys
     * appear in one object, the value processed last wins.
     */
    @SerializedName(value = "examId", alternate = "paperId")
    private String id;
    private List<Group> groups;
    private String allAvgS;
    private String allRankS;
    private String classAvgS;
    private String classRankS;
    private String gradeAvgS;
    private String gradeRankS;
    private int myGradeIndex;
    /**
     * The field is named isScoreStage, so the accessors isScoreStage/setScoreStage describe a
     * property named scoreStage, while Gson uses isScoreStage as the JSON key.
     */
    private boolean isScoreStage;
    private String originalScoreS;
    private String scoreS;

    public String getAllAvgS() {
        return allAvgS;
    }

    public String getAllRankS() {
        return allRankS;
    }

    public String getClassAvgS() {
        return classAvgS;
    }

    public String getClassRankS() {
        // The rank strings return empty text for null so they can be shown directly, while the
        // average strings and allRankS return null as stored.
        return classRankS == null ? "" : classRankS;
    }

    public String getGradeAvgS() {
        return gradeAvgS;
    }

    public String getGradeRankS() {
        return gradeRankS == null ? "" : gradeRankS;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public int getMyGradeIndex() {
        return myGradeIndex;
    }

    public String getOriginalScoreS() {
        // originalScoreS and scoreS follow the same null-to-empty rule, so here an absent score
        // cannot be told apart from an empty one.
        return originalScoreS == null ? "" : originalScoreS;
    }

    public String getScoreS() {
        return scoreS == null ? "" : scoreS;
    }

    public boolean isScoreStage() {
        return isScoreStage;
    }

    public void setAllAvgS(String allAvgS) {
        this.allAvgS = allAvgS;
    }

    public void setAllRankS(String allRankS) {
        this.allRankS = allRankS;
    }

    public void setClassAvgS(String classAvgS) {
        this.classAvgS = classAvgS;
    }

    public void setClassRankS(String classRankS) {
        this.classRankS = classRankS;
    }

    public void setGradeAvgS(String gradeAvgS) {
        this.gradeAvgS = gradeAvgS;
    }

    public void setGradeRankS(String gradeRankS) {
        this.gradeRankS = gradeRankS;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMyGradeIndex(int myGradeIndex) {
        this.myGradeIndex = myGradeIndex;
    }

    public void setOriginalScoreS(String originalScoreS) {
        this.originalScoreS = originalScoreS;
    }

    public void setScoreS(String scoreS) {
        this.scoreS = scoreS;
    }

    public void setScoreStage(boolean scoreStage) {
        isScoreStage = scoreStage;
    }

    /**
     * One score band. min is an int while max is a float; in the doc sample, band A runs from 97
     * to 100.0 and holds 26 class students and 71 grade students.
     */
    public static class Group implements Serializable {
        /**
         * level : A
         * min : 97
         * classStuNum : 26
         * max : 100.0
         * gradeStuNum : 71
         */

        private String level;
        private int min;
        private int classStuNum;
        private float max;
        /**
         * Absent counts read as 0, the same as a band that no student falls in.
         */
        private int gradeStuNum;

        public int getClassStuNum() {
            return classStuNum;
        }

        public int getGradeStuNum() {
            return gradeStuNum;
        }

        public String getLevel() {
            return level;
        }

        public float getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public void setClassStuNum(int classStuNum) {
            this.classStuNum = classStuNum;
        }

        public void setGradeStuNum(int gradeStuNum) {
            this.gradeStuNum = gradeStuNum;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }
}
