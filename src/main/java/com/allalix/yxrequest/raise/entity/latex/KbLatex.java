/*
 * Small Serializable value holding two strings and two ints, all reachable through plain getters
 * and setters.
 */
package com.allalix.yxrequest.raise.entity.latex;

import java.io.Serializable;

public class KbLatex implements Serializable{

    private String t;
    private String v;
    private int w;
    private int h;

    /**
     * Sets only the two strings; w and h stay 0 until their setters run. There is no no-argument
     * constructor, so any code that builds an instance must supply both strings.
     */
    public KbLatex(String t, String v) {
        this.t = t;
        this.v = v;
    }

    public int getH() {
        return h;
    }

    public String getT() {
        return t;
    }

    public String getV() {
        return v;
    }

    public int getW() {
        return w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setW(int w) {
        this.w = w;
    }
}
