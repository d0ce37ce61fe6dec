/*
 * Loads paper images with their marks in the background through MarkPaperUtils, shows the result
 * in an ImageView and also reports it to an optional Glide RequestListener. The three loaders
 * share one shape. The background step yields either a Bitmap or a String that only signals
 * failure, because RxJava 2 can't emit null. The subscriber then tests instanceof Bitmap: on
 * success it shows the bitmap, tinted when isFixImage is set, and otherwise it shows
 * placeholder_score and calls onLoadFailed. The returned Disposable is the caller's handle for
 * cancelling a load. loadCombinedBitmaps scales and merges pages loaded one by one,
 * loadMarkedImages merges a list of pages, and loadMarkedPaper handles one page.
 */
package com.allalix.hfs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.allalix.hfs.R;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ImageUtils;
import com.allalix.yxrequest.wrongItems.entity.MarkInfo;
import com.allalix.yxrequest.wrongItems.entity.MarkInfoNew;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ShowImageHelp {

    /**
     * 显示合成后的图片，（就是原卷图片和标记图片合起来）
     */
    public static Disposable loadCombinedBitmaps(Context context, ImageView loadImageView, List<String> oriPictureUrls,
                                                 final RequestListener<Bitmap> listenerResult, final boolean isFixImage) {
        // The create block emits exactly one item and then completes, so the BUFFER strategy never
        // holds more than that single result.
        return Flowable.create((FlowableOnSubscribe<Object>) emitter -> {

                    List<Bitmap> combinedList = new ArrayList<>();
                    try {
                        List<Bitmap> list = MarkPaperUtils.loadMarkedBitmaps(context, oriPictureUrls, null);

                        for (Bitmap bitmap : list) {
                            //按宽度缩放图片
                            float scale = 1.0f * (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(28.0F)) / bitmap.getWidth();
                            if (scale < 1) {
                                bitmap = ImageUtils.scaleBitmap(bitmap, scale);
                            }

                            combinedList.add(bitmap);
                        }
                    } catch (ExecutionException e) {
                    } catch (InterruptedException e) {
                        // Restoring the interrupt flag keeps the interrupted state for whatever
                        // runs this thread. Both failures fall through to merging whatever pages
                        // were collected.
                        Thread.currentThread().interrupt();
                    }

                    // A null merge result is sent on as a String, so the subscriber takes the
                    // placeholder branch instead of receiving null.
                    Bitmap bitmap = ImageUtils.mergeBitmaps(combinedList);
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                    } else {
                        emitter.onNext("");
                    }
                    emitter.onComplete();
                }, BackpressureStrategy.BUFFER)
                .compose(YxSchedulers.applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        if (result != null) {
                            if (result instanceof Bitmap) {
                                if (listenerResult != null) {
                                    // No Glide request exists here, so the model, target and data
                                    // source are null and isFirstResource is false; listeners
                                    // can't rely on those arguments.
                                    listenerResult.onResourceReady((Bitmap) result, null, null, null, false);
                                }
                                // The filter is held by the ImageView, so setting it before
                                // setImageBitmap still tints the new bitmap with SRC_OVER.
                                if (isFixImage) {
                                    loadImageView.setColorFilter(ContextCompat.getColor(context, R.color.c13_a93), PorterDuff.Mode.SRC_OVER);
                                }
                                loadImageView.setImageBitmap((Bitmap) result);
                            } else {
                                loadImageView.setImageResource(R.drawable.placeholder_score);
                                if (listenerResult != null) {
                                    listenerResult.onLoadFailed(new GlideException("加载失败～"), null, null, false);
                                }
                            }
                        }
                    }
                }, throwable -> {
                    // Anything thrown in the create block, such as a failure while scaling or
                    // merging, ends the same way as an empty result: placeholder plus
                    // onLoadFailed.
                    loadImageView.setImageResource(R.drawable.placeholder_score);
                    if (listenerResult != null) {
                        listenerResult.onLoadFailed(new GlideException("加载失败～"), null, null, false);
                    }
                });
    }


    /**
     * 加载有标注的图片
     *
     * @param markInfos      标注信息
     * @param imageView      图片控件
     * @param listenerResult 加载结果回调
     * @param isFixImage     是否修复图片
     */
    public static Disposable loadMarkedImages(Context context, ImageView imageView, List<String> urls,
                                              List<MarkInfoNew> markInfos, final RequestListener<Bitmap> listenerResult,
                                              final boolean isFixImage, final boolean mHideTag) {
        // A null list is replaced with an empty one so that Flowable.just receives a non-null item.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        // The anonymous Function below can only capture effectively final locals, and urls may
        // have been reassigned above, so a final copy is taken.
        final List<String> finalUrls = urls;
        return Flowable.just(finalUrls).map(new Function<List<String>, Object>() {
            @Override
            public Object apply(List<String> strings) throws Exception {

                Bitmap bitmap = null;
                try {
                    // When mHideTag is set, null is passed in place of the marks, so the pages are
                    // merged without them.
                    bitmap = MarkPaperUtils.mergeMarkedPapers(
                            context,
                            strings,
                            mHideTag ? null : markInfos);
                } catch (ExecutionException e) {
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (bitmap != null) {
                    return bitmap;
                }
                return "";
            }
        }).compose(YxSchedulers.applySchedulers()).subscribeWith(new YxSubscriber<Object>() {
            @Override
            public void onResult(Object bitmap) {
                // Here the listener hears of success before the bitmap is placed on the view,
                // while loadMarkedPaper sets the view first. A listener that reads the view's
                // drawable therefore sees different states in the two methods.
                if (bitmap instanceof Bitmap) {
                    if (listenerResult != null) {
                        listenerResult.onResourceReady((Bitmap) bitmap, null, null, null, false);
                    }
                    imageView.setImageBitmap((Bitmap) bitmap);
                    if (isFixImage) {
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.c13_a93), PorterDuff.Mode.SRC_OVER);
                    }
                } else {
                    imageView.setImageResource(R.drawable.placeholder_score);
                    if (listenerResult != null) {
                        listenerResult.onLoadFailed(new GlideException("加载失败～"), null, null, false);
                    }
                }
            }
        });
    }

    /**
     * 处理单张卷纸加载
     *
     * @param markInfos      标注信息
     * @param url            url
     * @param imageView      图片控件
     * @param listenerResult 加载结果回调
     * @param isFixImage     是否修复图片
     */
    public static Disposable loadMarkedPaper(Context context, final List<MarkInfo> markInfos, String url,
                                             final ImageView imageView, final RequestListener<Bitmap> listenerResult,
                                             final boolean isFixImage, final boolean mHideTag) {
        if (url == null) {
            url = "";
        }
        // A null url becomes an empty string first because Flowable.just rejects null, and the
        // final copy lets the anonymous Function capture it.
        final String finalUrl = url;
        return Flowable.just(finalUrl).map(new Function<String, Object>() {
                    @Override
                    public Object apply(String s) throws Exception {

                        Bitmap bitmap = null;
                        try {
                            // Unlike loadMarkedImages, mHideTag is handed to getMarkedBitmap
                            // together with the marks instead of being resolved here.
                            bitmap = MarkPaperUtils.getMarkedBitmap(mHideTag, markInfos, s, context);
                        } catch (ExecutionException e) {
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        return bitmap != null ? bitmap : "";
                    }
                })
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<Object>() {
                    @Override
                    public void onResult(Object bitmap) {
                        if (bitmap instanceof Bitmap) {
                            imageView.setImageBitmap((Bitmap) bitmap);
                            if (isFixImage) {
                                imageView.setColorFilter(ContextCompat.getColor(context, R.color.c13_a93), PorterDuff.Mode.SRC_OVER);
                            }
                            if (listenerResult != null) {
                                listenerResult.onResourceReady((Bitmap) bitmap, null, null, null, false);
                            }
                        } else {
                            imageView.setImageResource(R.drawable.placeholder_score);
                            if (listenerResult != null) {
                                listenerResult.onLoadFailed(new GlideException("加载失败～"), null, null, false);
                            }
                        }
                    }
                });
    }
}
