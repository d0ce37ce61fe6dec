package com.allalix.hfs.score.enums;

/**
 * Exam pages that native code can open through the exam api.
 */
public enum ExamPage {
    /**
     * 试卷分析
     */
    PAPER_ANALYSIS
}
