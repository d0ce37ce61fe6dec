/*
 * Maps question kinds to fixed integer codes: getValue and toString expose the code, and getType
 * turns a code from 0 to 3 back into a constant, returning null for any other number.
 */
package com.allalix.hfs.raise.enums;

public enum ExerciseType {

    /**
     * 单项选择题
     */
    TYPE_CHOICE_SINGLE(0),
    /**
     * 多项选择题
     */
    TYPE_CHOICE_MULTIPLE(3),
    TYPE_MULTIPLE_CHOICE(1),
    /**
     * 作答题型（所有不属于单项选择和多项选择的题目类型都是作答题）
     */
    TYPE_SUBJECTIVE(2);

    private int value;

    public int getValue() {
        return value;
    }

    ExerciseType(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Switching on the code rather than the ordinal keeps the mapping independent of declaration
     * order, so 3 gives TYPE_CHOICE_MULTIPLE even though it is declared second.
     */
    public static ExerciseType getType(int value) {
        ExerciseType type = null;
        switch (value) {
            case 0:
                type = ExerciseType.TYPE_CHOICE_SINGLE;
                break;
            case 1:
                type = ExerciseType.TYPE_MULTIPLE_CHOICE;
                break;
            case 2:
                type = ExerciseType.TYPE_SUBJECTIVE;
                break;
            case 3:
                type = ExerciseType.TYPE_CHOICE_MULTIPLE;
                break;
        }
        return type;
    }

}
