/*
 * Builds a row view as a vertical LinearLayout that inflates its child layout into itself, caches
 * the child views once, then applies XML attributes for a left icon, a label, an arrow icon and a
 * divider. Afterwards callers change the label, show or hide the red-point image and reveal a
 * status text through setters that work on those cached references.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YxMineItem extends LinearLayout {
    private TextView contentText;
    private TextView statusText;
    private ImageView leftImage;
    private View rootView;
    private View dividerLine;
    private ImageView arrowImage;
    private ImageView redPointImage;


    public YxMineItem(Context context) {
        this(context, null);
    }

    /**
     * Inflation must come before findViews, since the child ids exist only once the layout is
     * attached to this view. Each attribute is applied only when it is present, so absent ones,
     * and an empty label string, leave the layout's own defaults in place.
     */
    private void applyAttributes(AttributeSet attrs, int defStyle) {
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.c01));
        LayoutInflater.from(getContext()).inflate(R.layout.yx_mine_item, this, true);
        findViews();

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.YxMineItem, defStyle, 0);
        if (attributes.hasValue(R.styleable.YxMineItem_drawableMineLeft)) {
            Drawable drawable = attributes.getDrawable(R.styleable.YxMineItem_drawableMineLeft);
            leftImage.setImageDrawable(drawable);
        }

        if (attributes.hasValue(R.styleable.YxMineItem_mineItemText)) {
            String text = attributes.getString(R.styleable.YxMineItem_mineItemText);
            if (!TextUtils.isEmpty(text)) {
                contentText.setText(text);
            }
        }

        if (attributes.hasValue(R.styleable.YxMineItem_drawableArraw)) {
           Drawable drawable = attributes.getDrawable(R.styleable.YxMineItem_drawableArraw);
            arrowImage.setImageDrawable(drawable);
        }

        if (attributes.hasValue(R.styleable.YxMineItem_hasLine)) {
            boolean hasLine = attributes.getBoolean(R.styleable.YxMineItem_hasLine, true);
            dividerLine.setVisibility(hasLine ? VISIBLE : GONE);
        }
        // Recycle after the last read; the TypedArray must not be used after this point.
        attributes.recycle();
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public YxMineItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; super runs first so the context and resources are ready for
     * applyAttributes.
     */
    public YxMineItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs, defStyle);
    }


    private void findViews() {
        rootView = findViewById(R.id.root);
        leftImage = (ImageView) findViewById(R.id.image);
        contentText = (TextView) findViewById(R.id.content);
        arrowImage = (ImageView) findViewById(R.id.arraw);
        dividerLine = findViewById(R.id.lines);
        redPointImage = (ImageView)findViewById(R.id.redPointIv);
        statusText = (TextView) findViewById(R.id.statusTv);
    }

    public void setRedPointVisible(boolean visible){
        if (visible) {
            redPointImage.setVisibility(VISIBLE);
        } else {
            redPointImage.setVisibility(GONE);
        }
    }

    /**
     * Null or empty input does nothing, so a status already shown keeps its old text and stays
     * visible; nothing in this class hides it again.
     */
    public void setStatusText(String statusStr){
        if (!TextUtils.isEmpty(statusStr)) {
            statusText.setText(statusStr);
            statusText.setVisibility(VISIBLE);
        }
    }

}
