/*
 * Callbacks a download reports to, from its start through status code and received files or data
 * chunks to its finish.
 */
package com.allalix.okhttp.listener;

import java.util.List;

public interface OnDownloadListener {
    void onStart();
    boolean onStatusCode(int statusCode);
    boolean onFilesReceived(List<String> filePaths);
    boolean onDataReceived(byte[] data, int len);
    boolean onFinish();
}
