/*
 * Serializable event that records which page a university change came from, as one of the TYPE_
 * values, and whether it concerns a target choice.
 */
package com.allalix.hfs.event;

import java.io.Serializable;

public class UniversityChangeEvent implements Serializable {
    public static final int TYPE_UNIVERSITY_DETAIL = 1;
    public static final int TYPE_UNIVERSITY_ALL_LIST = 2;
    public static final int TYPE_UNIVERSITY_TARGET = 3;
    private int fromPageType;
    private boolean isTarget;

    /**
     * Any int is accepted for fromPageType; only the three TYPE_ constants are defined for it.
     */
    public UniversityChangeEvent(int fromPageType, boolean isTarget) {
        this.isTarget = isTarget;
        this.fromPageType = fromPageType;
    }

    public int getFromPageType() {
        return fromPageType;
    }

    public void setFromPageType(int fromPageType) {
        this.fromPageType = fromPageType;
    }
}
