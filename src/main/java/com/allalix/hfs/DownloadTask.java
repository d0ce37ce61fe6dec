/*
 * Downloads one file on a background thread behind a modal progress dialog, then hands it to the
 * package installer, opens it, or leaves it. startDownload is the entry point. It may answer from
 * an earlier cached download; otherwise it checks the network and storage permissions and, off
 * Wi-Fi, asks the user before calling execute. doInBackground writes through DownloadUtils into a
 * .tmp file. Meanwhile the listener callbacks post progress to the UI thread and stop writing once
 * the Cancel button sets cancelled.
 */
package com.allalix.hfs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.utils.FileCompat;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.networkmodule.request.DownloadUtils;
import com.allalix.okhttp.listener.OnDownloadListener;
import com.allalix.permission.callback.OnGrantedListener;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.utils.FileUtil;
import com.allalix.utils.ListUtils;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxdnaui.DialogView2a;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DownloadTask extends AsyncTask<String, Integer,String> {

    private static final String TAG = DownloadTask.class.getSimpleName();

    /**
     * Must be an Activity: the download callbacks cast it to post UI updates.
     */
    Context context;
    ProgressBar progressBar;
    TextView totalSizeText;
    TextView completeSizeText;
    TextView percentText;
    /**
     * Set only by the dialog's Cancel button; the data callback checks it before writing each
     * chunk, and onPostExecute skips installing when it is set.
     */
    boolean cancelled = false;
    OnDismissDialogListener dismissListener;

    private YxAlertDialog dialog;
    /**
     * When true, any downloaded file, not only one ending in apk, is handed to the installer, and
     * the app task is not cleared afterwards.
     */
    private boolean keepActivity;
    private boolean autoOpen = false;

    public DownloadTask(Context context, OnDismissDialogListener dismissListener) {
        this.context = context;
        this.dismissListener = dismissListener;
    }

    public DownloadTask(Context context, boolean keep, OnDismissDialogListener dismissListener) {
        this.context = context;
        this.keepActivity = keep;
        this.dismissListener = dismissListener;
    }

    @Override
    protected void onPreExecute() {
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(context);
        builder.setTitle(R.string.download);
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_download, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pro_dialog_progress);
        totalSizeText = (TextView) view.findViewById(R.id.tv_dialog_totalsize);
        completeSizeText = (TextView) view.findViewById(R.id.tv_dialog_completesize);
        percentText = (TextView) view.findViewById(R.id.tv_dialog_percent);
        builder.setView(view);
        // The dialog cannot be dismissed by back or outside taps, so this button is the only way
        // out before the download ends; it notifies the listener first, then flags cancellation.
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
            if (DownloadTask.this.dismissListener != null) {
                DownloadTask.this.dismissListener.onCancel();
            }
            cancelled = true;
            dialogInterface.dismiss();
        });
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Changes both where files go (a per-student external directory instead of the cache) and how
     * names are taken from the URL.
     */
    private boolean cacheEnabled = false;

    /**
     * 下载到按学生区分的外部目录，已下载过的文件直接复用
     */
    public DownloadTask setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    private String getFileName(String url) {
        String fileName;
        if (url.contains("?")) {
            String[] split = url.split("\\?");
            fileName = split[0].substring(split[0].lastIndexOf("/") + 1, split[0].length());
        } else {
            fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        }

        // Only cached downloads are URL-decoded, so "b%20c.pdf" is stored as "b c.pdf"; a decoded
        // name that contains a slash or equals "." or ".." is rejected and the encoded form is
        // kept, so decoding never adds a path separator.
        if (cacheEnabled) {
            try {
                String decoded = URLDecoder.decode(fileName, "UTF-8");
                if (!decoded.contains("/") && !".".equals(decoded) && !"..".equals(decoded)) {
                    fileName = decoded;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }

    public DownloadTask setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
        return this;
    }

    /**
     * Does nothing when the file is missing; otherwise FileCompat opens it, given a message asking
     * the user to install a suitable app.
     */
    private void openFile(File file){
        if (file.exists()) {
            FileCompat.openFile(context, file,
                    "文件打开失败，请下载相关软件~");
        }
    }
    public void startDownload(final String url , Activity activity, Function2<String, String, Unit> callback) {
        // With caching on, a file already at the per-student path is reused without any network
        // access: the callback gets directory and name, or the file is opened if no callback was
        // given.
        if (cacheEnabled) {
            String path = FileUtil.getExternalSubDirPath(activity) + "/" + CommonSPCache.getStudentId();
            String fileName = getFileName(url);
            File targetFile = new File(path + "/" + fileName);

            if (targetFile.exists()) {
                if (callback!=null){
                    callback.invoke(path, fileName);
                }else {
                    openFile(targetFile);
                }
                return;
            }
        }

        // With no connection only a toast is shown and the task is never executed.
        if (!NetWorkStateUtils.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "很抱歉，您的网络无连接，暂时无法下载~");
        } else {
            // Runs once storage permissions are granted; on a non-Wi-Fi network the task starts
            // only if the user taps continue in the data-usage dialog, and cancel leaves it
            // unexecuted.
            OnGrantedListener listener = () -> {
                if (!NetWorkStateUtils.isWifi(activity)) {
                    AfdDialogsKt.createDialog(activity, (Function1<DialogView2a, Unit>) dialog -> {
                        dialog.setContent("下载比较消耗流量，建议您\n在wifi下使用!");
                        dialog.setCancelable(true);
                        TextView contentTv = dialog.findViewById(R.id.contentTv);
                        contentTv.setGravity(Gravity.CENTER);
                        dialog.setPositiveButton("继续下载", true, x -> {
                            DownloadTask.this.execute(url);
                            return Unit.INSTANCE;
                        });
                        dialog.setNegativeButton("取消", true, x -> Unit.INSTANCE);
                        return Unit.INSTANCE;
                    }).show();
                } else {
                    DownloadTask.this.execute(url);
                }
            };

            PermissionUtil.Companion.setActivity(activity)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check(() ->{
                        listener.onGranted();
                        return Unit.INSTANCE;
                    });

        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            progressBar = null;
        }
        // A null path means the download failed or was stopped, so there is nothing to install or
        // open.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Example: "/cache/app.apk" goes to the installer; "/cache/doc.pdf" goes there only with
        // keepActivity, and otherwise is opened when autoOpen is set.
        if (!cancelled && (path.endsWith("apk") || keepActivity)) {
            File file = new File(path);
            String sh = "chmod 777 " + path;
            try {
                Runtime.getRuntime().exec(sh);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(FileCompat.getUriForFile(context,
                            file), "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file),
                            "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Exception e) {
            }
            if (keepActivity) {
                return;
            }
            BaseActivity.clearTask();
        } else if (autoOpen) {//打开文件
            openFile(new File(path));
        }
    }

    private boolean downloadToFile(String url, File file) {
        // Starts at offset 0, so the whole file is fetched and only a 200 response is accepted.
        return DownloadUtils.downloadFromOffset(url, 0L, new OnDownloadListener() {

            FileOutputStream outputStream;

            int totalLength;

            int downloadedLength;

            @Override
            public void onStart() {
                // Closes a stream left from an earlier start so only the one opened for this
                // response is written.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public boolean onStatusCode(int statusCode) {
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    // 新建文件
                    if (!file.exists()) {
                        try {
                            File parent = new File(file.getParent());
                            if (!parent.exists()) {
                                parent.mkdirs();
                            }
                            file.createNewFile();
                        } catch (IOException e) {
                            return false;
                        }
                    }
                    try {
                        // FileOutputStream without append truncates, so a leftover .tmp file is
                        // overwritten from the start.
                        outputStream = new FileOutputStream(file);
                        return true;
                    } catch (FileNotFoundException e) {
                        return false;
                    }
                }
                return false;
            }

            @Override
            public boolean onFilesReceived(List<String> strings) {
                if (!ListUtils.isEmpty(strings)) {
                    // The last entry of the list is parsed as the total size in bytes; an empty
                    // list closes the stream and returns false.
                    totalLength = Integer.parseInt(strings.get(strings.size() - 1));
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            totalSizeText.setText(formatSize(totalLength));
                        }
                    });
                    return true;
                }
                closeStream();
                return false;
            }

            @Override
            public boolean onDataReceived(byte[] bytes, int i) {
                // A cancel from the dialog is seen here, between chunks: the stream is closed and
                // false is returned to DownloadUtils.
                if (cancelled) {
                    closeStream();
                    return false;
                }
                downloadedLength += i;
                final int downloaded = downloadedLength;
                // Example: 512000 of 1024000 bytes gives 50; the int cast truncates, so 99.9 shows
                // as 99.
                final int percent =
                        (int) ((float) downloadedLength / (float) totalLength * 100f);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        completeSizeText.setText(formatSize(downloaded));
                        percentText.setText(percent + "%");
                        progressBar.setProgress(percent);
                    }
                });
                try {
                    outputStream.write(bytes, 0, i);
                } catch (IOException e) {
                    closeStream();
                    return false;
                }
                return true;
            }

            @Override
            public boolean onFinish() {
                closeStream();
                return true;
            }

            private void closeStream() {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                    outputStream = null;
                }
            }
        });
    }

    /**
     * Divides with two decimals, rounding up, and uses MB only above 1 MB: 1572864 bytes gives
     * "1.5MB", 512000 gives "500.0KB", and exactly 1048576 gives "1024.0KB" because 1.0 is not
     * above 1.
     */
    private String formatSize(long size) {
        BigDecimal value = new BigDecimal(size);
        float m = value.divide(new BigDecimal(1024 * 1024), 2,
                BigDecimal.ROUND_UP).floatValue();
        if (m > 1) {
            return m + "MB";
        } else {
            float k = value.divide(new BigDecimal(1024), 2,
                    BigDecimal.ROUND_UP).floatValue();
            return k + "KB";
        }
    }

    @Override
    protected String doInBackground(String... params) {
        String url = params[0];
        String path;
        // Cached downloads go to the per-student external directory, others to the external cache,
        // falling back to the internal cache when that path is empty; a cached download has no
        // fallback.
        if (cacheEnabled) {
            path = FileUtil.getExternalSubDirPath(context) + "/" + CommonSPCache.getStudentId();
        } else {
            path = FileUtil.getExternalCachePath(context);
        }

        if (TextUtils.isEmpty(path) && !cacheEnabled) {
            path = FileUtil.getCachePath(context);
        }
        String name = getFileName(url);
        // 已存在非空的同名文件则直接返回
        File file = new File(path + "/" + name);
        // An empty file of the same name is not reused and is downloaded again.
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        // Writing to a .tmp file and renaming only after success means a partial download never
        // carries the final name that the existence checks here and in startDownload look for.
        File tmpFile = new File(path + "/" + name + ".tmp");
        if(downloadToFile(url, tmpFile)) {
            tmpFile.renameTo(file);
            return file.getAbsolutePath();
        } else {
            tmpFile.delete();
        }
        return null;
    }

    /**
     * Called when the user taps Cancel in the progress dialog, before the task is flagged as
     * cancelled.
     */
    public interface OnDismissDialogListener {
        void onCancel();
    }
}
