/*
 * Holds two free-evaluation counters as plain ints: a total and a remaining count. Both start at
 * 0, and each setter stores whatever value it receives.
 */
package com.allalix.yxrequest.config.entity;

import java.io.Serializable;

/**
 * Description //免费评测次数
 */

public class FreeChance implements Serializable {


    /**
     * total_free_chance : 0  可免费评测学科总个数
     * left_free_chance : 0   剩余可免费评测学科个数
     */

    private int totalFreeChance;
    private int leftFreeChance;

    public int getLeftFreeChance() {
        return leftFreeChance;
    }

    public int getTotalFreeChance() {
        return totalFreeChance;
    }

    public void setLeftFreeChance(int leftFreeChance) {
        this.leftFreeChance = leftFreeChance;
    }

    public void setTotalFreeChance(int totalFreeChance) {
        this.totalFreeChance = totalFreeChance;
    }
}
