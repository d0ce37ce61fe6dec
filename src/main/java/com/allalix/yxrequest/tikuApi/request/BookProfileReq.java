/*
 * Models the body of a book-profile request: the inherited region plus a book profile made of a
 * grade, a period and a list of books. Gson takes JSON keys from field names, except where
 * @SerializedName sets book_profile and press_version. Most getters turn null into an empty string
 * or list, so callers can read them without checks, but some return the field as it is.
 */
package com.allalix.yxrequest.tikuApi.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 用于获取书本基本属性
 */
public class BookProfileReq extends BaseBookProfileReq {

    /**
     * 用户选择的学习科目
     */
    @SerializedName("book_profile")
    private BookProfileBean bookProfile;

    /**
     * When no profile is set, this returns a new empty BookProfileBean without storing it, so
     * edits to that object are lost unless it is passed to setBookProfile; getRegion, by contrast,
     * keeps what it creates.
     */
    public BookProfileBean getBookProfile() {
        return bookProfile == null ? new BookProfileBean() : bookProfile;
    }

    public void setBookProfile(BookProfileBean bookProfile) {
        this.bookProfile = bookProfile;
    }

    public static class BookProfileBean implements Serializable {

        /**
         * 年级
         */
        private String grade = "";

        /**
         * 学段
         */
        private String period = "";

        /**
         * Starts as an empty list rather than null, and getBooks replaces a null left by
         * setBooks(null) with a new list that it keeps.
         */
        private List<BookProfileBean.BooksBean> books = new ArrayList<>();


        public List<BooksBean> getBooks() {
            if (books == null) {
                books = new ArrayList<>();
            }
            return books;
        }

        public String getGrade() {
            return grade == null ? "" : grade;
        }

        /**
         * Unlike getGrade, this does not map null to an empty string.
         */
        public String getPeriod() {
            return period;
        }

        public void setBooks(List<BooksBean> books) {
            this.books = books;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        /**
         * One book entry; its type starts as "book" and is sent under that value unless setType
         * changes it.
         */
        public static class BooksBean implements Serializable {
            /**
             * 年级
             */
            private String grade;
            private long id;


            private String period;

            /**
             * 出版社
             */
            @SerializedName("press_version")
            private String pressVersion;

            /**
             * 学科
             */
            private String subject;

            /**
             * 书本类型
             */
            private String type = "book";

            public String getGrade() {
                return grade;
            }

            public long getId() {
                return this.id;
            }

            public String getPeriod() {
                return period;
            }

            /**
             * The accessor names use press_version while the field is pressVersion; Gson writes it
             * under press_version because of the annotation, and a null value reads back as an
             * empty string.
             */
            public String getPress_version() {
                return pressVersion == null ? "" : pressVersion;
            }

            public String getSubject() {
                return subject == null ? "" : subject;
            }

            public String getType() {
                return type;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public void setPress_version(String pressVersion) {
                this.pressVersion = pressVersion;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Province and city both start as empty strings, and both getters return an empty string if a
     * setter or the one-argument constructor stored null.
     */
    public static class RegionBean implements Serializable {

        //省/直辖市
        private String province = "";

        //市
        private String city = "";
        public RegionBean(String province){
            this.province=province;
        }
        public RegionBean(){}

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
