/*
 * Describes one mark on a page: a type code from the TYPE_ constants, a box given by x, y, w and
 * h, optional text content, and an int field i, each with a plain getter and setter.
 */
package com.allalix.yxrequest.wrongItems.entity;

import java.io.Serializable;

public class MarkInfoNew implements Serializable {

    public final static int TYPE_RECT = 1;    // 矩形
    public final static int TYPE_TEXT = 2;    // 文字
    public final static int TYPE_PATH = 3;    // 路径

    /**
     * Result codes continue after the shape codes 1 to 3.
     */
    public final static int TYPE_RIGHT = 4;    // 对 OK
    public final static int TYPE_ERROR = 5;    // 错 ERROR

    public final static int TYPE_HALF_RIGHT = 6;    // 半对 HALF

    public final static int TYPE_KUAI_JIE = 10;     // 快解 KUAI_JIE

    /**
     * Box origin and size as floats; no unit conversion or bounds check is applied here.
     */
    private float x;
    private float y;
    private float w;
    private float h;

    private String content;

    /**
     * Holds one of the TYPE_ constants, which also include 4, 5, 6 and 10; setType accepts any
     * int.
     */
    private int type;   // 类型，值：1 矩形，2 文字，3 路径

    private int i;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getW() {
        return w;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float getH() {
        return h;
    }

    public void setH(float h) {
        this.h = h;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }
}
