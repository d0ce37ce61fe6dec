/*
 * Holds one knowledge entry as parsed from JSON: its id, name, subject, period and importance, a
 * list of named content sections, attached videos, and exam statistics. Statistics carries overall
 * averages plus a per-year list and a per-region list. Each Region holds its own list of Year
 * entries, so Year is used both for the overall yearly breakdown and for each region's.
 * @SerializedName maps snake_case JSON keys onto the camelCase fields. The outer class and the
 * nested data classes implement Serializable, except Video, which inherits from BaseVideo.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;
import com.allalix.yxrequest.BaseVideo;
import com.allalix.yxrequest.raise.entity.latex.KbLatex;

import java.io.Serializable;
import java.util.List;

public class KnowledgeContent implements Serializable {

    /**
     * Named content sections, kept in the order of the JSON array; null when the key is absent, so
     * check before iterating.
     */
    private List<Content> contents;
    private int id;
    /**
     * Primitive int, so a missing key leaves 0, which cannot be told apart from an explicit zero.
     */
    private int importance;
    private String name;
    private String period;
    /**
     * Null when the payload carries no statistics object; every getter on the nested classes would
     * then be unreachable.
     */
    private Statistics statistics;
    private String subject;
    private List<Video> videos;

    public List<Content> getContents() {
        return contents;
    }

    public int getId() {
        return id;
    }

    public int getImportance() {
        return importance;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public String getSubject() {
        return subject;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    /**
     * Nested lists print through their elements' own toString, so a large statistics block yields
     * a long string that is useful mainly for logs.
     */
    @Override
    public String toString() {
        return "KnowledgeContent{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", subject='" + subject + '\'' +
                ", period='" + period + '\'' +
                ", importance=" + importance +
                ", contents=" + contents +
                ", videos=" + videos +
                ", statistics=" + statistics +
                '}';
    }



    /**
     * Overall exam figures: two float averages plus year and region lists, any of which may be
     * null when the key is absent.
     */
    public static class Statistics implements Serializable{

        /**
         * The annotation fixes the JSON key as average_score whatever the field is called, so the
         * field can be renamed safely but the key string cannot be changed.
         */
        @SerializedName("average_score")
        private float avgScore;
        @SerializedName("average_proportion")
        private float avgProportion;
        /**
         * Overall per-year breakdown; Region carries a years list of the same Year type for its
         * own breakdown.
         */
        private List<Year> years;
        private List<Region> regions;


        public float getAvgProportion() {
            return avgProportion;
        }

        public float getAvgScore() {
            return avgScore;
        }

        public List<Region> getRegions() {
            return regions;
        }

        public List<Year> getYears() {
            return years;
        }

        public void setAvgProportion(float avgProportion) {
            this.avgProportion = avgProportion;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        public void setRegions(List<Region> regions) {
            this.regions = regions;
        }

        public void setYears(List<Year> years) {
            this.years = years;
        }

        @Override
        public String toString() {
            return "Statistics{" +
                    "avgScore=" + avgScore +
                    ", avgProportion=" + avgProportion +
                    ", years=" + years +
                    ", regions=" + regions +
                    '}';
        }
    }

    /**
     * One year's figures, used both directly under Statistics and inside each Region.
     */
    public static class Year implements Serializable{

        /**
         * Plain int, so a missing year reads as 0.
         */
        private int year;
        @SerializedName("average_proportion")
        private float avgProportion;
        @SerializedName("average_score")
        private float avgScore;
        /**
         * Read from exam_times; counts are ints while the averages are floats, so a score such as
         * 12.5 keeps its fraction.
         */
        @SerializedName("exam_times")
        private int examTimes;

        public float getAvgProportion() {
            return avgProportion;
        }

        public float getAvgScore() {
            return avgScore;
        }

        public int getExamTimes() {
            return examTimes;
        }

        public int getYear() {
            return year;
        }

        public void setAvgProportion(float avgProportion) {
            this.avgProportion = avgProportion;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        public void setExamTimes(int examTimes) {
            this.examTimes = examTimes;
        }

        public void setYear(int year) {
            this.year = year;
        }

        @Override
        public String toString() {
            return "Year{" +
                    "year=" + year +
                    ", examTimes=" + examTimes +
                    ", avgScore=" + avgScore +
                    ", avgProportion=" + avgProportion +
                    '}';
        }
    }

    /**
     * One region's averages with its own year-by-year list.
     */
    public static class Region implements Serializable{
        /**
         * Region label kept as a raw string with no parsing.
         */
        private String region;
        @SerializedName("average_score")
        private float avgScore;
        @SerializedName("average_proportion")
        private float avgProportion;
        private List<Year> years;

        public float getAvgProportion() {
            return avgProportion;
        }

        public float getAvgScore() {
            return avgScore;
        }

        public String getRegion() {
            return region;
        }

        public List<Year> getYears() {
            return years;
        }

        public void setAvgProportion(float avgProportion) {
            this.avgProportion = avgProportion;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setYears(List<Year> years) {
            this.years = years;
        }

        @Override
        public String toString() {
            return "Region{" +
                    "region='" + region + '\'' +
                    ", avgScore=" + avgScore +
                    ", avgProportion=" + avgProportion +
                    ", years=" + years +
                    '}';
        }
    }

    public static class Content implements Serializable{
        private String name;
        /**
         * Each section body is a list of KbLatex items rather than a single string.
         */
        private List<KbLatex> content;

        public List<KbLatex> getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public void setContent(List<KbLatex> content) {
            this.content = content;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Content{" +
                    "name='" + name + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * Adds a numeric id on top of BaseVideo; a different class with the same simple name is nested
     * in RaiseBookExamPaperQuestionList, so imports must pick the right one.
     */
    public static class Video extends BaseVideo {

        private long id;

        public long getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
