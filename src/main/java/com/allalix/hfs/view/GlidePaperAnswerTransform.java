/*
 * Draws marking overlays onto answer-sheet page images as a Glide bitmap transformation. transform
 * hands off to scaleAndInspect, which shrinks any page whose longer edge exceeds 4096 px. When the
 * school config enables inspection for the exam, it then copies the page into a pooled bitmap and
 * draws objective-answer boxes, a score header on page 0, per-block scores and marks, and corner
 * badges. Block and mark coordinates are in source-image pixels and are multiplied by the same
 * scale factor, while the header text uses fixed positions. The shared field paint carries its
 * text size and stroke width from the header into the block score text, so the drawing order
 * matters.
 */
package com.allalix.hfs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.allalix.hfs.R;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.exam.entity.PaperAnswer;
import com.allalix.yxrequest.wrongItems.entity.MarkInfo;
import com.allalix.yxrequest.wrongItems.entity.MarkInfoNew;

import java.security.MessageDigest;
import java.util.List;

/**
 * Each instance is bound to one paper and one page index, and both feed the disk cache key, so
 * only the same page of the same paper reuses a cached result.
 */
public class GlidePaperAnswerTransform extends BitmapTransformation {

    private static final String TAG = "GlidePaperAnswerTransform";
    private static final String BLUE_COLOR = "#1DAEF8";        //蓝色
    private static final String RED_COLOR = "#DE5D44";        //红色

    private static final String ERROR_COLOR = RED_COLOR;    //错题红色
    private Context context;
    private PaperAnswer paperAnswer;

    private Paint paint;

    /**
     * Starts at 2 but is overwritten in initPaint from the school config. Values 1 and 3 suppress
     * every score text and badge drawn here; any other value shows them.
     */
    private int scoreType = 2;   //统一控制分数显示，总分，得分，小题分
    /**
     * Index into the paper's url list. Page 0 is the only page that can receive the score header
     * and badges.
     */
    private int questionIndex;
    private final ImageView imageView;

    public GlidePaperAnswerTransform(Context context, PaperAnswer paperAnswer, int questionIndex, ImageView imageView) {
        this.context = context;
        this.paperAnswer = paperAnswer;
        this.questionIndex = questionIndex;
        this.imageView = imageView;

        initPaint();
    }

    public static GlidePaperAnswerTransform newInstance(Context context, PaperAnswer paperAnswer, int questionIndex, ImageView imageView) {
        return new GlidePaperAnswerTransform(context, paperAnswer, questionIndex, imageView);
    }

    /**
     * Runs in the constructor, so the scoreType lookup happens once per instance, before Glide
     * asks for the cache key.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        paint.setTextSize(50);
        // Red paint used for the header text and the block score text; the header code later
        // changes its text size and stroke width in place.
        paint.setColor(Color.parseColor("#ff0000"));


        // The SRC_OVER color filter paints the c13_a93 color over whatever the view shows. It is
        // applied to the view, not to the bitmap produced here.
        if (imageView != null) {
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.c13_a93), PorterDuff.Mode.SRC_OVER);
        }
        scoreType = StudentInfoSPCache.getSchoolConfig().getScoreType(paperAnswer.getExamId());
    }

    /**
     * Draws a filled box for each objective item on this page, blue when the answer is right and
     * red otherwise, then writes the answer text in black over it. Coordinates are scaled by
     * newWidthScale, the factor used when the page was shrunk.
     */
    private void drawObjectiveInfo(Canvas canvas, float newWidthScale) {
        List<PaperAnswer.ObjectiveInfo> objectives = paperAnswer.getObjectiveInfoList();
        if (objectives == null || objectives.isEmpty()) {
            return;
        }
        // A local paint keeps these color and size changes off the shared field paint.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        for (PaperAnswer.ObjectiveInfo objectiveInfo : objectives) {
            /**
             *  是否画客观题信息
             */
            if (objectiveInfo.getIndex() != questionIndex) {
                continue;
            }

            if (objectiveInfo.isAnswerResult()) {
                paint.setColor(Color.parseColor(BLUE_COLOR));
            } else {
                paint.setColor(Color.parseColor(RED_COLOR));
            }
            paint.setStyle(Paint.Style.FILL);
            // The box spans (x, y) to (x + width, y + height) in source pixels, then scaled; e.g.
            // x 100 and width 40 at scale 0.5 cover 50 to 70.
            canvas.drawRect(objectiveInfo.getPositionX() * newWidthScale,
                    objectiveInfo.getPositionY() * newWidthScale,
                    (objectiveInfo.getPositionX() + objectiveInfo.getWidth()) * newWidthScale,
                    (objectiveInfo.getPositionY() + objectiveInfo.getHeight()) * newWidthScale,
                    paint);

            // The color is set again here, but the answer text below overrides it with black
            // whenever text is present.
            if (objectiveInfo.isAnswerResult()) {
                paint.setColor(Color.parseColor(BLUE_COLOR));
            } else {
                paint.setColor(Color.parseColor(RED_COLOR));
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);

            String mAnswerStr = objectiveInfo.getAnswer();
            if (!TextUtils.isEmpty(mAnswerStr)) {
                paint.setColor(Color.parseColor("#000000"));
                // Text size equals the scaled box height so the answer text fills the box. The
                // text starts a third of the way across, and its baseline sits five sixths of the
                // way down; e.g. a box at y 200 with height 60 puts the baseline at 250 before
                // scaling.
                paint.setTextSize(objectiveInfo.getHeight() * newWidthScale);
                canvas.drawText(mAnswerStr, (objectiveInfo.getPositionX()
                                + objectiveInfo.getWidth() / 3.0F) * newWidthScale,
                        (objectiveInfo.getPositionY() + objectiveInfo.getHeight() * 5 / 6) * newWidthScale, paint);
            }
        }
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Any exception while scaling or drawing, such as a malformed point string or a page index
        // outside the url list, makes this return the input bitmap unchanged, so the page still
        // shows, without overlays.
        try {
            return scaleAndInspect(pool, toTransform);
        } catch (Exception e) {
            return toTransform;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key combines the class name with the question index, exam, score type and answer
        // data, so a cached result is only reused for the same paper and page.
        messageDigest.update((GlidePaperAnswerTransform.class.getSimpleName()
                + "|" + questionIndex
                + "|" + String.valueOf(paperAnswer.getExamId())
                + "|" + scoreType
                + "|" + paperAnswer.hashCode()).getBytes());
    }

    /**
     * Returns null for a null input. newWidthScale stays 1.0 unless the longer edge exceeds 4096,
     * in which case both sides shrink by 4096 / maxEdge; e.g. 8192 x 6000 gives 0.5 and a 4096 x
     * 3000 bitmap.
     */
    private Bitmap scaleAndInspect(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap mBitmap = source;
        int width = source.getWidth();
        int height = source.getHeight();
        float newWidthScale = 1.0f;
        int maxEdge = Math.max(width, height);
        /// 最大边限制为4096
        if (maxEdge > 4096) {
            // The float cast keeps the ratio fractional; for a 5000 px edge, integer division
            // would give 0 instead of 0.8192.
            newWidthScale = (float) 4096 / maxEdge;
            Matrix matrix = new Matrix();
            matrix.postScale(newWidthScale, newWidthScale);

            mBitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            // Width and height are re-read from the scaled bitmap so the overlay canvas matches
            // it.
            width = mBitmap.getWidth();
            height = mBitmap.getHeight();
        }

        // Without inspection enabled for the exam, the scaled page is returned with no overlays.
        if (StudentInfoSPCache.getSchoolConfig().isPaperInspection(paperAnswer.getExamId())) {
            mBitmap = drawInspectionBitmap(pool, mBitmap, newWidthScale, width, height);
        }

        return mBitmap;
    }

    /**
     * Used when isExam2 is true. Unlike drawExamOverlay, the header also needs a score above zero,
     * and block marks go through drawBlockMarksNew.
     */
    private void drawExam2Overlay(Canvas canvas, float newWidthScale) {
        if (paperAnswer == null) {
            return;
        }
        List<String> url = paperAnswer.getUrl();
        if (url == null || url.size() == 0) {
            return;
        }

        // imgKey is the url of the current page; further down, a block is drawn only when this url
        // starts with the block's tag.
        String imgKey = url.get(questionIndex);
        List<PaperAnswer.BlockInfo> filterBlockInfoList = paperAnswer.getFilterBlockInfoList();
        //只绘制第一张试卷图片得分
        if (questionIndex == 0 && paperAnswer.getScore() > 0 && paperAnswer.isDrawScore()) {
            if (scoreType != 1 && scoreType != 3) {
                // The header is drawn at fixed, unscaled positions: 70 px from the left with
                // baselines at 100, 170 and 240, and the legend at 310, 370 and 430, all in the
                // shared red paint.
                String total = "总得分：" + CommonUtils.formatScore(paperAnswer.getScore()) + "分";
                String zxt = "-主观题：" + CommonUtils.formatScore(paperAnswer.getSubjectScore()) + "分";
                String kgt = "-客观题：" + CommonUtils.formatScore(paperAnswer.getObjectScore()) + "分";
                paint.setStrokeWidth(8);
                paint.setTextSize(60);
                canvas.drawText(total, 70, 100, paint);
                paint.setStrokeWidth(5);
                canvas.drawText(kgt, 70, 170, paint);
                canvas.drawText(zxt, 70, 240, paint);
                // This leaves the shared paint at text size 50 with stroke width 8, or 5 when the
                // legend is drawn. The block score text drawn next inherits these settings.
                paint.setTextSize(50);
                paint.setStrokeWidth(8);
                if (!ListUtils.isEmpty(paperAnswer.getObjectiveInfoList())) {
                    canvas.drawText("客观题说明：", 70, 310, paint);
                    paint.setStrokeWidth(5);
                    canvas.drawText("-红色填涂为错误", 70, 370, paint);
                    canvas.drawText("-蓝色填涂为正确", 70, 430, paint);
                }
            }
        }
        if (filterBlockInfoList != null && filterBlockInfoList.size() > 0) {
            for (int j = 0; j < filterBlockInfoList.size(); j++) {
                PaperAnswer.BlockInfo blockInfo = filterBlockInfoList.get(j);
                // The block origin is scaled once here; drawBlockMarksNew adds the scaled mark
                // offsets to it.
                if (imgKey.startsWith(blockInfo.getTag())) {
                    drawBlockMarksNew(canvas, blockInfo, blockInfo.getPositionX()
                            * newWidthScale, blockInfo.getPositionY() * newWidthScale, newWidthScale);
                }
            }
        }
    }

    /**
     * Takes a width x height ARGB_8888 bitmap from Glide's pool and fills it with the source
     * through a clamped BitmapShader, so source pixels land at the same coordinates. It then draws
     * the objective boxes, one exam overlay chosen by isExam2, and the badges, in that order, so
     * later layers paint over earlier ones.
     */
    private Bitmap drawInspectionBitmap(BitmapPool pool, Bitmap source, float newWidthScale, int width, int height) {
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRect(new RectF(0, 0, width, height), paint);

        if (paperAnswer == null) {
            return result;
        }
        drawObjectiveInfo(canvas, newWidthScale);
        if (paperAnswer.isExam2()) {
            drawExam2Overlay(canvas, newWidthScale);
        } else {
            drawExamOverlay(canvas, newWidthScale);
        }

        // Badges are positioned from the scaled width, so they sit against the right edge of the
        // result.
        drawScoreIcons(width, canvas, paint);

        return result;
    }

    /**
     * Runs only on page 0 with score drawing on and scoreType other than 1 or 3. It draws the
     * decoded drawables in the top-right corner, 20 px from the top and right edges. With both
     * flags set, test_img_qzcl is rightmost and test_img_fszs sits one board width to its left;
     * e.g. width 2000 and board 150 place them at x 1830 and 1680.
     */
    private void drawScoreIcons(int targetWidth, Canvas canvas, Paint paint) {
        if (questionIndex == 0 && paperAnswer.isDrawScore()) {   //只绘制第一张试卷图片得分

            if (scoreType != 1 && scoreType != 3) {
                boolean isShuangPing = paperAnswer.isShuangPing();
                boolean isScoreConvert = paperAnswer.isScoreConvert();

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // ARGB_4444 with inSampleSize 1 decodes each resource at full size but with half
                // the bytes per pixel of ARGB_8888.
                options.inPreferredConfig = Bitmap.Config.ARGB_4444;

                Bitmap bitmapFszs = BitmapFactory.decodeResource(context.getResources(), R.drawable.test_img_fszs, options);
                Bitmap bitmapQzcl = BitmapFactory.decodeResource(context.getResources(), R.drawable.test_img_qzcl, options);
                // The qzcl bitmap's width is used for every offset, including the one that places
                // fszs.
                int boardWidth = bitmapQzcl.getWidth();
                if (isShuangPing && isScoreConvert) {
                    canvas.drawBitmap(bitmapQzcl, targetWidth - boardWidth - 20, 20, paint);
                    canvas.drawBitmap(bitmapFszs, targetWidth - boardWidth * 2 - 20, 20, paint);
                } else if (isShuangPing) {
                    canvas.drawBitmap(bitmapQzcl, targetWidth - boardWidth - 20, 20, paint);
                } else if (isScoreConvert) {
                    canvas.drawBitmap(bitmapFszs, targetWidth - boardWidth - 20, 20, paint);
                }
            }
        }
    }

    /**
     * Same flow as drawExam2Overlay, except the header is drawn whenever score drawing is on,
     * whatever the score, and blocks go through drawBlockMarks.
     */
    private void drawExamOverlay(Canvas canvas, float newWidthScale) {
        if (paperAnswer == null) {
            return;
        }
        List<String> url = paperAnswer.getUrl();
        if (url == null || url.size() == 0) {
            return;
        }

        String imgKey = url.get(questionIndex);
        List<PaperAnswer.BlockInfo> filterBlockInfoList = paperAnswer.getFilterBlockInfoList();
        //只绘制第一张试卷图片得分
        if (questionIndex == 0
                && paperAnswer.isDrawScore()) {

            if (scoreType != 1 && scoreType != 3) {
                String total = "总得分：" + CommonUtils.formatScore(paperAnswer.getScore()) + "分";
                String zxt = "-主观题：" + CommonUtils.formatScore(paperAnswer.getSubjectScore()) + "分";
                // This objective line starts with a space, unlike the matching line in
                // drawExam2Overlay.
                String kgt = " -客观题：" + CommonUtils.formatScore(paperAnswer.getObjectScore()) + "分";
                paint.setStrokeWidth(8);
                paint.setTextSize(60);
                canvas.drawText(total, 70, 100, paint);
                paint.setStrokeWidth(5);
                canvas.drawText(kgt, 70, 170, paint);
                canvas.drawText(zxt, 70, 240, paint);
                paint.setTextSize(50);
                paint.setStrokeWidth(8);
                if (!ListUtils.isEmpty(paperAnswer.getObjectiveInfoList())) {
                    canvas.drawText("客观题说明：", 70, 310, paint);
                    paint.setStrokeWidth(5);
                    canvas.drawText("-红色填涂为错误", 70, 370, paint);
                    canvas.drawText("-蓝色填涂为正确", 70, 430, paint);
                }
            }
        }
        if (filterBlockInfoList != null && filterBlockInfoList.size() > 0) {
            for (int j = 0; j < filterBlockInfoList.size(); j++) {
                PaperAnswer.BlockInfo blockInfo = filterBlockInfoList.get(j);
                if (imgKey.startsWith(blockInfo.getTag())) {
                    drawBlockMarks(canvas, blockInfo, blockInfo.getPositionX()
                            * newWidthScale, blockInfo.getPositionY() * newWidthScale, newWidthScale);
                }
            }
        }
    }

    /**
     * @param canvas
     * @param blockInfo
     * @param offsetX   试卷偏移坐标
     * @param offsetY
     */
    private void drawBlockMarksNew(Canvas canvas, PaperAnswer.BlockInfo blockInfo, float offsetX, float offsetY, float newWidthScale) {
        if (blockInfo == null) {
            return;
        }

        // The score text is the block score over its full marks. When there is more than one item
        // score, a comma-joined list is appended; items "2" and "3" give a suffix that opens with
        // "(" and ends with ":2,3)". With a single item, no suffix is added.
        if (blockInfo.isDrawScore()) {
            if (scoreType != 1 && scoreType != 3) {
                List<String> itemScores = blockInfo.getItemScores();
                String itemScoreString = "";
                if (itemScores != null
                        && blockInfo.getItemScores().size() > 1) {
                    for (int i = 0; i < blockInfo.getItemScores().size(); i++) {
                        if (i == 0) {
                            itemScoreString = "(小题分:" + blockInfo.getItemScores().get(i);
                        } else {
                            itemScoreString += "," + blockInfo.getItemScores().get(i)
                                    + (i == blockInfo.getItemScores().size() - 1 ? ")" : "");
                        }
                    }
                }
                String score = CommonUtils.formatScore(blockInfo.getScore())
                        + "分/"
                        + CommonUtils.formatScore(blockInfo.getManfen())
                        + "分" + itemScoreString;
                // The measured width right-aligns the text to the block's scaled right edge; e.g.
                // offsetX 100 and width 500 at scale 1 with a 120 px text start it at x 480. The
                // baseline is 100 px below the block top, unscaled.
                Rect bounds = new Rect();
                paint.getTextBounds(score, 0, score.length(), bounds);
                canvas.drawText(score,
                        offsetX + blockInfo.getWidth() * newWidthScale - bounds.width(),
                        offsetY + 100, paint);
            }

        }

        // Marks are drawn with a local paint, and each type picks its own style. Type 10 writes
        // the first comma-separated value, type 1 outlines a rectangle, type 2 writes the content,
        // type 3 draws a path, and types 4 to 6 place icons at the mark's top-left. Other types
        // are skipped.
        List<MarkInfoNew> markList = blockInfo.getRemark2();
        if (markList != null && markList.size() > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            for (int i = 0; i < markList.size(); i++) {
                MarkInfoNew markInfo = markList.get(i);
                switch (markInfo.getType()) {
                    case 10:
                        paint.setColor(Color.parseColor(ERROR_COLOR));
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth(2);
                        String mAnswerStr = markInfo.getContent();
                        if (!TextUtils.isEmpty(mAnswerStr)) {
                            String[] answers = mAnswerStr.split(",");
                            if (answers.length > 0) {
                                String answer = answers[0];
                                if (!TextUtils.isEmpty(answer)) {
                                    paint.setTextSize(50);
                                    // The line height is measured at size 50 and added to y before
                                    // scaling, so the baseline falls one line below the mark's
                                    // top.
                                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                                    float mHeight = (fontMetrics.bottom - fontMetrics.top);
                                    paint.setTextSize(50);
                                    canvas.drawText(answer,
                                            offsetX + markInfo.getX() * newWidthScale
                                            , offsetY + (markInfo.getY() + mHeight) * newWidthScale, paint);
                                }
                            }
                        }
                        break;
                    case 1:
                        paint.setColor(Color.parseColor(ERROR_COLOR));
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(2);
                        canvas.drawRect(offsetX + markInfo.getX() * newWidthScale,
                                offsetY + markInfo.getY() * newWidthScale,
                                offsetX + (markInfo.getX() + markInfo.getW())
                                        * newWidthScale,
                                offsetY + (markInfo.getY() + markInfo.getH())
                                        * newWidthScale, paint);
                        break;
                    case 2:
                        paint.setColor(Color.parseColor(ERROR_COLOR));
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth(2);
                        String answer = markInfo.getContent();
                        if (!TextUtils.isEmpty(answer)) {
                            // The height is measured at size 28 but the text is drawn at size 20,
                            // so the baseline sits lower than a 20 px line would put it.
                            paint.setTextSize(28);
                            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                            float height = (fontMetrics.bottom - fontMetrics.top);
                            paint.setTextSize(20);
                            canvas.drawText(answer, offsetX + markInfo.getX() * newWidthScale
                                    , offsetY + (markInfo.getY() + height) * newWidthScale, paint);
                        }
                        break;
                    case 3:
                        paint.setColor(Color.parseColor(ERROR_COLOR));
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(2);
                        String answers = markInfo.getContent();
                        // Content is space-separated "x,y" pairs. The first pair is a moveTo, each
                        // middle pair a quadTo whose control point is the previous pair, and the
                        // last a lineTo. E.g. "0,0 10,0 10,10" moves to (0,0), curves to (10,0),
                        // then draws a line to (10,10). A single pair gives a zero-length line.
                        String[] ds = answers.split(" ");
                        Path path = new Path();
                        String[] xYFirst = ds[0].split(",");
                        float lastX = Float.valueOf(xYFirst[0]);
                        float lastY = Float.valueOf(xYFirst[1]);
                        path.moveTo(offsetX + lastX * newWidthScale, offsetY + lastY * newWidthScale);
                        for (int j = 1; j < ds.length - 1; j++) {
                            String[] xY1 = ds[j].split(",");
                            float x1 = Float.valueOf(xY1[0]);
                            float y1 = Float.valueOf(xY1[1]);
                            path.quadTo(offsetX + lastX * newWidthScale, offsetY + lastY * newWidthScale,
                                    offsetX + x1 * newWidthScale, offsetY + y1 * newWidthScale);
                            lastX = Float.valueOf(xY1[0]);
                            lastY = Float.valueOf(xY1[1]);
                        }
                        String[] xY2 = ds[ds.length - 1].split(",");
                        float x2 = Float.valueOf(xY2[0]);
                        float y2 = Float.valueOf(xY2[1]);
                        path.lineTo(offsetX + x2 * newWidthScale, offsetY + y2 * newWidthScale);
                        canvas.drawPath(path, paint);
                        break;
                    case 4:
                        // Icons are decoded from resources for each mark and drawn at their own
                        // size; only their position is scaled.
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.operation_icon_right, options);
                        canvas.drawBitmap(bitmap, offsetX + markInfo.getX() * newWidthScale, offsetY + markInfo.getY() * newWidthScale, paint);
                        break;
                    case 5:
                        Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.operation_icon_error, options);
                        canvas.drawBitmap(bitmap1, offsetX + markInfo.getX() * newWidthScale, offsetY + markInfo.getY() * newWidthScale, paint);
                        break;
                    case 6:
                        //半对打点
                        Bitmap bitmap2 = BitmapFactory.decodeResource(
                                context.getResources(),
                                R.drawable.operation_icon_half_right, options);
                        canvas.drawBitmap(bitmap2, offsetX + markInfo.getX() * newWidthScale, offsetY + markInfo.getY() * newWidthScale, paint);
                        break;
                }
            }
        }
    }

    /**
     * Older mark format. The score text has no item list and is placed a fixed 200 px left of the
     * block's scaled right edge, 100 px below its top. Marks come from getRemark with null entries
     * skipped. Type 1 is a path parsed from getPoints as in type 3 of drawBlockMarksNew, and types
     * 2 to 4 place the operation_icon_right, _error and _half_right drawables.
     */
    private void drawBlockMarks(Canvas canvas, PaperAnswer.BlockInfo blockInfo, float offsetX, float offsetY, float newWidthScale) {
        if (blockInfo == null) {
            return;
        }

        if (blockInfo.isDrawScore()) {
            if (scoreType != 1 && scoreType != 3) {
                String score = CommonUtils.formatScore(blockInfo.getScore())
                        + "分/"
                        + CommonUtils.formatScore(blockInfo.getManfen())
                        + "分";
                canvas.drawText(score, offsetX + blockInfo.getWidth() * newWidthScale - 200, offsetY + 100, paint);
            }

        }

        List<MarkInfo> markList = blockInfo.getRemark();
        if (markList != null && markList.size() > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            for (int i = 0; i < markList.size(); i++) {
                MarkInfo markInfo = markList.get(i);
                if (markInfo == null) {
                    continue;
                }
                switch (markInfo.getType()) {
                    case 1:
                        // A separate 3 px red stroke paint keeps this outline's style off the
                        // paint used for icons.
                        Paint ovalPaint = new Paint();
                        ovalPaint.setAntiAlias(true);
                        ovalPaint.setColor(Color.parseColor(ERROR_COLOR));
                        ovalPaint.setStyle(Paint.Style.STROKE);
                        ovalPaint.setStrokeWidth(3);
                        String points = markInfo.getPoints();
                        String[] ds = points.split(" ");
                        Path path = new Path();
                        String[] xYFirst = ds[0].split(",");
                        float lastX = Float.valueOf(xYFirst[0]);
                        float lastY = Float.valueOf(xYFirst[1]);
                        path.moveTo(offsetX + lastX * newWidthScale, offsetY + lastY * newWidthScale);
                        for (int j = 1; j < ds.length - 1; j++) {
                            String[] xY1 = ds[j].split(",");
                            float x1 = Float.valueOf(xY1[0]);
                            float y1 = Float.valueOf(xY1[1]);
                            path.quadTo(offsetX + lastX * newWidthScale, offsetY + lastY * newWidthScale,
                                    offsetX + x1 * newWidthScale, offsetY + y1 * newWidthScale);
                            lastX = Float.valueOf(xY1[0]);
                            lastY = Float.valueOf(xY1[1]);
                        }
                        String[] xY2 = ds[ds.length - 1].split(",");
                        float x2 = Float.valueOf(xY2[0]);
                        float y2 = Float.valueOf(xY2[1]);
                        path.lineTo(offsetX + x2 * newWidthScale, offsetY + y2 * newWidthScale);
                        canvas.drawPath(path, ovalPaint);
                        break;
                    case 2:
                        float x = markInfo.getX();
                        float y = markInfo.getY();
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.operation_icon_right, options);
                        canvas.drawBitmap(bitmap, offsetX + x * newWidthScale, offsetY + y * newWidthScale, paint);
                        break;
                    case 3:
                        float ex = markInfo.getX();
                        float ey = markInfo.getY();
                        Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.operation_icon_error, options);
                        canvas.drawBitmap(bitmap1, offsetX + ex * newWidthScale, offsetY + ey * newWidthScale, paint);
                        break;
                    case 4:
                        float error = markInfo.getX();
                        float ery = markInfo.getY();
                        Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.operation_icon_half_right, options);
                        canvas.drawBitmap(bitmap2, offsetX + error * newWidthScale, offsetY + ery * newWidthScale, paint);
                        break;
                }
            }
        }
    }

    /**
     * Returns the fully qualified name, while updateDiskCacheKey uses the simple name.
     */
    public String getClassName() {
        return GlidePaperAnswerTransform.class.getName();
    }
}
