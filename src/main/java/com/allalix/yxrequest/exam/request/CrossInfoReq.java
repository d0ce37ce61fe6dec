/*
 * Constructor-filled request holder for an exam id and two class names, with payerType always 5
 * and no setters.
 */
package com.allalix.yxrequest.exam.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CrossInfoReq implements Serializable
{
    @Expose
    private String examId;
    private String className;
    private String curClassName;
    private int payerType;

    public String getExamId()
    {
        return examId;
    }

    public CrossInfoReq(String examId, String className, String curClassName)
    {
        super();
        this.examId = examId;
        this.className = className;
        this.curClassName = curClassName;
        payerType = 5;
    }
}
