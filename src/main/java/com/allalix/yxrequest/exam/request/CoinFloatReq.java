package com.allalix.yxrequest.exam.request;

import java.io.Serializable;

/**
 * Body giving flowers (study coin float) to an exam comment.
 */
public class CoinFloatReq implements Serializable {
    private int count;

    public CoinFloatReq() {
    }

    public CoinFloatReq(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
