/*
 * Downloads exam papers into an app cache folder, showing a wait dialog, then a progress dialog,
 * then a success or failure message. Public entry points check membership and required ids, pick a
 * subfolder and start one of two flows: startDownloadDialog downloads from a URL built from the
 * paper id, while startDownloadFromFlowable first asks TikuService for the file URL and then
 * downloads it. Both flows share downloadDisposable, so starting a download cancels the previous
 * one, and both report their stages through updateDialogState. The PDF path instead hands the
 * folder to PdfApi.
 */
package com.allalix.hfs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.api.exam.PdfApi;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.utils.FileCompat;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.DownloadSubcribe;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.utils.FileUtil;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.URLTYPE;
import com.allalix.yxrequest.tikuApi.TikuService;
import com.allalix.yxrequest.tikuApi.entity.PagerUrl;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PagerDownloadHelper {
    /**
     * Called with the paper id when a download started by downloadAs completes; the URL-fetching
     * flow never calls it.
     */
    private Function1<String, Unit> downloadListener;
    /**
     * Holds the single active file download; each new start and the cancel button dispose it.
     */
    private Disposable downloadDisposable = null;

    private Context context;
    private TikuService tikuService;
    private LayoutInflater inflater;
    private final String TAG = PagerDownloadHelper.class.getSimpleName();
    public static final String PAGERS_DIR_NAME = "pagers";
    private final String saveDirPath;
    /**
     * These type codes double as subfolder names, so files land in saveDirPath/1, saveDirPath/2 or
     * saveDirPath/3.
     */
    public static final int TYPE_DOCX = 1;
    public static final int TYPE_STEM = 2;
    public static final int TYPE_PDF = 3;

    public PagerDownloadHelper(Context context, String path, TikuService tikuService) {
        this.context = context;
        this.tikuService = tikuService;
        inflater = LayoutInflater.from(this.context);
        // Files live under the external cache dir in pagers/ followed by path; the folder is
        // created here and its absolute path is reused by every download.
        File dir = new File(context.getExternalCacheDir(), PAGERS_DIR_NAME + "/" + path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.saveDirPath = dir.getAbsolutePath();
    }

    public void downloadWithMemberCheck(String paperId, String paperName, Function0<Unit> callback) {
        // Non-members get the membership dialog with no analytics event, and the callback is not
        // run.
        if(HfsCommonPref.isVipMember()){
            downloadDocx(paperId, paperName, callback);
        } else {
            showMemberDialog("");
        }
    }

    private void showMemberDialog(String event) {
        DialogUtil.buildDialog(context, R.string.download_be_member, context.getString(R.string.download_exam))
                .setPositiveButton(R.string.to_dredge, (dialog, which) -> {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(event)) {
                       UmengEvent.onEvent(context, event);
                    }
                    ARouter.getInstance().build(RouterTable.User.RECHARGE_PATH).navigation();
                }).setNegativeButton(context.getResources().getString(R.string.cancel), null).create().show();
    }

    public PagerDownloadHelper setDownloadListener(Function1<String, Unit> downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public void downloadDocx(String paperId, String paperName, Function0<Unit> callback) {
        downloadAs(paperId, paperName, "docx", callback);
    }

    public void downloadAs(String paperId, String paperName, String type, Function0<Unit> callback) {
        // Returns without running the callback when the id or name is empty. Every type is stored
        // in the TYPE_DOCX subfolder, whatever its extension.
        if (TextUtils.isEmpty(paperId) || TextUtils.isEmpty(paperName)) {
            return;
        }
        File dir = new File(saveDirPath, String.valueOf(TYPE_DOCX));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        startDownloadDialog(paperId, paperName, dir, true, "kb_sjk_Rxzsj_Bcwhy",
                "hy006", type);

        // The callback runs as soon as the download is started, not when it finishes.
        callback.invoke();
    }

    public void downloadPaper(String paperId, String paperName, boolean isFullStem, Function0<Unit> callback) {
        // Membership is checked before the id and name, and the mode sent to the server is full
        // when isFullStem is true, otherwise stem.
        if(HfsCommonPref.isVipMember()){
            if (TextUtils.isEmpty(paperId) || TextUtils.isEmpty(paperName)) {
                return;
            }
            File dir = new File(saveDirPath, String.valueOf(TYPE_STEM));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            startDownloadFromFlowable(tikuService.fetchQuestionPagerUrl(paperId, isFullStem ? "full" : "stem"),
                    paperName,dir, isFullStem,
                    "kb_stk_Rxzsj_Bcwhy", "hy024");
            // Runs right after startDownloadFromFlowable returns, even when that method stopped
            // early because no student is bound.
            callback.invoke();
        } else {
            showMemberDialog("");
        }
    }

    public void downloadPdf(PdfApi api, String paperId, String name, boolean fullStem, boolean isMerged) {
        if (TextUtils.isEmpty(paperId) || TextUtils.isEmpty(name)) {
            return;
        }
        // Checks run in this order: empty id or name, then bound student with a toast, then
        // membership as read from StudentInfoSPCache.
        if (!HfsApp.isBindStudent()) {
            ToastUtils.showShort(context, context.getString(R.string.bind_child));
            return;
        }
        if (!StudentInfoSPCache.isMember()) {
            // Only the non-full-stem case logs an analytics event when the user taps to become a
            // member.
            if (fullStem) {
                showMemberDialog("");
            } else {
                showMemberDialog("kb_wjzt_Rxzyct_Bcwhy");
            }

            return;
        }
        File dir = new File(saveDirPath, String.valueOf(TYPE_PDF));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The first argument is chosen by fullStem, and isMerged is passed as the string true or
        // false.
        api.openPdfByUrl(String.valueOf(fullStem ? 10004 : 10003),
                paperId, name, dir.getAbsolutePath(), String.valueOf(isMerged));
    }

    private void startDownloadDialog(String paperId, String paperName,
                                     File dir, boolean isFullStem,
                                     String eventKey, String resourceKey,
                                     String type) {
        // Cancels any running download so that only one subscription stays active through
        // downloadDisposable.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }

        // The wait dialog stays up until the subscriber's onStart swaps it for the progress
        // dialog.
        AlertDialog waitDialog = createWaitDialog();
        waitDialog.show();

        View contentView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_download, null);
        ProgressBar progressBar = contentView.findViewById(R.id.pro_dialog_progress);
        progressBar.setMax(100);
        TextView tvPercent = contentView.findViewById(R.id.tv_dialog_percent);
        TextView tvCurrentSize = contentView.findViewById(R.id.tv_dialog_completesize);
        TextView tvVirgule = contentView.findViewById(R.id.tv_dialog_separator);
        TextView tvTotalSize = contentView.findViewById(R.id.tv_dialog_totalsize);

        // Cancel disposes the current subscription, which ends the stream without onComplete or
        // onError, so no success or error dialog follows.
        YxAlertDialog downloadDialog = new YxAlertDialog.Builder(context)
                .setTitle(R.string.download)
                .setView(contentView)
                .setNegativeButton(R.string.cancel, (dialog12, which) -> {
                    if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                        downloadDisposable.dispose();
                    }
                })
                .create();

        // Example: paper id 42 with type docx gives the base URL followed by
        // xdbx/exampapers/download?paper_id=42&fileType=docx; both values are appended unencoded.
        String pageUrl =
                ServiceCreator.getBaseUrl(URLTYPE.HAOFENSHU) +
                        "xdbx/exampapers/download?paper_id=" +
                        paperId +
                        "&fileType=" +
                        type;
        // The suffix follows isFullStem, which downloadAs always passes as true.
        String name = paperName + (isFullStem? "_复习" : "_练习");

        // The target File is fixed before the download starts, so the success dialog later opens
        // exactly this file.
        File file = FileUtil.
                getUniqueFile(name, type, 0, dir);
        // DROP backpressure lets progress events be discarded when the subscriber falls behind, so
        // the progress bar may skip values.
        downloadDisposable = Flowable.create(
                new DownloadSubcribe(pageUrl, file),
                BackpressureStrategy.DROP)
                .compose(YxSchedulers.ioToMain())
                .subscribeWith(new DisposableSubscriber<DownloadSubcribe.Progress>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        updateDialogState(waitDialog, downloadDialog, "onStart");
                    }

                    @Override
                    public void onComplete() {
                        // The listener fires before the dialogs change, and only when one has been
                        // set.
                        if (downloadListener != null) {
                            downloadListener.invoke(paperId);
                        }

                        updateDialogState(waitDialog, downloadDialog, "onComplete");
                        showDownloadSuccess(file);
                    }

                    @Override
                    public void onNext(DownloadSubcribe.Progress progress) {
                        progressBar.setProgress(progress.getProgress());
                        tvPercent.setText(progress.getProgress() + "%");
                        tvCurrentSize.setText(formatFileSize(progress.getCurrSize()));
                        tvVirgule.setVisibility(View.VISIBLE);
                        tvTotalSize.setText(formatFileSize(progress.getTotalSize()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateDialogState(waitDialog, downloadDialog, "onError");
                        // Errors of any other type only close the dialogs, with no message shown.
                        if (e instanceof DownloadSubcribe.DownloadException) {
                            showDownloadError(e.getMessage());
                        }
                    }
                });
        // When hosted by a BaseActivity, the subscription is also registered with it through
        // addDisposable.
        if(context != null && context instanceof BaseActivity){
            ((BaseActivity) context).addDisposable(downloadDisposable);
        }
    }

    private void startDownloadFromFlowable(Flowable<YxHttpResult<PagerUrl>> flowable,
                                           String paperName,
                                           File dir,
                                           boolean isFullStem,
                                           String eventKey,
                                           String resourceKey) {
        // The bind check runs before the previous download is disposed, so for an unbound user any
        // running download is left alone.
        if (!HfsApp.isBindStudent()) {
            ToastUtils.showShort(context, context.getString(R.string.bind_child));
            return;
        }

        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }

        AlertDialog waitDialog = createWaitDialog();
        waitDialog.show();

        View contentView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_download, null);
        ProgressBar progressBar = contentView.findViewById(R.id.pro_dialog_progress);
        progressBar.setMax(100);
        TextView tvPercent = contentView.findViewById(R.id.tv_dialog_percent);
        TextView tvCurrentSize = contentView.findViewById(R.id.tv_dialog_completesize);
        TextView tvVirgule = contentView.findViewById(R.id.tv_dialog_separator);
        TextView tvTotalSize = contentView.findViewById(R.id.tv_dialog_totalsize);

        YxAlertDialog downloadDialog = new YxAlertDialog.Builder(context)
                .setTitle(R.string.download)
                .setView(contentView)
                .setNegativeButton(R.string.cancel, (dialog12, which) -> {
                    if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                        downloadDisposable.dispose();
                    }
                })
                .create();

        // Two-step flow: fetch the file URL, then download it. Only the inner download is stored
        // in downloadDisposable, not this URL request.
        flowable.compose(YxSchedulers.ioToMain())
                .subscribe((Consumer<YxHttpResult<PagerUrl>>) urlResp -> {
                    String name = paperName + (isFullStem? "_复习" : "_练习");
                    // A missing data object or an empty URL is reported as onPre, which shows the
                    // link failure message.
                    if(urlResp.getData()!=null && !TextUtils.isEmpty(urlResp.getData().getUrl())){
                        String url = urlResp.getData().getUrl();
                        // The extension is taken from the URL, with docx as the fallback.
                        String type = FileUtil.getFileExtension(url, "docx");
                        File file = FileUtil.
                                getUniqueFile(name,
                                        type, 0,  dir);
                        downloadDisposable = Flowable.create(
                                new DownloadSubcribe(url, file),
                                BackpressureStrategy.DROP)
                                .compose(YxSchedulers.ioToMain())
                                .subscribeWith(new DisposableSubscriber<DownloadSubcribe.Progress>() {

                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        updateDialogState(waitDialog, downloadDialog, "onStart");
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Unlike startDownloadDialog, completion here does not
                                        // call downloadListener.
                                        updateDialogState(waitDialog, downloadDialog, "onComplete");
                                        showDownloadSuccess(file);
                                    }

                                    @Override
                                    public void onNext(DownloadSubcribe.Progress progress) {
                                        progressBar.setProgress(progress.getProgress());
                                        tvPercent.setText(progress.getProgress() + "%");
                                        tvCurrentSize.setText(formatFileSize(progress.getCurrSize()));
                                        tvVirgule.setVisibility(View.VISIBLE);
                                        tvTotalSize.setText(formatFileSize(progress.getTotalSize()));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        updateDialogState(waitDialog, downloadDialog, "onError");
                                        if (e instanceof DownloadSubcribe.DownloadException) {
                                            showDownloadError(e.getMessage());
                                        }
                                    }
                                });
                    } else {
                        updateDialogState(waitDialog, downloadDialog, "onPre");
                    }
                }, (Consumer<Throwable>) throwable -> updateDialogState(waitDialog, downloadDialog, "onPre"));

    }

    /**
     * Maps a stage name to dialog changes: onStart hides the wait dialog and shows progress, onPre
     * hides it and shows the link error, onError hides both, and onComplete hides only the
     * progress dialog. An unknown stage only hides the wait dialog.
     */
    private void updateDialogState(AlertDialog waitDialog,
                                   YxAlertDialog downloadDialog, String stage) {
        // context is cast to Activity, so this helper must be built with an Activity; nothing
        // happens once that activity is finishing.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }

        // By onComplete the wait dialog was already dismissed at onStart, so it is skipped here.
        if (!"onComplete".equals(stage)) {
            waitDialog.dismiss();
        }

        switch (stage) {
            case "onStart":
                downloadDialog.show();
                break;
            case "onPre":
                showDownloadError("获取下载链接失败");
                break;
            case "onError":
            case "onComplete":
                downloadDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void showDownloadError(String error) {
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }

        // A fixed please-try-later suffix is appended to the given error text.
        DialogUtil.buildMessageDialog(context, error + ",请稍后再试～", "下载失败")
                .setPositiveButton(R.string.knowed, null).create().show();
    }

    private AlertDialog createWaitDialog() {
        return new AlertDialog.Builder(context)
                .setView(inflater.inflate(R.layout.view_pager_download_wait_generate, null))
                .create();
    }

    private void showDownloadSuccess(final File file) {
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }

        DialogUtil.buildMessageDialog(context, "下载成功！", "温馨提示")
                .setNegativeButton(R.string.close, null)
                .setPositiveButton(R.string.find_file, (dialog1, which) -> {
                    // The string passed is the message used when the file cannot be opened.
                    FileCompat.openFile(context, file, "文件打开失败，请下载相关软件~");
                })
                .create().show();
    }

    /**
     * Returns megabytes when the value exceeds 1 MB, otherwise kilobytes, both rounded up to two
     * decimals. Example: 1,572,864 bytes gives 1.5MB, and 1,050,000 bytes is 1.0014 MB, rounded up
     * to 1.01MB. Exactly 1,048,576 bytes is not above 1, so it falls through to 1024.0KB, and 512
     * bytes gives 0.5KB.
     */
    private String formatFileSize(long size) {
        BigDecimal fileSize = new BigDecimal(size);
        BigDecimal megaByte = new BigDecimal(1024 * 1024);
        float returnValue = fileSize.divide(megaByte, 2,
                BigDecimal.ROUND_UP).floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");

        BigDecimal kiloByte = new BigDecimal(1024);
        returnValue = fileSize.divide(kiloByte, 2,
                BigDecimal.ROUND_UP).floatValue();
        return (returnValue + "KB");
    }
}
