/*
 * Holds one paper's lost-points analysis: canRaiseRank and canRaiseScore for the whole paper and a
 * list of ExamPaperQuestion entries. Each entry has a questionId, name, score, manfen, difficulty
 * and questionAnalysisTag. All members are accessors, so any link between question scores and the
 * raise values is made outside this class.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.List;

public class ExamPaperQuestionLostAnalysis implements Serializable {

    public static class ExamPaperQuestion implements Serializable{
        private int    difficulty;
        private float  manfen;
        private String name;
        /**
         * difficulty and questionAnalysisTag are bare ints with no range checks, so any value set
         * is kept as given.
         */
        private int questionAnalysisTag;
        private String questionId;
        /**
         * score and manfen are separate floats; the per-question gap between them is not computed
         * in this class.
         */
        private float  score;

        public int getDifficulty() {
            return difficulty;
        }

        public float getManfen() {
            return manfen;
        }

        public String getName() {
            return name;
        }

        public int getQuestionAnalysisTag() {
            return questionAnalysisTag;
        }

        public String getQuestionId() {
            return questionId;
        }

        public float getScore() {
            return score;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setManfen(float manfen) {
            this.manfen = manfen;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuestionAnalysisTag(int questionAnalysisTag) {
            this.questionAnalysisTag = questionAnalysisTag;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }

    private int    canRaiseRank;
    private float  canRaiseScore;
    /**
     * No initializer, so getQuestions returns null until setQuestions is called.
     */
    private List<ExamPaperQuestion> questions;

    public int getCanRaiseRank() {
        return canRaiseRank;
    }

    public float getCanRaiseScore() {
        return canRaiseScore;
    }

    public List<ExamPaperQuestion> getQuestions() {
        return questions;
    }

    public void setCanRaiseRank(int canRaiseRank) {
        this.canRaiseRank = canRaiseRank;
    }

    public void setCanRaiseScore(float canRaiseScore) {
        this.canRaiseScore = canRaiseScore;
    }

    public void setQuestions(List<ExamPaperQuestion> questions) {
        this.questions = questions;
    }
}
