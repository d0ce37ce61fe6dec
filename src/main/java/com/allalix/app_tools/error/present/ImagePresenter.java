/*
 * Drives the picture work of the wrong-question screen through an ImageView. uploadImages sends a
 * batch of pictures to the image host. recognizeImage uploads one picture and feeds its url into
 * text recognition. searchKnowledge turns recognised text into predicted knowledge names, then
 * into knowledge records. All three chain their requests with concatMap, switch threads through
 * YxSchedulers, and register the subscription with the view so it can be disposed. OCRTask does
 * the recognition, prediction and lookup calls.
 */
package com.allalix.app_tools.error.present;

import android.text.TextUtils;

import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.entity.ImageParameter;
import com.allalix.app_tools.error.task.OCRTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.URLTYPE;
import com.allalix.yxrequest.UploadKSCloudUtil;
import com.allalix.yxrequest.apptools.OcrResult;
import com.allalix.yxrequest.apptools.PredictReq;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeChildren;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Flowable;

/**
 * Uploads the pictures of a wrong question, recognises the text of the question picture and
 * predicts its knowledge points.
 */
public class ImagePresenter {

    private KnowledgeContract.ImageView view;
    /**
     * One task serves every request this presenter makes.
     */
    private OCRTask task = new OCRTask();

    public ImagePresenter(KnowledgeContract.ImageView view) {
        this.view = view;
    }

    /** Url of an uploaded picture: the image host plus the upload key. */
    private static String imageUrl(ImageParameter parameter) {
        // For example, with an image host of "h/" and the key "cuoti/1000_0.jpg", the url is
        // "h/cuoti/1000_0.jpg".
        return ServiceCreator.getBaseUrl(URLTYPE.IMAGE) + parameter.getKey();
    }

    private Flowable<YxHttpResult<Object>> upload(ImageParameter parameter) {
        return UploadKSCloudUtil.uploadFile(parameter.getFile(), parameter.getKey(), null);
    }

    /**
     * Uploads the pictures one after another; each uploaded url goes to onImageUploaded, each
     * failure to onImageUploadFailed, and onAllImagesUploaded follows the last one.
     */
    public void uploadImages(List<ImageParameter> parameters) {
        view.showProgress();
        // Copies the list so the caller can change its own list while uploads run. concatMap
        // uploads the pictures strictly one at a time, in list order.
        view.addDisposable(Flowable.fromIterable(new ArrayList<>(parameters))
                .concatMap(parameter -> upload(parameter).map(result -> {
                    // Overwrites the server message with the picture's url, so onResult can report
                    // which picture succeeded or failed.
                    result.setMsg(imageUrl(parameter));
                    return result;
                }))
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<Object>>() {
                    @Override
                    public void onResult(YxHttpResult<Object> result) {
                        // Code 0 means success. A failed picture is reported but does not end the
                        // stream, so the remaining pictures still upload.
                        if (result.getCode() == 0) {
                            view.onImageUploaded().invoke(result.getMsg());
                        } else {
                            view.onImageUploadFailed().invoke(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissProgress();
                        // A stream error ends the batch, so onAllImagesUploaded is not called on
                        // this path.
                        view.onImageUploadFailed().invoke(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.dismissProgress();
                        view.onAllImagesUploaded().invoke();
                    }
                }));
    }

    /**
     * Uploads the question picture and recognises its text; the raw result goes to onOcrResult
     * and the text to onTextRecognized.
     */
    public void recognizeImage(ImageParameter parameter) {
        view.showProgress();
        // The url depends only on the key, so it is known before the upload finishes and can be
        // passed straight to recognition.
        final String url = imageUrl(parameter);
        view.addDisposable(upload(parameter)
                .concatMap(uploaded -> {
                    // A failed upload becomes a result with code -1 and no data. That sends it
                    // down the same no-data branch of onResult as a failed recognition.
                    if (uploaded.getCode() != 0) {
                        YxHttpResult<OcrResult> failed = new YxHttpResult<>();
                        failed.setCode(-1);
                        failed.setMsg("图片上传失败");
                        return Flowable.just(failed);
                    }
                    return task.recognize(url, "", "\n", "jpg");
                })
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<OcrResult>>() {
                    @Override
                    public void onResult(YxHttpResult<OcrResult> result) {
                        // On success, progress is left to the view; only the failure paths dismiss
                        // it here.
                        if (result.haveData()) {
                            view.onOcrResult().invoke(JsonUtils.toJson(result.getData()));
                            view.onTextRecognized().invoke(result.getData().getText());
                        } else {
                            view.dismissProgress();
                            view.onImageUploadFailed().invoke(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissProgress();
                    }
                }));
    }

    /**
     * Predicts the knowledge points of the question text, then looks them up by name.
     */
    public void searchKnowledge(String text, String subject, String period) {
        PredictReq req = new PredictReq();
        // Null arguments become empty strings, so the request always has all three fields set.
        req.setQues(text == null ? "" : text);
        req.setSubject(subject == null ? "" : subject);
        req.setGrade(period == null ? "" : period);
        view.addDisposable(task.predict(req)
                .concatMap(predict -> {
                    String names = knowledgeNames(predict.getData());
                    if (TextUtils.isEmpty(names)) {
                        // Skips the name lookup when nothing was predicted. The empty result has
                        // no data, so it reaches onKnowledgeSearchEmpty unless its code is
                        // nonzero.
                        return Flowable.just(new YxHttpResult<List<KnowledgeChildren>>());
                    }
                    return task.getKnowledgeChildren(names);
                })
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<List<KnowledgeChildren>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<KnowledgeChildren>> result) {
                        // A nonzero code is checked before the data, so a failure is reported as a
                        // failure even when it carries a list.
                        if (result.getCode() != 0) {
                            view.onKnowledgeSearchFailed().invoke(result.getMsg());
                        } else if (result.getData() == null || result.getData().isEmpty()) {
                            view.onKnowledgeSearchEmpty().invoke();
                        } else {
                            view.onKnowledgeFound().invoke(result.getData());
                        }
                    }
                }));
    }

    /** The predicted names ([name, score] rows of every question), comma separated. */
    private static String knowledgeNames(HashMap<String, List<List<Object>>> data) {
        // Example: {"q1": [["Functions", 0.9], ["Sequences", 0.2]], "q2": [["Sets", 0.5]]} gives
        // "Functions,Sequences,Sets". The order across questions follows HashMap iteration, and a
        // name predicted for two questions appears twice.
        if (data == null) {
            return "";
        }
        List<String> names = new ArrayList<>();
        for (List<List<Object>> rows : data.values()) {
            if (rows == null) {
                continue;
            }
            for (List<Object> row : rows) {
                // Skips null rows, empty rows and rows whose first cell is null. A non-string name
                // is turned into text with String.valueOf.
                if (row != null && !row.isEmpty() && row.get(0) != null) {
                    names.add(String.valueOf(row.get(0)));
                }
            }
        }
        return TextUtils.join(",", names);
    }
}
