/*
 * Models an exam paper response as two trees. The question tree runs from the paper through
 * ExamPaperQuestionBlock sections, each with a title and a score, down to ExamPaperQuestion items
 * whose text parts are KbLatex lists. The statistics tree runs from ExamPaperStatistics through
 * first-level and second-level knowledge points to leaf KnowledgePoint entries that carry a
 * proportion and a score; all three tiers share a key and a name through LevelKnowledgePoint.
 * Per-type scores sit in TypeScore entries beside both trees, and every class only holds data.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;
import com.allalix.yxrequest.raise.entity.latex.Block;
import com.allalix.yxrequest.raise.entity.latex.KbLatex;

import java.io.Serializable;
import java.util.List;

public class ExamPaperQuestionList implements Serializable{

    /**
     * To reach every question on the paper, walk each block's questions list; there is no flat
     * list of questions.
     */
    private List<ExamPaperQuestionBlock> blocks;
    private long id;
    private String name;
    /**
     * The paper score is stored as given and is not checked against the scores of the blocks.
     */
    private float score;
    private ExamPaperStatistics statistics;
    /**
     * Gson reads this list from the JSON key type_score, not the field name; the next two fields
     * are mapped from view_times and download_times in the same way, and their getters drop the
     * final s.
     */
    @SerializedName("type_score")
    private List<TypeScore> typeScoreList;
    @SerializedName("view_times")
    private int viewTime;
    @SerializedName("download_times")
    private int downloadTime;

    public List<ExamPaperQuestionBlock> getBlocks() {
        return blocks;
    }

    public int getDownloadTime() {
        return downloadTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getScore() {
        return score;
    }

    public ExamPaperStatistics getStatistics() {
        return statistics;
    }

    public List<TypeScore> getTypeScoreList() {
        return typeScoreList;
    }

    public int getViewTime() {
        return viewTime;
    }

    public void setBlocks(List<ExamPaperQuestionBlock> blocks) {
        this.blocks = blocks;
    }

    public void setDownloadTime(int downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStatistics(ExamPaperStatistics statistics) {
        this.statistics = statistics;
    }

    public void setTypeScoreList(List<TypeScore> typeScoreList) {
        this.typeScoreList = typeScoreList;
    }

    public void setViewTime(int viewTime) {
        this.viewTime = viewTime;
    }

    /**
     * Pairs a type string with a float score; there is one entry per element of the paper's
     * typeScoreList.
     */
    public static class TypeScore implements Serializable{

        private float score;
        private String type;

        public float getScore() {
            return score;
        }

        public String getType() {
            return type;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class ExamPaperQuestion implements Serializable{

        /**
         * Holds a single Block object, not a list, unlike the paper-level blocks field of the same
         * name.
         */
        private Block blocks;
        private List<KbLatex> comment;
        /**
         * desc and description are separate fields filled from separate JSON keys, so a response
         * may fill either one, both or neither.
         */
        private List<KbLatex> desc;
        private List<KbLatex> description;
        /**
         * difficulty is a plain int, and no range is enforced here.
         */
        private int difficulty;
        private long id;
        private String title;

        public Block getBlocks() {
            return blocks;
        }

        public List<KbLatex> getComment() {
            return comment;
        }

        public List<KbLatex> getDesc() {
            return desc;
        }

        public List<KbLatex> getDescription() {
            return description;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setBlocks(Block blocks) {
            this.blocks = blocks;
        }

        public void setComment(List<KbLatex> comment) {
            this.comment = comment;
        }

        public void setDesc(List<KbLatex> desc) {
            this.desc = desc;
        }

        public void setDescription(List<KbLatex> description) {
            this.description = description;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * Base of the three knowledge-point tiers; because it implements Serializable, every subclass
     * is serializable too without declaring it.
     */
    public static class LevelKnowledgePoint implements Serializable{
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Top tier of the statistics tree; its children are SecondLevelKnowledgePoint nodes.
     */
    public static class FirstLevelKnowledgePoint extends LevelKnowledgePoint{
        private List<SecondLevelKnowledgePoint> children;

        public List<SecondLevelKnowledgePoint> getChildren() {
            return children;
        }

        public void setChildren(List<SecondLevelKnowledgePoint> children) {
            this.children = children;
        }
    }

    /**
     * Middle tier; its children are the KnowledgePoint leaves.
     */
    public static class SecondLevelKnowledgePoint extends  LevelKnowledgePoint{
        private List<KnowledgePoint> children;

        public List<KnowledgePoint> getChildren() {
            return children;
        }

        public void setChildren(List<KnowledgePoint> children) {
            this.children = children;
        }
    }

    /**
     * Leaf tier. It shares its simple name with KbQuestionDetail.KnowledgePoint but is a different
     * class, so imports must pick the right one.
     */
    public static class KnowledgePoint extends LevelKnowledgePoint{
        /**
         * proportion and score are stored separately; nothing here derives one from the other or
         * checks that proportions add up to any total.
         */
        private float proportion;
        private float score;

        public float getProportion() {
            return proportion;
        }

        public float getScore() {
            return score;
        }

        public void setProportion(float proportion) {
            this.proportion = proportion;
        }

        public void setScore(float score) {
            this.score = score;
        }

    }

    /**
     * Root of the statistics tree; it holds only the first-level list, so if that list is absent
     * the whole tree is null.
     */
    public static class ExamPaperStatistics implements Serializable{
        private List<FirstLevelKnowledgePoint> children;

        public List<FirstLevelKnowledgePoint> getChildren() {
            return children;
        }

        public void setChildren(
                List<FirstLevelKnowledgePoint> children) {
            this.children = children;
        }
    }

    public static class ExamPaperQuestionBlock implements Serializable{

        /**
         * This list is null until it is set; getQuestions does not put an empty list in its place.
         */
        private List<ExamPaperQuestion> questions;
        private float score;
        private String title;

        public List<ExamPaperQuestion> getQuestions() {
            return questions;
        }

        public float getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public void setQuestions(List<ExamPaperQuestion> questions) {
            this.questions = questions;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
