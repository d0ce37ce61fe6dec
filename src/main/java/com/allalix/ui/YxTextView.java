/*
 * Wraps AppCompatTextView with two families of integer style codes, each mapped by a switch to a
 * text appearance style resource. Single-line codes go through setSingleTextStyle, which only
 * swaps the appearance, while multi-line codes go through setMutiTextStyle, which also adds extra
 * line spacing for most codes. The attribute-reading constructor picks the family from a textType
 * attribute, defaulting to the single-line path, then reads the style code and the text from XML;
 * callers can switch style later with the same public methods. Codes not listed in a switch are
 * ignored, leaving the current appearance as it was.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class YxTextView extends AppCompatTextView {

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_11 = 11;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_12 = 12;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_13 = 13;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_14 = 14;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_15 = 15;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_16 = 16;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_17 = 17;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_21 = 21;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_22 = 22;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_23 = 23;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_24 = 24;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_25 = 25;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_26 = 26;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_27 = 27;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_31 = 31;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_32 = 32;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_33 = 33;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_34 = 34;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_35 = 35;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_36 = 36;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_37 = 37;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_41 = 41;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_42 = 42;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_43 = 43;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_44 = 44;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_45 = 45;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_46 = 46;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_47 = 47;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_48 = 48;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_49 = 49;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_410 = 410;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_51 = 51;
    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_52 = 52;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_53 = 53;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_54 = 54;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_61 = 61;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_62 = 62;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_63 = 63;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_64 = 64;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_71 = 71;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_72 = 72;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_81 = 81;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_82 = 82;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_83 = 83;

    /**
     * 单行文本 标准类型
     */
    public static final int SINGLE_STYLE_84 = 84;

    /**
     * Lint-only constraint for the argument of setSingleTextStyle: with SOURCE retention nothing
     * is checked at run time, so an int outside this set still compiles and simply matches no
     * case. 410 is a separate code in its own right, not something built from 41.
     */
    @IntDef(flag = true,
            value = {SINGLE_STYLE_11, SINGLE_STYLE_21, SINGLE_STYLE_31, SINGLE_STYLE_41, SINGLE_STYLE_51, SINGLE_STYLE_61, SINGLE_STYLE_71, SINGLE_STYLE_81, SINGLE_STYLE_12, SINGLE_STYLE_82, SINGLE_STYLE_13, SINGLE_STYLE_83,
                    SINGLE_STYLE_14, SINGLE_STYLE_84,
                    SINGLE_STYLE_15, SINGLE_STYLE_16, SINGLE_STYLE_17, SINGLE_STYLE_22, SINGLE_STYLE_23, SINGLE_STYLE_24, SINGLE_STYLE_25,
                    SINGLE_STYLE_26, SINGLE_STYLE_27, SINGLE_STYLE_32, SINGLE_STYLE_33,
                    SINGLE_STYLE_34, SINGLE_STYLE_35, SINGLE_STYLE_36, SINGLE_STYLE_37, SINGLE_STYLE_42, SINGLE_STYLE_43, SINGLE_STYLE_44, SINGLE_STYLE_45,
                    SINGLE_STYLE_46, SINGLE_STYLE_47, SINGLE_STYLE_52, SINGLE_STYLE_53, SINGLE_STYLE_54, SINGLE_STYLE_62, SINGLE_STYLE_63, SINGLE_STYLE_64, SINGLE_STYLE_72, SINGLE_STYLE_410,SINGLE_STYLE_48,SINGLE_STYLE_49})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SINGLE_TEXTVIEW_STYLE {

    }

    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_1 = 1;
    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_2 = 2;
    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_3 = 3;
    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_4 = 4;
    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_5 = 5;
    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_6 = 6;
    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_7 = 7;
    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_8 = 8;
    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_9 = 9;
    /** 多行文本 标准类型*/
    public static final int MUTI_STYLE_10 = 10;

    /**
     * Same lint-only check for setMutiTextStyle; the codes 1 to 10 overlap none of the single-line
     * codes, so a single-line code passed here matches no case.
     */
    @IntDef(flag = true,
            value = {MUTI_STYLE_1, MUTI_STYLE_2, MUTI_STYLE_3, MUTI_STYLE_4, MUTI_STYLE_5, MUTI_STYLE_6, MUTI_STYLE_7, MUTI_STYLE_8, MUTI_STYLE_9, MUTI_STYLE_10})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MUTILINE_TEXTVIEW_STYLE {

    }


    /**
     * Code-only construction applies no style and sets no text, unlike the attribute constructor
     * below; call one of the style setters afterwards if a standard look is needed.
     */
    public YxTextView(Context context) {
        super(context);
    }

    /**
     * Applies one of the ten multi-line appearances. The spacing passed to setLineSpacing is an
     * extra amount added to each line, with multiplier 1 so the natural line height is kept
     * unscaled. Example: MUTI_STYLE_3 applies MutiLineTextStyle_3 and then adds the value
     * YxDisplayUtil.dpToPx returns for 6, the largest spacing in this set.
     */
    public void setMutiTextStyle(@MUTILINE_TEXTVIEW_STYLE int textStyle) {
        switch (textStyle) {
            case MUTI_STYLE_1:
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_1);
                // Spacing follows the appearance here and in case 3, but precedes it in cases 4 to
                // 10.
                setLineSpacing(YxDisplayUtil.dpToPx(getContext(), 1.0F), 1);
                break;
            case MUTI_STYLE_2:
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_2);
                // The only multi-line code that leaves line spacing as it already was.
                break;
            case MUTI_STYLE_3:
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_3);
                setLineSpacing(YxDisplayUtil.dpToPx(getContext(), 6.0F), 1);
                break;
            case MUTI_STYLE_4:
                setLineSpacing(YxDisplayUtil.dpToPx(getContext(), 2.0F), 1);
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_4);
                break;
            case MUTI_STYLE_5:
                setLineSpacing(YxDisplayUtil.dpToPx(getContext(), 2.0F), 1);
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_5);
                break;
            case MUTI_STYLE_6:
                setLineSpacing(YxDisplayUtil.dpToPx(getContext(), 2.0F), 1);
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_6);
                break;
            case MUTI_STYLE_7:
                setLineSpacing(YxDisplayUtil.dpToPx(getContext(), 3.0F), 1);
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_7);
                break;
            case MUTI_STYLE_8:
                setLineSpacing(YxDisplayUtil.dpToPx(getContext(), 1.0F), 1);
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_8);
                break;
            case MUTI_STYLE_9:
                setLineSpacing(YxDisplayUtil.dpToPx(getContext(), 1.0F), 1);
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_9);
                break;
            case MUTI_STYLE_10:
                setLineSpacing(YxDisplayUtil.dpToPx(getContext(), 2.0F), 1);
                setTextAppearance(getContext(), R.style.MutiLineTextStyle_10);
                break;
        }
    }

    /**
     * Maps each single-line code to the style resource with the same suffix, for example
     * SINGLE_STYLE_23 to SingleTextStyle_23 and SINGLE_STYLE_410 to SingleTextStyle_410. Only the
     * appearance changes; single-line mode, gravity and line spacing are left as set elsewhere, so
     * calling this on a view built without attributes does not make it single-line. A code with no
     * case, such as 0, is a no-op.
     */
    public void setSingleTextStyle(@SINGLE_TEXTVIEW_STYLE int textStyle) {
        switch (textStyle) {
            case SINGLE_STYLE_11:
                setTextAppearance(getContext(), R.style.SingleTextStyle_11);
                break;
            case SINGLE_STYLE_12:
                setTextAppearance(getContext(), R.style.SingleTextStyle_12);
                break;
            case SINGLE_STYLE_13:
                setTextAppearance(getContext(), R.style.SingleTextStyle_13);
                break;
            case SINGLE_STYLE_14:
                setTextAppearance(getContext(), R.style.SingleTextStyle_14);
                break;
            case SINGLE_STYLE_15:
                setTextAppearance(getContext(), R.style.SingleTextStyle_15);
                break;
            case SINGLE_STYLE_16:
                setTextAppearance(getContext(), R.style.SingleTextStyle_16);
                break;
            case SINGLE_STYLE_17:
                setTextAppearance(getContext(), R.style.SingleTextStyle_17);
                break;
            case SINGLE_STYLE_21:
                setTextAppearance(getContext(), R.style.SingleTextStyle_21);
                break;
            case SINGLE_STYLE_22:
                setTextAppearance(getContext(), R.style.SingleTextStyle_22);
                break;
            case SINGLE_STYLE_23:
                setTextAppearance(getContext(), R.style.SingleTextStyle_23);
                break;
            case SINGLE_STYLE_24:
                setTextAppearance(getContext(), R.style.SingleTextStyle_24);
                break;
            case SINGLE_STYLE_25:
                setTextAppearance(getContext(), R.style.SingleTextStyle_25);
                break;
            case SINGLE_STYLE_26:
                setTextAppearance(getContext(), R.style.SingleTextStyle_26);
                break;
            case SINGLE_STYLE_27:
                setTextAppearance(getContext(), R.style.SingleTextStyle_27);
                break;


            case SINGLE_STYLE_31:
                setTextAppearance(getContext(), R.style.SingleTextStyle_31);
                break;
            case SINGLE_STYLE_32:
                setTextAppearance(getContext(), R.style.SingleTextStyle_32);
                break;
            case SINGLE_STYLE_33:
                setTextAppearance(getContext(), R.style.SingleTextStyle_33);
                break;
            case SINGLE_STYLE_34:
                setTextAppearance(getContext(), R.style.SingleTextStyle_34);
                break;
            case SINGLE_STYLE_35:
                setTextAppearance(getContext(), R.style.SingleTextStyle_35);
                break;
            case SINGLE_STYLE_36:
                setTextAppearance(getContext(), R.style.SingleTextStyle_36);
                break;
            case SINGLE_STYLE_37:
                setTextAppearance(getContext(), R.style.SingleTextStyle_37);
                break;


            case SINGLE_STYLE_41:
                setTextAppearance(getContext(), R.style.SingleTextStyle_41);
                break;
            case SINGLE_STYLE_42:
                setTextAppearance(getContext(), R.style.SingleTextStyle_42);
                break;
            case SINGLE_STYLE_43:
                setTextAppearance(getContext(), R.style.SingleTextStyle_43);
                break;
            case SINGLE_STYLE_44:
                setTextAppearance(getContext(), R.style.SingleTextStyle_44);
                break;
            case SINGLE_STYLE_45:
                setTextAppearance(getContext(), R.style.SingleTextStyle_45);
                break;
            case SINGLE_STYLE_46:
                setTextAppearance(getContext(), R.style.SingleTextStyle_46);
                break;
            case SINGLE_STYLE_47:
                setTextAppearance(getContext(), R.style.SingleTextStyle_47);
                break;

            case SINGLE_STYLE_48:
                setTextAppearance(getContext(),R.style.SingleTextStyle_48);
                break;
            case SINGLE_STYLE_49:
                setTextAppearance(getContext(),R.style.SingleTextStyle_49);
                break;


            case SINGLE_STYLE_51:
                setTextAppearance(getContext(), R.style.SingleTextStyle_51);
                break;
            case SINGLE_STYLE_52:
                setTextAppearance(getContext(), R.style.SingleTextStyle_52);
                break;
            case SINGLE_STYLE_53:
                setTextAppearance(getContext(), R.style.SingleTextStyle_53);
                break;
            case SINGLE_STYLE_54:
                setTextAppearance(getContext(), R.style.SingleTextStyle_54);
                break;


            case SINGLE_STYLE_61:
                setTextAppearance(getContext(), R.style.SingleTextStyle_61);
                break;
            case SINGLE_STYLE_62:
                setTextAppearance(getContext(), R.style.SingleTextStyle_62);
                break;
            case SINGLE_STYLE_63:
                setTextAppearance(getContext(), R.style.SingleTextStyle_63);
                break;
            case SINGLE_STYLE_64:
                setTextAppearance(getContext(), R.style.SingleTextStyle_64);
                break;


            case SINGLE_STYLE_71:
                setTextAppearance(getContext(), R.style.SingleTextStyle_71);
                break;

            case SINGLE_STYLE_72:
                setTextAppearance(getContext(), R.style.SingleTextStyle_72);
                break;
            // Placed among the 7x and 8x cases, but since every case breaks, the order of cases
            // has no effect on which style is chosen.
            case SINGLE_STYLE_410:
                setTextAppearance(getContext(), R.style.SingleTextStyle_410);
                break;

            case SINGLE_STYLE_81:
                setTextAppearance(getContext(), R.style.SingleTextStyle_81);
                break;

            case SINGLE_STYLE_82:
                setTextAppearance(getContext(), R.style.SingleTextStyle_82);
                break;

            case SINGLE_STYLE_83:
                setTextAppearance(getContext(), R.style.SingleTextStyle_83);
                break;
            case SINGLE_STYLE_84:
                setTextAppearance(getContext(), R.style.SingleTextStyle_84);
                break;

        }
    }

    /**
     * Plain pass-through to setGravity; the attribute constructor uses it to centre single-line
     * text.
     */
    public void setTextGravity(int gravity) {
        setGravity(gravity);
    }

    /**
     * Expects a resolved ARGB colour value, not a colour resource id, as the ColorInt annotation
     * signals.
     */
    public void setTextViewColor(@ColorInt int color) {
        setTextColor(color);
    }

    /**
     * Delegates to TextView.setTextSize(float), so the number is read in scaled pixels, not raw
     * pixels; for example 14 means 14sp.
     */
    public void setTextViewSize(float textSize) {
        setTextSize(textSize);
    }

    /**
     * Reads textType first, defaulting to 100, so a view declared in XML without textType takes
     * the single-line path. Text comes from the text attribute; when it is absent getString yields
     * null, which TextView shows as empty. A textType other than 100 or 101 sets only the text.
     */
    public YxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.YxTextView);
        int textType = attributes.getInteger(R.styleable.YxTextView_textType, 100);
        setText(attributes.getString(R.styleable.YxTextView_text));
        switch (textType) {
            case 100://单行文本

                // Single-line path: centres the text, forces one line, then applies the style
                // code. The style attribute defaults to 0, which setSingleTextStyle ignores, so
                // without it the view is centred and single-line but keeps its theme appearance.
                // Example: textSingleLineStyle 34 applies SingleTextStyle_34 on top of those
                // settings.
                setTextGravity(Gravity.CENTER);
                int singleStyle = attributes.getInteger(R.styleable.YxTextView_textSingleLineStyle, 0);
                setSingleLine(true);
                setSingleTextStyle(singleStyle);
                break;
            case 101://多行文本
                // Multi-line path: the style code defaults to 0, which matches no case in
                // setMutiTextStyle, so a missing textMultiLineStyle leaves appearance and spacing
                // unchanged. Gravity and line mode are not touched here.
                int value = attributes.getInteger(R.styleable.YxTextView_textMultiLineStyle, 0);
                setMutiTextStyle(value);
                break;
        }
        // Recycle after the last read; the TypedArray must not be used after this point.
        attributes.recycle();
    }

}
