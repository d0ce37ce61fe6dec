/*
 * Holds a total count and a list of DetailsBean entries. Each entry describes a pk with its times,
 * question count, done and organizer flags, a single ParticipatorsBean named myself, and a list of
 * ParticipatorsBean for all participants. The nesting runs from PkList to DetailsBean to
 * ParticipatorsBean, and all three classes only store and return values.
 */
package com.allalix.yxrequest.raise.entity.pk;

import java.io.Serializable;
import java.util.List;

public class PkList implements Serializable{

    /**
     * The total is stored separately and is not recomputed from details.size(), so the two can
     * differ; for example, total can be 25 while only 10 details are present.
     */
    private int total;
    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public int getTotal() {
        return total;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Declared static so that instances can be created and serialized without an enclosing PkList.
     * A non-static inner class would hold a hidden reference to its outer object, which would then
     * be serialized along with it.
     */
    public static class DetailsBean implements Serializable {

        private String id;
        private int knowledgeId;
        private String knowledgeName;
        private int subject;
        private long startTime;
        private long endTime;
        /**
         * Because the boolean fields are named isDone and isOrganizer, their getters become
         * isIsDone and isIsOrganizer, paired with setIsDone and setIsOrganizer.
         */
        private boolean isDone;
        /**
         * The count is kept as given, and this class holds no question list to check it against.
         */
        private int questionNum;
        private String organizer;
        private boolean isOrganizer;
        /**
         * myself is a separate ParticipatorsBean. Nothing here guarantees that it also appears in
         * participators, or that it is non-null.
         */
        private ParticipatorsBean myself;
        private List<ParticipatorsBean> participators;

        public long getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public int getKnowledgeId() {
            return knowledgeId;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public ParticipatorsBean getMyself() {
            return myself;
        }

        public String getOrganizer() {
            return organizer;
        }

        public List<ParticipatorsBean> getParticipators() {
            return participators;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getSubject() {
            return subject;
        }

        public boolean isIsDone() {
            return isDone;
        }

        public boolean isIsOrganizer() {
            return isOrganizer;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDone(boolean isDone) {
            this.isDone = isDone;
        }

        public void setIsOrganizer(boolean isOrganizer) {
            this.isOrganizer = isOrganizer;
        }

        public void setKnowledgeId(int knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public void setMyself(ParticipatorsBean myself) {
            this.myself = myself;
        }

        public void setOrganizer(String organizer) {
            this.organizer = organizer;
        }

        public void setParticipators(List<ParticipatorsBean> participators) {
            this.participators = participators;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        /**
         * Static for the same reason as DetailsBean, and reached as
         * PkList.DetailsBean.ParticipatorsBean.
         */
        public static class ParticipatorsBean implements Serializable{

            private String className;
            private String name;
            /**
             * rightNum, score, duration and joinTime are all stored as given. The score is not
             * computed from rightNum here, and duration is not derived from joinTime or from the
             * pk's start and end times.
             */
            private int rightNum;
            private long duration;
            private long joinTime;
            private int score;
            private String schoolName;

            public String getClassName() {
                return className;
            }

            public long getDuration() {
                return duration;
            }

            public long getJoinTime() {
                return joinTime;
            }

            public String getName() {
                return name;
            }

            public int getRightNum() {
                return rightNum;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public int getScore() {
                return score;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public void setJoinTime(long joinTime) {
                this.joinTime = joinTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRightNum(int rightNum) {
                this.rightNum = rightNum;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
