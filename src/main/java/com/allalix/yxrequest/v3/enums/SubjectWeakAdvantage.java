package com.allalix.yxrequest.v3.enums;

/**
 * Whether a subject is a weak or a strong one of the student in an exam (PaperOverView.weakAdvantageStatus).
 */
public enum SubjectWeakAdvantage {
    NORMAL,
    WEAK,
    ADVANTAGE
}
