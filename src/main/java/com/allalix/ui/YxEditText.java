/*
 * Implements an EditText with a clear button: the right compound drawable is remembered and shown
 * only while the field has focus and contains text. Tapping within the right compound padding on
 * ACTION_UP clears the text. Text and focus listeners call refreshCompoundDrawables, which passes
 * through the overridden setCompoundDrawables to show or hide the icon while the stored right
 * drawable stays in place.
 */
package com.allalix.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class YxEditText extends EditText {

    private Drawable leftDrawable;
    private Drawable topDrawable;
    private Drawable rightDrawable;
    private Drawable bottomDrawable;

    private final String tag = "YxEditText";

    public YxEditText(Context context) {
        super(context);
        initListeners();
    }

    public YxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public YxEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }


    /** Clears the text when the right drawable area is tapped. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rightDrawable != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                if (getWidth() - x <= getCompoundPaddingRight()) {
                    if (!TextUtils.isEmpty(getText().toString())) {
                        setText("");
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The first non-null right drawable is stored but not displayed, so the icon starts hidden
        // until refreshCompoundDrawables shows it.
        if (right != null && rightDrawable == null) {
            super.setCompoundDrawables(left, top, null, bottom);
        } else {
            super.setCompoundDrawables(left, top, right, bottom);
        }
        leftDrawable = left;
        topDrawable = top;
        // A null right never overwrites the stored drawable, which lets the hide calls elsewhere
        // keep the icon available for later.
        if (right != null) {
            rightDrawable  = right;
        }
        bottomDrawable = bottom;
    }


    /**
     * Registers text and focus listeners that show or hide the right (clear) drawable.
     */
    private void initListeners() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                refreshCompoundDrawables();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });
        // A focus listener set later by a caller replaces this one, and the icon would then no
        // longer hide on blur.
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    refreshCompoundDrawables();
                } else {
                    setCompoundDrawables(leftDrawable, topDrawable, null, bottomDrawable);
                }
            }
        });

    }

    /**
     * Empty text hides the icon whatever the focus is; otherwise it is shown only while focused.
     */
    public void refreshCompoundDrawables() {
        if (this.getText().toString().length() == 0) {
            setCompoundDrawables(leftDrawable, topDrawable, null, bottomDrawable);
            return;
        }
        if (isFocused()) {
            setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        } else {
            setCompoundDrawables(leftDrawable, topDrawable, null, bottomDrawable);
        }
    }
}
