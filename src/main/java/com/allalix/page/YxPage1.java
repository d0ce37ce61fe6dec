package com.allalix.page;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allalix.ui.R;

/**
 * Blank-state page 1: a picture with a line of text under it, centred. XML attributes: pageImage,
 * pageText.
 */
public class YxPage1 extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;

    public YxPage1(Context context) {
        this(context, null);
    }

    public YxPage1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the defaults and attributes are applied the same way whichever
     * constructor is used.
     */
    public YxPage1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.uikit_page_empty);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.uikit_page_empty);
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 12dp converted to pixels for the screen density and rounded, e.g. 36px at density 3.0.
        textLp.topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        addView(textView, textLp);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YxPage);
            int image = a.getResourceId(R.styleable.YxPage_pageImage, 0);
            // 0 is getResourceId's fallback for an unset attribute, so the default picture is kept
            // in that case.
            if (image != 0) {
                imageView.setImageResource(image);
            }
            String text = a.getString(R.styleable.YxPage_pageText);
            if (text != null) {
                textView.setText(text);
            }
            // The TypedArray must be recycled once its values have been read; it must not be used
            // afterwards.
            a.recycle();
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
