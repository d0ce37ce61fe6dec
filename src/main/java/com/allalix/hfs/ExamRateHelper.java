/*
 * Converts in both directions between numeric scores and letter grades. scoreToGrade sorts a float
 * into bands A to E, and gradeToScore maps a label back to a fixed whole-number score. getGrade
 * and getScore only delegate to these two. A round trip stays in the same letter: for example, B3
 * gives 13, which falls in the B band.
 */
package com.allalix.hfs;

import android.text.TextUtils;

public class ExamRateHelper {

    public static String getGrade(float score) {
        return scoreToGrade(score);
    }

    public static float getScore(String grade) {
        return gradeToScore(grade);
    }

    public static String scoreToGrade(float score) {
        // Negative scores and NaN match no band, so they return this empty string rather than a
        // grade.
        String result = "";
        // The bands are 16 and above for A, 11 up to 16 for B, 6 up to 11 for C, 1 up to 6 for D,
        // and 0 up to 1 for E, so 15.9 gives B and 0.5 gives E.
        if (score >= 16) {
            result = "A";
        } else if (score < 16 && score >= 11) {
            result = "B";
        } else if (score >= 6 && score < 11) {
            result = "C";
        } else if (score >= 1 && score < 6) {
            result = "D";
        } else if (score >= 0 && score < 1) {
            result = "E";
        }
        return result;
    }

    public static float gradeToScore(String grade) {
        float score = 0;
        // Null or empty input returns 0 before the switch, because switching on a null String
        // would throw.
        if (TextUtils.isEmpty(grade)) return score;
        // A bare letter scores the same as its 1 suffix, and each step from 1 to 5 drops one
        // point, from 20 for A1 down to 1 for D5. E and unknown labels fall to the default and
        // keep 0.
        switch (grade) {
            case "A1":
            case "A":
                score = 20;
                break;
            case "A2":
                score = 19;
                break;
            case "A3":
                score = 18;
                break;
            case "A4":
                score = 17;
                break;
            case "A5":
                score = 16;
                break;
            case "B1":
            case "B":
                score = 15;
                break;
            case "B2":
                score = 14;
                break;
            case "B3":
                score = 13;
                break;
            case "B4":
                score = 12;
                break;
            case "B5":
                score = 11;
                break;
            case "C1":
            case "C":
                score = 10;
                break;
            case "C2":
                score = 9;
                break;
            case "C3":
                score = 8;
                break;
            case "C4":
                score = 7;
                break;
            case "C5":
                score = 6;
                break;
            case "D1":
            case "D":
                score = 5;
                break;
            case "D2":
                score = 4;
                break;
            case "D3":
                score = 3;
                break;
            case "D4":
                score = 2;
                break;
            case "D5":
                score = 1;
                break;
            default:
                break;
        }
        return score;
    }

    /**
     * Holds a score range paired with a grade label; the constructor stores the values without
     * checking minScore against maxScore.
     */
    public static class ExtraData {
        public float minScore;
        public float maxScore;
        public String grade;

        public ExtraData(float minScore, float maxScore, String grade) {
            this.minScore = minScore;
            this.maxScore = maxScore;
            this.grade = grade;
        }
    }
}
