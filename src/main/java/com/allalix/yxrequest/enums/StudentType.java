package com.allalix.yxrequest.enums;

/**
 * Whether a bound student is a real (school) student or a virtual one the parent created; the value
 * is the isVirtual flag the API uses.
 */
public enum StudentType {
    REALSTUDENT(2),
    VIRTUALSTUDENT(1);

    private final int value;

    StudentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
