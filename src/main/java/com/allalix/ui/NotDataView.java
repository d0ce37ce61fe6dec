/*
 * Placeholder shown when there is no data: inflates a fixed layout into itself and can replace its
 * hint text from the desc XML attribute.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 功能描述: 没有数据，占位的view
 **/
public class NotDataView extends LinearLayout {

    public NotDataView(Context context) {
        // Both shorter constructors chain to the three-argument one, so the layout is inflated
        // once on every path.
        this(context, null);
    }

    public NotDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.view_not_data, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotDataView);

        String desc = typedArray.getString(R.styleable.NotDataView_desc);
        TextView textView = (TextView) root.findViewById(R.id.hintText);
        // An absent or empty desc leaves the layout's own hint text in place.
        if(!TextUtils.isEmpty(desc))
            textView.setText(desc);

        // The TypedArray is released after its single read.
        typedArray.recycle();
    }

}
