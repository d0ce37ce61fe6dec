/*
 * Shows a chart marker listing the batch details for the tapped x position. On each highlight the
 * chart calls refreshContent, which maps the entry's x to a label and that label to a list of
 * BatchDetail. It hands that list to the adapter behind the inner RecyclerView. draw then paints a
 * rounded filled background and the inflated layout above the touched point, placed with the
 * offset from getOffset. The labels list and the details map are the caller's own objects, so both
 * are shared with the code that built the chart.
 */
package com.allalix.career.batchline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.allalix.career.R;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.career.batch.BatchDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 点击折线的时候展示信息
 */
public class BatchLineMarkerView extends MarkerView {

    /**
     * Indexed by the entry's x value, so position i holds the batch key for x == i.
     */
    private ArrayList<String> labels;

    private MarkAdapter markAdapter;

    /**
     * Batch details keyed by the same strings held in labels; a label absent here leaves the shown
     * list as it was.
     */
    HashMap<String, List<BatchDetail>> detailsByBatch;

    private RecyclerView recyclerView;

    /**
     * Gap in pixels between the bottom of the marker and the highlighted point, used both in
     * getOffset and in draw.
     */
    float verticalMargin;
    float cornerRadius;
    float markerSize;

    Paint paint;


    /**
     * Sets up the MarkerView with the batch line layout.
     *
     * @param context
     * @param chart   the chart this marker belongs to
     * @param details batch details keyed by label
     * @param labels  x axis labels
     */
    public BatchLineMarkerView(Context context, Chart chart, HashMap<String, List<BatchDetail>> details, ArrayList<String> labels) {
        super(context, R.layout.barch_line_mark_view);
        // Creates the adapter that refreshContent fills, so it must run before the first
        // highlight.
        initViews(context);
        setChartView(chart);
        this.detailsByBatch = new HashMap<>();
        this.detailsByBatch = details;
        this.labels = new ArrayList<>();

        this.labels = labels;

    }

    private void initViews(Context context) {
        recyclerView = (RecyclerView) findViewById(R.id.rvBatchLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts without data; refreshContent supplies the rows for each highlight.
        markAdapter = new MarkAdapter(null);
        recyclerView.setAdapter(markAdapter);
        paint = new Paint();
        paint.setColor(getContext().getResources().getColor(R.color.c13_a70));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Sizes are converted from dp to pixels once here, so draw and getOffset work in screen
        // units.
        cornerRadius = CommonUtils.dp2px(3.0F);
        markerSize = CommonUtils.dp2px(10.0F);
        verticalMargin = CommonUtils.dp2px(5.0F);
    }


    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Offset the library derives from getOffset and may shift so the marker stays within the
        // chart.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // 绘制背景
        int saveId = canvas.save();
        // top minus verticalMargin minus height reduces to posY + offset.y, so the rectangle
        // covers exactly the marker's own area; with posY 200, height 100, margin 5 and offset.y
        // -105, it spans 95 to 195 and ends 5 px above the point.
        float top = posY + offset.y + getHeight() + verticalMargin;
        RectF r = new RectF(posX + offset.x, top - verticalMargin - getHeight(), posX + offset.x + getWidth(), top - verticalMargin);
        canvas.drawRoundRect(r, cornerRadius, cornerRadius, paint);
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        // Restoring to the saved count undoes the translate, so later chart drawing is not
        // shifted.
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point and lifts it by its height plus the margin;
        // getWidth() / 2 is integer division, so a width of 201 gives -100.
        return new MPPointF(-(getWidth() / 2), -getHeight() - verticalMargin);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is truncated to an int and used as an index, so it must lie within labels
        // or get throws IndexOutOfBoundsException.
        String key = labels.get((int) e.getX());
        if (detailsByBatch.containsKey(key)) {
            List<BatchDetail> list = detailsByBatch.get(key);
            markAdapter.setNewData(list);

        }
        // Calling super after the adapter has its new rows lets the library measure and lay out
        // the view with that content.
        super.refreshContent(e, highlight);
    }


    static class MarkAdapter extends BaseQuickAdapter<BatchDetail, BaseViewHolder> {

        public MarkAdapter(@Nullable List<BatchDetail> data) {
            super(R.layout.item_mark_view, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, BatchDetail batchDetail) {
            String score = "";
            // Scores that are empty or contain a hyphen show nothing after the colon; any other
            // score must parse as a float, or Float.valueOf throws NumberFormatException.
            if (!TextUtils.isEmpty(batchDetail.getScore()) && !batchDetail.getScore().contains("-")) {
                score = CommonUtils.formatFloat(Float.valueOf(batchDetail.getScore()).floatValue());
            }
            baseViewHolder.setText(R.id.tvContent, batchDetail.getName() + "：" + score);
            // The first BatchEnum whose batch name contains the item's name wins, checked in the
            // order BKYP, BKEP, BKPTP, ZKPTP; any other name gets the OTHER icon.
            if (BatchEnum.BKYP.getBatchName().contains(batchDetail.getName())) {
                baseViewHolder.setImageDrawable(R.id.ivIcon, ContextCompat.getDrawable(mContext, BatchEnum.BKYP.getMarkId()));
            } else if (BatchEnum.BKEP.getBatchName().contains(batchDetail.getName())) {
                baseViewHolder.setImageDrawable(R.id.ivIcon, ContextCompat.getDrawable(mContext, BatchEnum.BKEP.getMarkId()));
            } else if (BatchEnum.BKPTP.getBatchName().contains(batchDetail.getName())) {
                baseViewHolder.setImageDrawable(R.id.ivIcon, ContextCompat.getDrawable(mContext, BatchEnum.BKPTP.getMarkId()));
            } else if (BatchEnum.ZKPTP.getBatchName().contains(batchDetail.getName())) {
                baseViewHolder.setImageDrawable(R.id.ivIcon, ContextCompat.getDrawable(mContext, BatchEnum.ZKPTP.getMarkId()));
            } else {
                baseViewHolder.setImageDrawable(R.id.ivIcon, ContextCompat.getDrawable(mContext, BatchEnum.OTHER.getMarkId()));
            }
        }
    }


}
