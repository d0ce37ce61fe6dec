/*
 * Carries a set of summary figures: two highest scores, two rates and a list of class names. It is
 * a plain Serializable bean whose getters and setters read and write the fields directly, with no
 * validation or derivation.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.List;

public class GossipReportsOverview implements Serializable {
    private float classHighestScore;
    private float excellentRate;
    private float gradeHighestScore;
    /**
     * Null until setImproveClass is called; the getter hands back the stored list itself, so edits
     * to it change this object.
     */
    private List<String> improveClass;
    private float passRate;

    public float getClassHighestScore() {
        return classHighestScore;
    }

    public float getExcellentRate() {
        return excellentRate;
    }

    public float getGradeHighestScore() {
        return gradeHighestScore;
    }

    public List<String> getImproveClass() {
        return improveClass;
    }

    public float getPassRate() {
        return passRate;
    }

    public void setClassHighestScore(float classHighestScore) {
        this.classHighestScore = classHighestScore;
    }

    public void setExcellentRate(float excellentRate) {
        this.excellentRate = excellentRate;
    }

    public void setGradeHighestScore(float gradeHighestScore) {
        this.gradeHighestScore = gradeHighestScore;
    }

    public void setImproveClass(List<String> improveClass) {
        this.improveClass = improveClass;
    }

    public void setPassRate(float passRate) {
        this.passRate = passRate;
    }
}
