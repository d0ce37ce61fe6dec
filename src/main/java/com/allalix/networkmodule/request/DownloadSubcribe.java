/*
 * Runs a blocking OkHttp download when a Flowable subscribes. The file's parent folders are made,
 * the body is copied in 8 KiB chunks with a Progress after each, and onComplete follows the last
 * chunk. HTTP failures and I/O errors delete the file and end the stream with a DownloadException.
 * A cancelled subscription stops without reporting an error.
 */
package com.allalix.networkmodule.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads url into file when subscribed, emitting Progress as bytes arrive, then completing;
 * failures arrive as DownloadException. Cancelling the subscription cancels the request.
 */
public class DownloadSubcribe implements FlowableOnSubscribe<DownloadSubcribe.Progress> {

    private final String url;
    private final File file;

    public DownloadSubcribe(String url, File file) {
        this.url = url;
        this.file = file;
    }

    @Override
    public void subscribe(FlowableEmitter<Progress> emitter) throws Exception {
        Request request;
        try {
            // OkHttp rejects a malformed url with IllegalArgumentException, which is reported
            // before any request is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            emitter.tryOnError(new DownloadException("下载地址错误"));
            return;
        }
        Call call = DownloadUtils.client().newCall(request);
        // Set before execute, so disposing the subscription while waiting cancels the call and
        // makes the blocking read throw.
        emitter.setCancellable(call::cancel);
        // try-with-resources closes the response on every path, including the thrown
        // DownloadException.
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new DownloadException("下载失败(" + response.code() + ")");
            }
            // -1 when the server sends no length; getProgress then reports 0.
            long total = body.contentLength();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long current = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // Checked before each write, so cancelling stops at the next chunk without
                    // onComplete.
                    if (emitter.isCancelled()) {
                        return;
                    }
                    out.write(buffer, 0, len);
                    current += len;
                    emitter.onNext(new Progress(current, total));
                }
            }
            emitter.onComplete();
        } catch (DownloadException e) {
            file.delete();
            emitter.tryOnError(e);
        } catch (IOException e) {
            file.delete();
            // An IOException after cancellation is expected from call.cancel and is not reported;
            // the file is deleted either way.
            if (!emitter.isCancelled()) {
                emitter.tryOnError(new DownloadException("下载失败，请检查网络"));
            }
        }
    }

    /**
     * Bytes written so far and the total size (-1 when the server does not say).
     */
    public static class Progress {
        private final long currSize;
        private final long totalSize;

        public Progress(long currSize, long totalSize) {
            this.currSize = currSize;
            this.totalSize = totalSize;
        }

        public long getCurrSize() {
            return currSize;
        }

        public long getTotalSize() {
            return totalSize;
        }

        /**
         * Percent done, 0 to 100 (0 while the total is unknown).
         */
        public int getProgress() {
            if (totalSize <= 0) {
                return 0;
            }
            // Integer percent: 512 of 2048 bytes gives 25.
            return (int) (currSize * 100 / totalSize);
        }
    }

    public static class DownloadException extends IOException {
        public DownloadException(String message) {
            super(message);
        }
    }
}
