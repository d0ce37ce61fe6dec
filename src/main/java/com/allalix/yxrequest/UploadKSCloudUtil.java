/*
 * Uploads a file to cloud storage in two steps: fetch a signed POST policy from the image service,
 * then send the file as a multipart form to the host that policy names. The outcome is reduced to
 * a result whose code is 0 on success and -1 otherwise.
 */
package com.allalix.yxrequest;

import android.text.TextUtils;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.okhttp.UploadFileRequestBody;
import com.allalix.yxrequest.custom.CustomHostService;
import com.allalix.yxrequest.imageServ.ImageService;
import com.allalix.yxrequest.imageServ.entity.BdyCloudParams;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class UploadKSCloudUtil {
    private static Call<ResponseBody> createUploadCall(File file, String fileKey, BdyCloudParams bdyCloudParams) {
        String scheme = "https://";
        String host = bdyCloudParams.getHost().contains(scheme) ? bdyCloudParams.getHost() : scheme + bdyCloudParams.getHost();
        CustomHostService customHostService = ServiceCreator.createWithBaseUrl(CustomHostService.class, host);
        // Key, signature, policy and access key go as untyped text parts, and the file follows as
        // the part named 'file' under its own file name.
        RequestBody keyBody = RequestBody.create(null, fileKey);
        RequestBody signatureBody = RequestBody.create(null, bdyCloudParams.getSignature());
        RequestBody policyBody = RequestBody.create(null, bdyCloudParams.getPolicy());
        RequestBody accessKeyBody = RequestBody.create(null, bdyCloudParams.getAccessKey());
        MultipartBody.Part createFormData = MultipartBody.Part.createFormData("file", file.getName(), new UploadFileRequestBody(RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file), null));
        return customHostService.uploadFile(host, keyBody, signatureBody, policyBody, accessKeyBody, createFormData);
    }

    public static Flowable<YxHttpResult<Object>> uploadFile(File file, String fileKey, String bucket) {
        ImageService imageService = ServiceCreator.create(ImageService.class);
        // An empty bucket selects the policy keyed by fileKey, otherwise the bucket's policy; the
        // upload runs synchronously inside flatMap on the io thread, so an IOException from
        // execute surfaces as a stream error rather than code -1.
        return (TextUtils.isEmpty(bucket) ? imageService.getPostPolicy(fileKey) : imageService.getPostPolicyByBucket(bucket)).subscribeOn(Schedulers.io()).flatMap(yxHttpResult -> {
            YxHttpResult<Object> uploadResult = new YxHttpResult<>();
            uploadResult.setCode(-1);
            if (yxHttpResult.getCode() == 0) {
                BdyCloudParams bdyCloudParams = yxHttpResult.getData();
                if (bdyCloudParams != null && createUploadCall(file, fileKey, bdyCloudParams).execute().code() == 200) {
                    uploadResult.setCode(0);
                }
            }
            return Flowable.just(uploadResult);
        });
    }
}
