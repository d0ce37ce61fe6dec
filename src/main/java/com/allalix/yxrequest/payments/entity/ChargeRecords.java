/*
 * Serializable model of one order in the lists that the charge-records requests return. Its flat
 * fields carry the order's status, payment route, cash amount and each deduction as its own float,
 * the good and subject codes, the display names, and the times. A nested Note holds free-text
 * contact details for the order. A list of static GoodsBean entries pairs each good type with a
 * good number. It is purely a data carrier with accessors and no logic.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;
import java.util.List;

public class ChargeRecords implements Serializable {
    /**
     * These accessors read and write cancelTimeLimit, which is declared further down. Java lets
     * methods use a field declared later in the class body.
     */
    public long getCancelTimeLimit() {
        return cancelTimeLimit;
    }

    public void setCancelTimeLimit(long cancelTimeLimit) {
        this.cancelTimeLimit = cancelTimeLimit;
    }

    /**
     * The Note is null until set; callers must check before reading contact details from it.
     */
    private Note note;
    private int source;
    private int good;
    private long time;
    private int status;
    private int payThrough;
    /**
     * The cash amount and the three deductions are stored as separate floats. Nothing in the class
     * adds them into a total.
     */
    private float cashAmount;
    private float couponDeduce;
    private float liveCourseDebitCardDeduce;
    private float studyCoinDeduceFloat;
    private String goodNo;
    /**
     * quantity is kept as a String, not a number, so arithmetic on it needs parsing first.
     */
    private String quantity;
    /**
     * subject here is an int code, while Note.subject is a String.
     */
    private int subject;
    private String id;
    private String courseName;
    private String columnName;
    private String examName;
    private String liveGroupName;
    private long cancelTimeLimit;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getLiveGroupName() {
        return liveGroupName;
    }

    public void setLiveGroupName(String liveGroupName) {
        this.liveGroupName = liveGroupName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayThrough() {
        return payThrough;
    }

    public void setPayThrough(int payThrough) {
        this.payThrough = payThrough;
    }

    public float getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(float cashAmount) {
        this.cashAmount = cashAmount;
    }

    public float getCouponDeduce() {
        return couponDeduce;
    }

    public void setCouponDeduce(float couponDeduce) {
        this.couponDeduce = couponDeduce;
    }

    public float getLiveCourseDebitCardDeduce() {
        return liveCourseDebitCardDeduce;
    }

    public void setLiveCourseDebitCardDeduce(float liveCourseDebitCardDeduce) {
        this.liveCourseDebitCardDeduce = liveCourseDebitCardDeduce;
    }

    public float getStudyCoinDeduceFloat() {
        return studyCoinDeduceFloat;
    }

    public void setStudyCoinDeduceFloat(float studyCoinDeduceFloat) {
        this.studyCoinDeduceFloat = studyCoinDeduceFloat;
    }

    public String getGoodNo() {
        return goodNo;
    }

    public void setGoodNo(String goodNo) {
        this.goodNo = goodNo;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Note is a non-static inner class, so every Note is bound to an enclosing ChargeRecords. It
     * can only be built through an outer instance, as in record.new Note(). When a Note is
     * serialized with Java serialization, its hidden outer reference pulls in the whole enclosing
     * record.
     */
    public class Note implements Serializable {
        private String name;
        private String phone;
        private String subject;
        private String grade;
        private String extra;

        /**
         * These accessors use fudaoPhone and fudaoWechat, which are declared after them.
         */
        public String getFudaoPhone() {
            return fudaoPhone;
        }

        public void setFudaoPhone(String fudaoPhone) {
            this.fudaoPhone = fudaoPhone;
        }

        public String getFudaoWechat() {
            return fudaoWechat;
        }

        public void setFudaoWechat(String fudaoWechat) {
            this.fudaoWechat = fudaoWechat;
        }

        private String fudaoPhone;
        private String fudaoWechat;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /**
     * goods stays null until setGoods is called; an empty list and a missing list are different
     * states.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * GoodsBean is static, unlike Note, so it is created without an outer ChargeRecords.
     */
    public static class GoodsBean implements Serializable {
        private int type;
        private String no;

        /**
         * This is the only constructor, so the class has no no-arg constructor; every GoodsBean is
         * built with both type and no.
         */
        public GoodsBean(int type, String no) {
            this.type = type;
            this.no = no;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}
