/*
 * Draws the scanning overlay on top of the camera preview and turns taps into flashlight on/off
 * events. Each onDraw asks the CameraManager for the framing rectangle. It dims everything outside
 * that rectangle and then draws either a mask bitmap or corner brackets, the hint text, the
 * flashlight icon and label, a moving scan line, and recent result points. It then schedules a
 * redraw of only the frame area 10 ms later, which keeps the animation running. setCameraManager
 * must be called before the first draw, and addResultPoint shares the point lists with onDraw
 * through locks on the lists themselves.
 */
package com.allalix.scan.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.allalix.scan.R;
import com.allalix.scan.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 在照相预览范围之上添加一个绘画图层。
 *
 */
public final class ViewfinderView extends View {

    /**
     * Callback that onTouchEvent invokes after every touch event, passing the flashlight state
     * that event produced.
     */
    public interface onFlashLightStateChangeListener {
        public void onFlashLightStateChanged(boolean isOn);
    }

    /**
     * Supplies the framing rectangle on each draw; onDraw dereferences it without a null check.
     */
    private CameraManager cameraManager;
    private final Paint framePaint;
    private final Paint cornerPaint;
    private final Paint borderPaint;
    private final Paint hintPaint;
    private final int maskColor;
    private final int bitmapMaskColor;
    private final int cornerColor;

    private final int resultPointColor;

    private int cornerLength;

    /**
     * points collects the newest result points; onDraw swaps it into lastPoints and starts a fresh
     * list, so each draw shows one generation of current points and one of previous points.
     */
    private List<ResultPoint> points;
    private List<ResultPoint> lastPoints;
    /**
     * Holds the most recent non-null framing rectangle, so refreshFrame can invalidate the same
     * area outside onDraw.
     */
    private Rect frame;
    /**
     * When set, it is drawn inside the frame instead of the corners, hint, flashlight, scan line
     * and points, and the outside mask uses the opaque colour.
     */
    private Bitmap maskBitmap;

    private String hintText;
    /**
     * Static, so the value is shared by every instance and each constructor overwrites it.
     */
    private static float density;

    private onFlashLightStateChangeListener flashLightListener;

    // 打开手电筒按钮
    private Bitmap flashOffBitmap;
    // 关闭手电筒按钮
    private Bitmap flashOnBitmap;
    /**
     * Drives both the icon choice in onDraw and whether the scan line is animated.
     */
    private boolean flashLightOn;
    /**
     * Serves as the drawing target for the off icon and also, widened, as the tap target in
     * isFlashTouched.
     */
    private Rect flashOffRect;
    private Rect flashOnRect;

    // 扫描的线
    private Bitmap scanLineBitmap;
    /**
     * Vertical centre of the scan line in view pixels, advanced on each draw and wrapped back to
     * the frame top.
     */
    private int scanLineY;

    private String openFlashLabel;
    private String closeFlashLabel;
    private Paint flashLabelPaint;


    /**
     * 手电筒图标底部和文字底部距扫描框底部的距离（dp）
     */
    private int iconMarginDp = 50;
    private int textMarginDp = 40;
    /**
     * Offsets, measured upward from the frame bottom, of the icon's bottom edge and of the label
     * baseline reference.
     */
    private float iconBottomPx;
    private float textBottomPx;


    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Initialize these once for performance rather than calling them every time in onDraw().
        density = context.getResources().getDisplayMetrics().density;
        // Corner arms are 20 dp long; for example, at density 3 each arm is 60 px.
        cornerLength = (int) (20.0F * density);
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.c13_a40);
        bitmapMaskColor = resources.getColor(R.color.c13);
        cornerColor = resources.getColor(R.color.b24);

        resultPointColor = resources.getColor(R.color.b24);
        points = new ArrayList<ResultPoint>(5);
        lastPoints = null;
        cornerPaint.setColor(cornerColor);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(1);

        borderPaint.setColor(resources.getColor(R.color.c01));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
        hintText = resources.getString(R.string.scan_tips);
        hintPaint.setColor(this.getResources().getColor(R.color.c01));
        hintPaint.setTextSize(this.getResources().getDimension(R.dimen.T04));
        hintPaint.setTypeface(Typeface.create("System", Typeface.BOLD));

        flashOffBitmap = ((BitmapDrawable) resources.getDrawable(R.drawable.scan_close_flashlight)).getBitmap();
        flashOnBitmap = ((BitmapDrawable) resources.getDrawable(R.drawable
                .scan_open_flashlight)).getBitmap();
        scanLineBitmap = ((BitmapDrawable) resources.getDrawable(R.drawable.zxing_scan_line1))
                .getBitmap();
        flashOffRect = new Rect();
        flashOnRect = new Rect();

        openFlashLabel = resources.getString(R.string.open_flash_light);
        closeFlashLabel = resources.getString(R.string.close_flash_light);

        flashLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        flashLabelPaint.setColor(Color.WHITE);
        // COMPLEX_UNIT_PX returns its input unchanged, so the label size is simply 12 × density
        // px, which is 36 px at density 3.
        flashLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, density *
                12, context.getResources().getDisplayMetrics()));

        // Same pass-through conversion: at density 3 the icon margin is 150 px and the text margin
        // 120 px.
        iconBottomPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, iconMarginDp * density, context.getResources().getDisplayMetrics());
        textBottomPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textMarginDp * density, context.getResources().getDisplayMetrics());
    }

    private boolean isFlashTouched(int x, int y) {
        // Tests against a copy of the off icon's rectangle widened by 10 px on every side. onDraw
        // rebuilds this rectangle only while the off icon is drawn.
        Rect hitRect = new Rect(flashOffRect);
        hitRect.left -= 10;
        hitRect.right += 10;
        hitRect.top -= 10;
        hitRect.bottom += 10;
        // The flag is checked as well, so no touch can turn the light on when the flashlight
        // feature is disabled.
        return ScanConstants.flashLightEnabled && hitRect.contains(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

         // Runs for every touch action. While the light is off, it turns on only if the touch
         // lands on the icon. While it is on, any touch event turns it off.
         if (!flashLightOn) {
            flashLightOn = isFlashTouched(x, y);
         } else {
            flashLightOn = false;
         }

        // The listener is told the resulting state after each event, even when the state has not
        // changed.
        if (flashLightListener != null) {
            flashLightListener.onFlashLightStateChanged(flashLightOn);
        }
        return super.onTouchEvent(event);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setOnFlashLightStateChangeListener(onFlashLightStateChangeListener flashLightListener) {
        this.flashLightListener = flashLightListener;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        // With no framing rectangle, nothing is drawn and no further redraw is scheduled from
        // here.
        frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }

        // The scan line is placed at the frame top only on the first draw that has a frame; later
        // frames keep the line's current position.
        if (!scanLineInitialized) {
            scanLineInitialized = true;
            scanLineY = frame.top;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The four rectangles cover the area above the frame and the area below it at full width,
        // plus the strips to its left and right, leaving the frame itself clear.
        framePaint.setColor(maskBitmap != null ? bitmapMaskColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, framePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, framePaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, framePaint);
        canvas.drawRect(0, frame.bottom, width, height, framePaint);

        // framePaint is shared by every drawing step, so each branch resets its colour or alpha
        // before use.
        if (maskBitmap != null) {
            framePaint.setAlpha(MASK_ALPHA);
            canvas.drawBitmap(maskBitmap, frame.left, frame.top, framePaint);
        } else {
            framePaint.setColor(cornerColor);
            // Each corner is two filled bars: a horizontal one cornerLength by CORNER_THICKNESS
            // and a vertical one CORNER_THICKNESS by cornerLength, both flush with the frame
            // edges.
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + CORNER_THICKNESS, framePaint);
            canvas.drawRect(frame.left, frame.top, frame.left + CORNER_THICKNESS, frame.top + cornerLength, framePaint);
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + CORNER_THICKNESS, framePaint);
            canvas.drawRect(frame.right - CORNER_THICKNESS, frame.top, frame.right, frame.top + cornerLength, framePaint);
            canvas.drawRect(frame.left, frame.bottom - CORNER_THICKNESS, frame.left + cornerLength, frame.bottom, framePaint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + CORNER_THICKNESS, frame.bottom, framePaint);
            canvas.drawRect(frame.right - cornerLength, frame.bottom - CORNER_THICKNESS, frame.right, frame.bottom, framePaint);
            canvas.drawRect(frame.right - CORNER_THICKNESS, frame.bottom - cornerLength, frame.right, frame.bottom, framePaint);


            String toastText = hintText;
            // Centred horizontally by measuring the text, with its baseline HINT_OFFSET_DP ×
            // density below the frame; at density 3 that is 54 px below.
            canvas.drawText(toastText, (width - hintPaint.measureText
                            (toastText)) / 2, frame.bottom + (HINT_OFFSET_DP * density),
                    hintPaint);

            // 绘制里面的内容

            // 闪光灯
            if (ScanConstants.flashLightEnabled && !(flashLightOn)) {
                // The off icon is centred horizontally and sits inside the frame, its bottom
                // iconBottomPx above frame.bottom; for frame.bottom 1000 at density 3, the icon
                // bottom is at 850.
                flashOffRect.left = (width - flashOffBitmap.getWidth()) / 2;
                flashOffRect.right = (width + flashOffBitmap.getWidth()) / 2;
                flashOffRect.bottom = (int) (frame.bottom - iconBottomPx);
                flashOffRect.top = (int) (frame.bottom - iconBottomPx - flashOffBitmap.getHeight());
                canvas.drawBitmap(flashOffBitmap, null, flashOffRect, framePaint);


                Rect flashLabelRect = new Rect();
                flashLabelRect.left = (int) ((width - flashLabelPaint.measureText(openFlashLabel)) / 2);
                flashLabelRect.right = (int) ((width + flashLabelPaint.measureText(openFlashLabel)) / 2);
                flashLabelRect.bottom = (int) (frame.bottom - textBottomPx);
                flashLabelRect.top = flashLabelRect.bottom - 5;

                // Only the computed left edge is used; the baseline is a fixed 50 px below the
                // icon bottom, for example 900 in the case above.
                canvas.drawText(openFlashLabel, flashLabelRect.left, flashOffRect.bottom + 50, flashLabelPaint);
            }

            // 扫描线
            if (!(ScanConstants.flashLightEnabled) || flashLightOn) {
                // Moves 5 px per draw and jumps back to frame.top once it reaches frame.bottom;
                // with the 10 ms redraw this gives the sweeping animation.
                scanLineY += SCAN_LINE_STEP;
                if (scanLineY >= frame.bottom) {
                    scanLineY = frame.top;
                }
                // The line bitmap is stretched to the frame width minus 5 px on each side and
                // vertically centred on scanLineY.
                Rect scanRect = new Rect();

                scanRect.left = frame.left + SCAN_LINE_INSET;
                scanRect.right = frame.right - SCAN_LINE_INSET;
                scanRect.top = scanLineY - scanLineBitmap.getHeight() / 2;
                scanRect.bottom = scanLineY + scanLineBitmap.getHeight() / 2;

                canvas.drawBitmap(scanLineBitmap, null, scanRect, framePaint);
            }

            // 打开的手电筒
            if (flashLightOn) {
                flashOnRect.left = (width - flashOnBitmap.getWidth()) / 2;
                flashOnRect.right = (width + flashOnBitmap.getWidth()) / 2;
                flashOnRect.bottom = (int) (frame.bottom - iconBottomPx);
                flashOnRect.top = (int) (frame.bottom - iconBottomPx
                        - flashOnBitmap.getHeight());
                canvas.drawBitmap(flashOnBitmap, null, flashOnRect, framePaint);

                Rect flashLabelRect = new Rect();
                flashLabelRect.left = (int) ((width - flashLabelPaint.measureText(closeFlashLabel)) / 2);
                flashLabelRect.right = (int) ((width + flashLabelPaint.measureText(closeFlashLabel)) / 2);
                flashLabelRect.bottom = (int) (frame.bottom - textBottomPx);
                flashLabelRect.top = flashLabelRect.bottom - 5;

                canvas.drawText(closeFlashLabel, flashLabelRect.left, flashOnRect.bottom + 50, flashLabelPaint);
            }

            // Takes snapshots first because addResultPoint may change the fields. An empty current
            // list clears the previous generation. Otherwise the current list becomes lastPoints
            // and a new empty list receives later points.
            List<ResultPoint> currentPossible = points;
            List<ResultPoint> currentLast = lastPoints;
            if (currentPossible != null && currentPossible.isEmpty()) {
                lastPoints = null;
            } else {
                points = new ArrayList<ResultPoint>(5);
                lastPoints = currentPossible;
                framePaint.setAlpha(MASK_ALPHA);
                framePaint.setColor(resultPointColor);
            }
            // Point coordinates are taken relative to the frame's top-left corner. The current
            // generation is drawn as 6 px dots while holding the list's lock, which is the same
            // lock addResultPoint uses.
            if (currentPossible != null && !currentPossible.isEmpty()) {
                synchronized (currentPossible) {
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, framePaint);
                }
                }
            }

            // The previous generation is drawn as smaller 3 px dots, so points fade out over two
            // draws.
            if (currentLast != null) {
                framePaint.setAlpha(MASK_ALPHA / 2);
                framePaint.setColor(resultPointColor);
                synchronized (currentLast) {
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, framePaint);
                }
                }
            }

            // Only the frame rectangle is invalidated, so the area outside it is not redrawn on
            // each tick.
            postInvalidateDelayed(REFRESH_DELAY_MS,
                    frame.left,
                    frame.top,
                    frame.right,
                    frame.bottom);
        }

    }
    /**
     * Does nothing until onDraw has stored a non-null frame.
     */
    public void refreshFrame() {
           if (frame != null) {
               postInvalidateDelayed(REFRESH_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
        }
       }

    // 辅助变量控制扫描线的初始位置
    private boolean scanLineInitialized = false;
    // 扫描线移动的步长
    private static final int SCAN_LINE_STEP = 5;
    // 提示文字距扫描框底部的距离
    private static final int HINT_OFFSET_DP = 18;
    // 文字大小
    private static final int TEXT_SIZE_DP = 12;
    // 最大绘制点数
    private static final int MAX_RESULT_POINTS = 20;
    // 遮罩层透明度
    private static final int MASK_ALPHA = 160;
    // 边框角的宽度
    private static final int CORNER_THICKNESS = 10;
    // 刷新延迟时间
    private static final long REFRESH_DELAY_MS = 10L;
    // 扫描线左右边距
    private static final int SCAN_LINE_INSET = 5;

    public void clearMaskBitmap() {
        // The field is cleared before recycling, so a later onDraw sees null rather than the
        // recycled bitmap; the full view is then invalidated so the corners reappear.
        Bitmap m = maskBitmap;
        maskBitmap = null;
        if (m != null) {
            m.recycle();
        }
        invalidate();
    }

    public void addResultPoint(ResultPoint point) {
        // Locks the list that is current at the time of the call; if onDraw has just swapped in a
        // new list, the point goes into that new list.
        List<ResultPoint> pointsList = points;
        synchronized (pointsList) {
            pointsList.add(point);
            int pointsSize = pointsList.size();
            if (pointsSize > MAX_RESULT_POINTS) {
                // Once the list exceeds 20 points, the oldest entries are removed so that 10
                // remain. For example, with 21 points the first 11 are cleared.
                pointsList.subList(0, pointsSize - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }

}
