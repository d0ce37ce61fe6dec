/*
 * Holds a user's balances as plain fields: a float coin amount, two int counts and a map of counts
 * keyed by VirtualGoodCode. Each setter stores its argument and each getter returns it unchanged.
 */
package com.allalix.yxrequest.creditmall.entity;

import com.allalix.yxrequest.enums.VirtualGoodCode;

import java.io.Serializable;
import java.util.Map;

public class CreditCurrencyInfo implements Serializable{

    /**
     * studyPoints : 110
     * point : 1
     */

    private float studyCoinFloat;
    private int studyPoints;
    private int point;
    /**
     * Null until setTickets runs, and the map given is kept by reference, so later changes to it
     * show through getTickets.
     */
    private Map<VirtualGoodCode, Integer> tickets;

    public int getPoint() {
        return point;
    }


    public float getStudyCoinFloat() {
        return studyCoinFloat;
    }


    public int getStudyPoints() {
        return studyPoints;
    }

    public Map<VirtualGoodCode, Integer> getTickets() {
        return tickets;
    }

    public void setPoint(int point) {
        this.point = point;
    }


    public void setStudyCoinFloat(float studyCoinFloat) {
        this.studyCoinFloat = studyCoinFloat;
    }


    public void setStudyPoints(int studyPoints) {
        this.studyPoints = studyPoints;
    }

    public void setTickets(Map<VirtualGoodCode, Integer> tickets) {
        this.tickets = tickets;
    }
}
