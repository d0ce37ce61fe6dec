/*
 * Router-provided entry to the exam pages: openExamPage opens the given page of the last exam,
 * with the BaseView as the calling screen.
 */
package com.allalix.hfs.api.exam;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allalix.hfs.base.BaseView;
import com.allalix.hfs.score.enums.ExamPage;

/**
 * The exam part's pages, looked up through the router ("/api_exam/lastexam"): opens a page of
 * the student's last exam.
 */
public interface LastExamApi extends IProvider {
    void openExamPage(BaseView view, ExamPage page);
}
