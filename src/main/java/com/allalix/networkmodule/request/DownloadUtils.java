/*
 * Runs blocking HTTP GETs on the shared client from client() and either writes the body to a file
 * or hands it chunk by chunk to an OnDownloadListener. Both methods build the request first and
 * execute it synchronously inside try-with-resources, so the Response is closed on every path.
 * They read the body through one 8 KiB buffer. download reports only success or failure.
 * downloadFromOffset lets the listener veto at each stage and can resume from a byte offset with a
 * Range header.
 */
package com.allalix.networkmodule.request;

import com.allalix.network.YxNetworkManager;
import com.allalix.okhttp.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking downloads through the app's network client; call them off the main thread.
 */
public class DownloadUtils {

    /**
     * Read chunk size: 8 * 1024 = 8192 bytes, so each loop pass copies or hands over at most this
     * many bytes.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    static OkHttpClient client() {
        return YxNetworkManager.getInstance("hfs").getClient();
    }

    /**
     * Saves the body of url into file; true when the whole body was written.
     */
    public static boolean download(String url, File file) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A malformed or unsupported URL makes the builder throw IllegalArgumentException; it
            // is reported as a failed download without touching the file.
            return false;
        }
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                // Missing parent directories are created before the output stream opens the file,
                // because FileOutputStream does not create them.
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            // On a network, read or write error the target file is removed, so a false result from
            // here leaves no partly written body; a non-success status returns false above without
            // deleting anything.
            file.delete();
            return false;
        }
    }

    /**
     * Downloads url from byte offset on, handing each step to the listener: the status code, the
     * Content-Length values, every chunk read, the end. A listener answering false stops the download,
     * and the result is false.
     */
    public static boolean downloadFromOffset(String url, long offset, OnDownloadListener listener) {
        // onStart fires before the URL is checked, so with an invalid URL the listener sees
        // onStart and then no other callback while the method returns false.
        listener.onStart();
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (offset > 0) {
            // With offset 1000 the header is "bytes=1000-", which asks for byte 1000 to the end;
            // an offset of 0 or less sends no Range and fetches the whole body.
            builder.header("Range", "bytes=" + offset + "-");
        }
        try (Response response = client().newCall(builder.build()).execute()) {
            // The listener alone judges the status code; this method makes no isSuccessful check,
            // unlike download.
            if (!listener.onStatusCode(response.code())) {
                return false;
            }
            ResponseBody body = response.body();
            if (body == null) {
                return false;
            }
            if (!listener.onFilesReceived(response.headers("Content-Length"))) {
                return false;
            }
            try (InputStream in = body.byteStream()) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // len may be smaller than the buffer, so the listener must use only the first
                    // len bytes, and the same buffer is overwritten by the next read.
                    if (!listener.onDataReceived(buffer, len)) {
                        return false;
                    }
                }
            }
            // After the body has been read to its end, the method's result is whatever onFinish
            // returns.
            return listener.onFinish();
        } catch (IOException e) {
            // A network or read failure returns false without calling onFinish.
            return false;
        }
    }
}
