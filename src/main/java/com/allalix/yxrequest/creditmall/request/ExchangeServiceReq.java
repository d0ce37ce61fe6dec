/*
 * Builds a serializable request that pairs a VirtualGoodCode with a nested Params object carrying
 * an exam id and subject, plus an optional paper id and ad id. Each of the three outer
 * constructors calls the Params constructor that takes the same strings, so the arguments a caller
 * passes decide which Params fields are left null. Params has getters but no setters, so changing
 * its values means building a new Params and passing it to setParams.
 */
package com.allalix.yxrequest.creditmall.request;

import com.allalix.yxrequest.enums.VirtualGoodCode;

import java.io.Serializable;

public class ExchangeServiceReq implements Serializable {

    /**
     * Package-private fields, so classes in the same package can also read and write them
     * directly.
     */
    VirtualGoodCode virtualGoodCode;
    Params params;

    public Params getParams() {
        return params;
    }

    public VirtualGoodCode getVirtualGoodCode() {
        return virtualGoodCode;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setVirtualGoodCode(VirtualGoodCode virtualGoodCode) {
        this.virtualGoodCode = virtualGoodCode;
    }

    /**
     * Uses the two-string Params constructor, so paperId and adId are left null.
     */
    public ExchangeServiceReq(VirtualGoodCode virtualGoodCode, String examId, String subject) {
        this.virtualGoodCode = virtualGoodCode;
        params = new Params(examId, subject);
    }

    public static class Params implements Serializable {

        String examId;
        String subject;
        String paperId;
        String adId;

        /**
         * Argument order here is examId then subject, while the three-string form below puts
         * paperId second; a subject passed in that slot would be stored as paperId.
         */
        public Params(String examId, String subject) {
            this.examId = examId;
            this.subject = subject;
        }

        public String getAdId() {
            return adId;
        }

        public String getExamId() {
            return examId;
        }

        public String getPaperId() {
            return paperId;
        }

        public String getSubject() {
            return subject;
        }

        public Params(String examId, String paperId, String subject) {
            this.examId = examId;
            this.paperId = paperId;
            this.subject = subject;
        }

        /**
         * Only this constructor sets adId; the other two leave it null.
         */
        public Params(String examId, String paperId, String subject, String adId) {
            this.examId = examId;
            this.paperId = paperId;
            this.subject = subject;
            this.adId = adId;
        }
    }

    /**
     * Leaves adId null.
     */
    public ExchangeServiceReq(VirtualGoodCode virtualGoodCode, String examId, String paperId,
            String subject) {
        this.virtualGoodCode = virtualGoodCode;
        params = new Params(examId, paperId, subject);
    }

    public ExchangeServiceReq(VirtualGoodCode virtualGoodCode, String examId, String paperId,
            String subject, String adId) {
        this.virtualGoodCode = virtualGoodCode;
        params = new Params(examId, paperId, subject, adId);
    }
}
