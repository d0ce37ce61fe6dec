/*
 * Declares a Retrofit GET call that asks the image OCR endpoint to recognize an image given by
 * URL, returning an OcrResult wrapped in YxHttpResult as a Flowable.
 */
package com.allalix.yxrequest.apptools;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://wrongbook.example/") public interface OCRService {

    String imageOcrPath = "/xdbx/cuoti/image_ocr";

    @GET(imageOcrPath) Flowable<YxHttpResult<OcrResult>> recognizeImage(
            @Query("image_url") String imageURL,//图片URL
            @Query("subject") String subject,//科目
            @Query("delimeter") String delimeter,//分隔符
            @Query("format") String format);//图片格式
}
