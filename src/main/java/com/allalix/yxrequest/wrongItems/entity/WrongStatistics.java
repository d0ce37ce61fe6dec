/*
 * Holds the result of both statistics calls as a serializable record: an int export count and a
 * float score. It has getters only and no setters.
 */
package com.allalix.yxrequest.wrongItems.entity;

import java.io.Serializable;

public class WrongStatistics implements Serializable{

    private int cuotiExportNum;
    private float cuotiScore;

    public int getCuotiExportNum() {
        return cuotiExportNum;
    }

    public float getCuotiScore() {
        return cuotiScore;
    }
}
