/*
 * Wraps another RequestBody and reports upload progress. Writes pass through a counting sink that
 * tells the listener the running byte total against the body's content length, while the length
 * and type come straight from the wrapped body.
 */
package com.allalix.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 描述：带有进度信息的FileRequestBody
 */
public class UploadFileRequestBody extends RequestBody {

    RequestBody requestBody;
    UploadListener listener;

    public UploadFileRequestBody(RequestBody file, UploadListener listener) {
        this.listener = listener;
        this.requestBody = file;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new ProgressSink is made on each write, so a retried upload starts counting at zero
        // again.
        BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink));
        requestBody.writeTo(bufferedSink);
        // Without the flush, the last buffered bytes would never reach ProgressSink, and the final
        // progress call would be missing.
        bufferedSink.flush();
    }

    private class ProgressSink extends ForwardingSink {

        long bytesWritten = 0L;

        public ProgressSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (listener != null) {
                // For a 10,000-byte body the last call is (10000, 10000). When the wrapped body's
                // length is unknown, OkHttp reports -1 as the total.
                listener.onProgress(bytesWritten, contentLength());
            }
        }
    }

    public interface UploadListener {
        void onProgress(long currentBytes, long totalBytes);
    }
}
