/*
 * Lists the places the follow prompt was shown, each with a fixed int code (1 to 3) that callers
 * read through getFrom.
 */
package com.allalix.hfs;

/**
 * Where the user was asked to follow the WeChat account; the code travels to the H5 page and the
 * ad links as "from" so the follow can be attributed.
 */
public enum AttentionAccountFrom {
    /** the "mine" page */
    MINE(1),
    /** registration */
    ZC(2),
    /** any other place */
    OTHER(3);

    private final int from;

    AttentionAccountFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }
}
