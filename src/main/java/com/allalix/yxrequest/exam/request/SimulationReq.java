/*
 * Request holder for an exam id plus an integer type and value, with payerType set to 5; only
 * examId has a setter.
 */
package com.allalix.yxrequest.exam.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SimulationReq implements Serializable
{
    private int type;
    private int value;
    private int payerType;

    public SimulationReq(String examId, int type, int value)
    {
        super();
        this.examId = examId;
        this.type = type;
        this.value = value;

        payerType = 5;
    }

    public String getExamId()
    {
        return examId;
    }

    @Expose
    private String examId;

    public void setExamId(String examId)
    {
        this.examId = examId;
    }
}
