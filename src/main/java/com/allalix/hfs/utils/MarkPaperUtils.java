/*
 * Loads paper images, shrinks them against the screen width and paints marks onto them: strokes,
 * text, boxes, scores and right/wrong icons. For a list of papers, loadMarkedBitmaps first gets
 * one shared reduction factor from getMaxSampleSize. It then loads every image at that factor and
 * hands each bitmap, with the marks whose index matches its position, to drawMarks.
 * mergeMarkedPapers wraps this and merges the results, while getMarkedBitmap handles a single
 * image in the older mark format through drawLegacyMarks. Both drawing paths divide every mark
 * coordinate by the factor the image was reduced by, and loadResourceBitmap supplies the icons at
 * that factor.
 */
package com.allalix.hfs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.R;
import com.allalix.hfs.view.GlidePaperAnswerTransform;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ImageUtils;
import com.allalix.utils.glide.GlideUrlNoToken;
import com.allalix.yxrequest.wrongItems.entity.MarkInfo;
import com.allalix.yxrequest.wrongItems.entity.MarkInfoNew;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class MarkPaperUtils {
    /**
     * Read once, when the class is first used, and never refreshed; every sample-size calculation
     * in this class divides image widths by it.
     */
    private static int screenWidth = HfsApp.getInstance().getScreenWidth();

    /**
     * Returns the largest integer reduction factor any image needs to fit the screen width, so all
     * papers share one scale. Each file is fetched at original size and only its bounds are
     * decoded. Example on a 1080-wide screen: widths 2160 and 1000 give 2 and 1, so 2 is returned;
     * a width of 3000 also gives 2 because of integer division.
     */
    private static int getMaxSampleSize(Context context, List<String> urlOrPath) {
        int maxSampleSize = 1;
        for (int i = 0; i < urlOrPath.size(); i++) {
            int sampleSize = 1;
            File originImgFile = null;
            String path = urlOrPath.get(i);
            try {
                if (GlideUtil.isRemoteUrl(path)) {
                    originImgFile = GlideUtil.downloadImageFile(context,
                            new GlideUrlNoToken(path), Target.SIZE_ORIGINAL,
                            Target.SIZE_ORIGINAL);
                } else {
                    originImgFile = GlideUtil.downloadImageFile(context, path,
                            Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }
            } catch (ExecutionException e) {
            } catch (InterruptedException e) {
                // Restores the interrupt flag. As with a failed download, this paper then counts
                // with factor 1 instead of aborting the pass.
                Thread.currentThread().interrupt();
            }
            if (originImgFile != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(originImgFile.getAbsolutePath(), options);
                // Images no wider than the screen, including exactly equal width, keep factor 1.
                if (options.outWidth > screenWidth) {
                    sampleSize = options.outWidth / screenWidth;
                }
            }

            if (maxSampleSize < sampleSize) {
                maxSampleSize = sampleSize;
            }
        }
        return maxSampleSize;
    }


    /**
     * Returns null for a null or empty list. Otherwise the marked papers are passed to
     * ImageUtils.mergeBitmaps in list order, and download exceptions from loadMarkedBitmaps
     * propagate.
     */
    public static Bitmap mergeMarkedPapers(Context context, List<String> urlOrPath, List<MarkInfoNew> oldMarksInfo)
            throws ExecutionException, InterruptedException {
        List<Bitmap> markedPaperBitmaps = null;
        Bitmap mergedBitmap = null;
        if (urlOrPath != null && urlOrPath.size() > 0) {
            markedPaperBitmaps = loadMarkedBitmaps(context, urlOrPath, oldMarksInfo);
            mergedBitmap = ImageUtils.mergeBitmaps(markedPaperBitmaps);
        }
        return mergedBitmap;
    }

    /**
     * Paints the older MarkInfo format onto the bitmap in place and returns the same object, so
     * the bitmap must be mutable for the Canvas. Type 1 is a freehand stroke; types 2, 3 and 4
     * draw the right, wrong and half-right icons at (x, y). Other types and null entries are
     * skipped, and every coordinate is divided by sampleSize.
     */
    private static Bitmap drawLegacyMarks(Context context, List<MarkInfo> marksInfo, Bitmap bitmap, int sampleSize) {
        if (bitmap == null) {
            return null;
        }
        if (marksInfo == null || marksInfo.size() == 0) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        MarkInfo markInfo;
        // Icons are loaded once per call, before the loop, with the same sampleSize the paper was
        // reduced by.
        Bitmap markCorrectIcon = loadResourceBitmap(context, R.drawable.operation_icon_right, sampleSize);
        Bitmap markWrongIcon = loadResourceBitmap(context, R.drawable.operation_icon_error, sampleSize);
        Bitmap markHalfCorrectIcon = loadResourceBitmap(context, R.drawable.operation_icon_half_right, sampleSize);
        for (int i = 0; i < marksInfo.size(); i++) {
            markInfo = marksInfo.get(i);
            if (markInfo == null) {
                continue;
            }
            switch (markInfo.getType()) {
                case 1:
                    Paint pathPaint = new Paint();
                    pathPaint.setAntiAlias(true);
                    pathPaint.setColor(Color.parseColor("#DE5D44"));
                    pathPaint.setStyle(Paint.Style.STROKE);//设置空心
                    pathPaint.setStrokeWidth(3);
                    // Points arrive as "x,y x,y ...". The first point starts the path, each middle
                    // point is reached by quadTo with the previous point as control, and the last
                    // point is joined by lineTo. Example with sampleSize 2 and "0,0 10,10 20,0":
                    // moveTo(0,0), quadTo(0,0,5,5), lineTo(10,0). A single point gives a moveTo
                    // and a lineTo to the same spot.
                    String[] pointArr = markInfo.getPoints().split(" ");
                    Path path = new Path();
                    String[] firstPoint = pointArr[0].split(",");
                    float startX = Float.valueOf(firstPoint[0]);
                    float startY = Float.valueOf(firstPoint[1]);
                    path.moveTo(startX / sampleSize, startY / sampleSize);
                    for (int j = 1; j < pointArr.length - 1; j++) {
                        String[] point = pointArr[j].split(",");
                        path.quadTo(startX / sampleSize, startY / sampleSize,
                                Float.valueOf(point[0]) / sampleSize,
                                Float.valueOf(point[1]) / sampleSize);
                        // 设置当前点为上一个点
                        startX = Float.valueOf(point[0]);
                        startY = Float.valueOf(point[1]);
                    }
                    String[] lastPoint = pointArr[pointArr.length - 1].split(",");
                    path.lineTo(Float.valueOf(lastPoint[0]) / sampleSize, Float.valueOf(lastPoint[1]) / sampleSize);
                    canvas.drawPath(path, pathPaint);
                    break;
                case 2:
                    canvas.drawBitmap(markCorrectIcon, markInfo.getX() / sampleSize, markInfo.getY() / sampleSize, new Paint());
                    break;
                case 3:
                    canvas.drawBitmap(markWrongIcon, markInfo.getX() / sampleSize, markInfo.getY() / sampleSize, new Paint());
                    break;
                case 4:
                    canvas.drawBitmap(markHalfCorrectIcon, markInfo.getX() / sampleSize, markInfo.getY() / sampleSize, new Paint());
                    break;
            }
        }
        return bitmap;
    }

    /**
     * Loads every paper at the shared factor and draws on it the marks whose getI() equals its
     * position in urlOrPath; for example, a mark with getI() 1 goes on the second paper. A paper
     * that fails to load adds no entry, so the list can be shorter than urlOrPath and later
     * entries shift down. Unlike the size pass, download exceptions propagate here. A null or
     * empty list yields an empty list.
     */
    public static List<Bitmap> loadMarkedBitmaps(Context context, List<String> urlOrPath, List<MarkInfoNew> oldMarksInfo) throws ExecutionException, InterruptedException {
        List<Bitmap> markedPaperBitmaps = new ArrayList<>();
        if (urlOrPath != null && urlOrPath.size() > 0) {
            int maxSampleSize = getMaxSampleSize(context, urlOrPath);
            for (int i = 0; i < urlOrPath.size(); i++) {
                Bitmap originBitmap = null;
                String path = urlOrPath.get(i);
                File originImgFile;
                if (GlideUtil.isRemoteUrl(path)) {
                    originImgFile = GlideUtil.downloadImageFile(context,
                            new GlideUrlNoToken(path), Target.SIZE_ORIGINAL,
                            Target.SIZE_ORIGINAL);
                } else {
                    originImgFile = GlideUtil.downloadImageFile(context, path,
                            Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }
                if (originImgFile != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(originImgFile.getAbsolutePath(), options);
                    // Asks for the original size divided by the shared factor; for example,
                    // 2160x3000 with factor 2 requests 1080x1500.
                    originBitmap = GlideUtil.loadBitmap(context, originImgFile, options.outWidth / maxSampleSize, options.outHeight / maxSampleSize);
                }

                Bitmap markedPaperBit;
                if (originBitmap != null) {
                    if (oldMarksInfo != null && oldMarksInfo.size() > 0) {
                        // The full mark list is scanned once per paper, and null marks are dropped
                        // before drawMarks sees them.
                        List<MarkInfoNew> currentPaperMarks = new ArrayList<>();
                        for (int j = 0; j < oldMarksInfo.size(); j++) {
                            MarkInfoNew markInfo = oldMarksInfo.get(j);
                            if (markInfo == null) {
                                continue;
                            }
                            if (markInfo.getI() == i) {
                                currentPaperMarks.add(markInfo);
                            }
                        }
                        markedPaperBit = drawMarks(context, currentPaperMarks, originBitmap, maxSampleSize);
                        markedPaperBitmaps.add(markedPaperBit);
                    } else {
                        markedPaperBitmaps.add(originBitmap);
                    }
                }
            }
        }

        return markedPaperBitmaps;
    }

    /**
     * Paints the MarkInfoNew format onto the bitmap in place and returns it; the bitmap must be
     * mutable. Type codes differ from drawLegacyMarks: 3 is a stroke, 2 text, 1 a rectangle, 10 a
     * score, and 4, 5 and 6 the right, wrong and half-right icons. Unknown types draw nothing.
     * Entries must be non-null, which loadMarkedBitmaps ensures.
     */
    private static Bitmap drawMarks(Context context, List<MarkInfoNew> marksInfo, Bitmap bitmap, int sampleSize) {
        if (bitmap == null) {
            return null;
        }
        if (marksInfo == null || marksInfo.size() == 0) {
            return bitmap;
        }
        MarkInfoNew markInfo;
        Canvas canvas = new Canvas(bitmap);
        // One Paint is shared by every mark, so each case sets its own color, style and width
        // rather than inheriting the previous mark's. Icon draws use it as the last case left it.
        Paint pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        Bitmap markCorrectIcon = loadResourceBitmap(context, R.drawable.operation_icon_right, sampleSize);
        Bitmap markWrongIcon = loadResourceBitmap(context, R.drawable.operation_icon_error, sampleSize);
        Bitmap markHalfCorrectIcon = loadResourceBitmap(context, R.drawable.operation_icon_half_right, sampleSize);
        for (int i = 0; i < marksInfo.size(); i++) {
            markInfo = marksInfo.get(i);
            switch (markInfo.getType()) {
                case 3: // freehand pen path
                    pathPaint.setColor(Color.parseColor("#DE5D44"));
                    pathPaint.setStyle(Paint.Style.STROKE);//设置空心
                    pathPaint.setStrokeWidth(2);
                    // Same point format and curve construction as drawLegacyMarks, read from
                    // getContent instead of getPoints.
                    String[] pointArr = markInfo.getContent().split(" ");
                    Path path = new Path();
                    String[] firstPoint = pointArr[0].split(",");
                    float startX = Float.valueOf(firstPoint[0]);
                    float startY = Float.valueOf(firstPoint[1]);
                    path.moveTo(startX / sampleSize, startY / sampleSize);
                    for (int j = 1; j < pointArr.length - 1; j++) {
                        String[] point = pointArr[j].split(",");
                        path.quadTo(startX / sampleSize, startY / sampleSize,
                                Float.valueOf(point[0]) / sampleSize,
                                Float.valueOf(point[1]) / sampleSize);
                        // 设置当前点为上一个点
                        startX = Float.valueOf(point[0]);
                        startY = Float.valueOf(point[1]);
                    }
                    String[] lastPoint = pointArr[pointArr.length - 1].split(",");
                    path.lineTo(Float.valueOf(lastPoint[0]) / sampleSize, Float.valueOf(lastPoint[1]) / sampleSize);
                    canvas.drawPath(path, pathPaint);
                    break;
                case 2: // text
                    pathPaint.setColor(Color.parseColor("#DE5D44"));
                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setStrokeWidth(2);
                    String markInfoText = markInfo.getContent();
                    if (!TextUtils.isEmpty(markInfoText)) {
                        // Height is measured at size 28 but the text is drawn at size 20. Adding
                        // that height to y moves the baseline below the mark's y so the glyphs sit
                        // under it, and the sum is then divided by sampleSize.
                        pathPaint.setTextSize(28);
                        Paint.FontMetrics fm = pathPaint.getFontMetrics();
                        float textHeight = fm.bottom - fm.top;
                        pathPaint.setTextSize(20);
                        canvas.drawText(markInfoText, markInfo.getX() / sampleSize, (markInfo.getY() + textHeight) / sampleSize, pathPaint);
                    }
                    break;
                case 1: // rectangle
                    pathPaint.setColor(Color.parseColor("#DE5D44"));
                    pathPaint.setStyle(Paint.Style.STROKE);
                    pathPaint.setStrokeWidth(2);
                    // Corners are x, y and x+w, y+h, each divided by sampleSize; for example, x
                    // 100 and w 60 with factor 2 spans 50 to 80.
                    canvas.drawRect(markInfo.getX() / sampleSize, markInfo.getY() / sampleSize, (markInfo.getX() + markInfo.getW()) / sampleSize,
                            (markInfo.getY() + markInfo.getH()) / sampleSize, pathPaint);
                    break;
                case 10: // score
                    pathPaint.setColor(Color.parseColor("#DE5D44"));
                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setStrokeWidth(2);
                    String markInfoScore = markInfo.getContent();
                    if (!TextUtils.isEmpty(markInfoScore)) {
                        String[] markScore;
                        // Content is comma-separated and only the first field is drawn: "8,10"
                        // draws "8", and an empty first field draws nothing.
                        markScore = markInfoScore.split(",");
                        if (markScore.length > 0) {
                            String scoreT = markScore[0];
                            if (!TextUtils.isEmpty(scoreT)) {
                                pathPaint.setTextSize(50);
                                Paint.FontMetrics fmScore = pathPaint.getFontMetrics();
                                float textHeightT = fmScore.bottom - fmScore.top;
                                pathPaint.setTextSize(50);
                                canvas.drawText(scoreT, markInfo.getX() / sampleSize,
                                        (markInfo.getY() + textHeightT) / sampleSize, pathPaint);
                            }
                        }
                    }
                    break;
                case 4: // right icon
                    canvas.drawBitmap(markCorrectIcon, markInfo.getX() / sampleSize, markInfo.getY() / sampleSize, pathPaint);
                    break;
                case 6: // half-right icon
                    canvas.drawBitmap(markHalfCorrectIcon, markInfo.getX() / sampleSize, markInfo.getY() / sampleSize, pathPaint);
                    break;
                case 5: // wrong icon
                    canvas.drawBitmap(markWrongIcon, markInfo.getX() / sampleSize, markInfo.getY() / sampleSize, pathPaint);
                    break;
            }
        }
        return bitmap;
    }

    /**
     * Loads one image with its own reduction factor, not a shared one, and paints legacy marks on
     * it unless forceRemoveMarks is set. Returns null for an empty url or an image that cannot be
     * loaded; download exceptions propagate.
     */
    public static Bitmap getMarkedBitmap(boolean forceRemoveMarks,
                                         List<MarkInfo> marksInfo, String url, Context context) throws
            ExecutionException, InterruptedException {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int sampleSize = 1;
        Bitmap bitmap = null;
        File originImgFile;
        if (GlideUtil.isRemoteUrl(url)) {
            originImgFile = GlideUtil.downloadImageFile(context,
                    new GlideUrlNoToken(url), Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL);
        } else {
            originImgFile = GlideUtil.downloadImageFile(context, url,
                    Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
        if (originImgFile != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(originImgFile.getAbsolutePath(), options);
            // Same integer factor rule as getMaxSampleSize; drawLegacyMarks later receives this
            // factor so the marks scale with the image.
            if (options.outWidth > screenWidth) {
                sampleSize = options.outWidth / screenWidth;
            }
            bitmap = GlideUtil.loadBitmap(context, originImgFile, options.outWidth / sampleSize, options.outHeight / sampleSize);
        }

        if (bitmap != null) {
            if (!forceRemoveMarks) {
                return drawLegacyMarks(context, marksInfo, bitmap, sampleSize);
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Loads a drawable first through GlideUtil.loadBitmap, at the dimensions a bounds-only decode
     * reports for these options. If Glide is interrupted or fails, it falls back to a direct
     * BitmapFactory decode, which uses this sampleSize and the ARGB_4444 config.
     */
    private static Bitmap loadResourceBitmap(Context context, int resId, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        try {
            return GlideUtil.loadBitmap(context, resId, options.outWidth, options.outHeight);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
        }
        // Must be cleared, or the fallback decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }


    /**
     * Shows a paper in imageView through Glide at original size, with the given transform and
     * placeholder, no animation and source data cached on disk. An empty url goes through
     * loadUrlWithOptions. Otherwise the url is wrapped in GlideUrlNoToken, and the listener is
     * attached only when non-null.
     */
    public static Target<Drawable> loadPaperImage(Context context, String url, GlidePaperAnswerTransform tr,
                                                  int placeHolder, ImageView imageView, RequestListener<Drawable>
                                                          listener) {
        RequestOptions options = new RequestOptions()
                .transform(tr)
                .placeholder(placeHolder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
        if (TextUtils.isEmpty(url)) {
            return GlideUtil.loadUrlWithOptions(context, url, imageView, options);
        }
        if (listener != null) {
            return GlideUtil.loadGlideUrl(context, new GlideUrlNoToken(url), imageView, options, listener);
        }
        return GlideUtil.loadGlideUrl(context, new GlideUrlNoToken(url), imageView, options);
    }

}
