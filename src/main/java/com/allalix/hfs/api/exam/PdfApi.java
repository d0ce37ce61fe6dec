/*
 * Router-provided service that fetches a paper's PDF into the given folder and opens it; isMerged
 * is passed as a string.
 */
package com.allalix.hfs.api.exam;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The exam part's paper PDFs ("/api_exam/pdf"): fetches the PDF of a paper into a folder and
 * opens it.
 */
public interface PdfApi extends IProvider {
    void openPdfByUrl(String type, String paperId, String name, String dirPath, String isMerged);
}
