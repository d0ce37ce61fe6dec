/*
 * Groups the weak knowledge points of one subject, given both as the String subject and the int
 * subjectCode. Each KnowledgePoint holds an id, name, level, score and chance. Its setters return
 * the point itself, so the fields can be filled in one chained expression.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;
import java.util.List;

public class WeakKnowledgePointInfo implements Serializable{

    private String subject;
    private int subjectCode;
    /**
     * This is null until setKnowledges is called, and the reference passed in is stored as given.
     */
    private List<KnowledgePoint> knowledges;

    public List<KnowledgePoint> getKnowledges() {
        return knowledges;
    }

    public String getSubject() {
        return subject;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public void setKnowledges(List<KnowledgePoint> knowledges) {
        this.knowledges = knowledges;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * Static nested, so a point needs no enclosing WeakKnowledgePointInfo, and WeakestKnowledge
     * extends it directly.
     */
    public static class KnowledgePoint implements Serializable{

        private float chance;
        private long id;
        private int level;
        private String name;
        private float score;

        public float getChance() {
            return chance;
        }

        public long getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }

        /**
         * Each setter returns this, so new KnowledgePoint().setId(5).setLevel(2).setScore(0.5f)
         * yields one point with id 5, level 2 and score 0.5f.
         */
        public KnowledgePoint setChance(float chance) {
            this.chance = chance;
            return this;
        }

        public KnowledgePoint setId(long id) {
            this.id = id;
            return this;
        }

        public KnowledgePoint setLevel(int level) {
            this.level = level;
            return this;
        }

        public KnowledgePoint setName(String name) {
            this.name = name;
            return this;
        }

        public KnowledgePoint setScore(float score) {
            this.score = score;
            return this;
        }
    }
}
