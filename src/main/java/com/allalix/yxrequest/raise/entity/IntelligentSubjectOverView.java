/*
 * Groups a hasReceivedStudyCoin flag with a list of SubjectOverView entries, one per subject code.
 * Each entry holds the ids of the latest finished and latest unfinished practice, a member count,
 * tryLeft, and a weak-knowledge score and size, along with a joined flag. Both classes are plain
 * holders whose accessors pass values through, and the list reference passed to setSubjects is
 * stored as given.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;
import java.util.List;

public class IntelligentSubjectOverView implements Serializable{

    /**
     * This flag is for the whole overview, not for each subject, and it reads false until it is
     * set.
     */
    private boolean hasReceivedStudyCoin;

    private List<SubjectOverView> subjects;

    public List<SubjectOverView> getSubjects() {
        return subjects;
    }

    public boolean isHasReceivedStudyCoin() {
        return hasReceivedStudyCoin;
    }

    public void setHasReceivedStudyCoin(boolean hasReceivedStudyCoin) {
        this.hasReceivedStudyCoin = hasReceivedStudyCoin;
    }

    public void setSubjects(List<SubjectOverView> subjects) {
        this.subjects = subjects;
    }


    /**
     * Static nested, so entries can be built and serialized without an IntelligentSubjectOverView
     * around them.
     */
    public static class SubjectOverView implements Serializable{

        /**
         * The two practice ids are Strings and start as null; a subject with no practice of either
         * kind may leave one or both as null.
         */
        private String latestFinishedPracticeId;
        private String latestUnfinishedPracticeId;
        private int planMemberNum;
        private int subject;
        private int tryLeft;
        /**
         * weakKnowledgePointScore and weakKnowledgePointSize are set independently, so a score can
         * be nonzero while the size is 0.
         */
        private float weakKnowledgePointScore;
        private int weakKnowledgePointSize;
        private boolean isJoined;

        public String getLatestFinishedPracticeId() {
            return latestFinishedPracticeId;
        }

        public String getLatestUnfinishedPracticeId() {
            return latestUnfinishedPracticeId;
        }

        public int getPlanMemberNum() {
            return planMemberNum;
        }

        public int getSubject() {
            return subject;
        }

        public int getTryLeft() {
            return tryLeft;
        }

        public float getWeakKnowledgePointScore() {
            return weakKnowledgePointScore;
        }

        public int getWeakKnowledgePointSize() {
            return weakKnowledgePointSize;
        }

        /**
         * The accessor pair is isJoined and setJoined, while ImprovePlan uses isIsJoined and
         * setIsJoined for the same kind of flag, so the two classes do not share accessor names.
         */
        public boolean isJoined() {
            return isJoined;
        }

        public void setJoined(boolean joined) {
            isJoined = joined;
        }

        public void setLatestFinishedPracticeId(String latestFinishedPracticeId) {
            this.latestFinishedPracticeId = latestFinishedPracticeId;
        }

        public void setLatestUnfinishedPracticeId(String latestUnfinishedPracticeId) {
            this.latestUnfinishedPracticeId = latestUnfinishedPracticeId;
        }

        public void setPlanMemberNum(int planMemberNum) {
            this.planMemberNum = planMemberNum;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public void setTryLeft(int tryLeft) {
            this.tryLeft = tryLeft;
        }

        public void setWeakKnowledgePointScore(float weakKnowledgePointScore) {
            this.weakKnowledgePointScore = weakKnowledgePointScore;
        }

        public void setWeakKnowledgePointSize(int weakKnowledgePointSize) {
            this.weakKnowledgePointSize = weakKnowledgePointSize;
        }
    }
}
