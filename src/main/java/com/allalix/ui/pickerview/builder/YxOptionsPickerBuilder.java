/*
 * Extends the PickerView options builder so a call chain keeps this class's type. Each override
 * calls the parent setter, so the library still receives the value, and then narrows the return
 * type. build() returns the app's YxOptionsPickerView, which is built from this builder. The two
 * colour setters also keep their values in public fields that can be read after building.
 */
package com.allalix.ui.pickerview.builder;

import android.content.Context;

import com.allalix.ui.pickerview.listener.OnOptionsSelectListener;
import com.allalix.ui.pickerview.view.YxOptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

/**
 * Builder of the app's options picker: the PickerView builder plus the cancel / submit text
 * colours, every setter returning this type so the chain keeps it.
 */
public class YxOptionsPickerBuilder extends OptionsPickerBuilder {

    /**
     * Copies of the values passed to setCancelColor and setSubmitColor; they stay 0 until those
     * setters are called.
     */
    public int cancelColor;
    public int submitColor;

    public YxOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }

    public YxOptionsPickerBuilder setCancelColor(int cancelColor) {
        super.setCancelColor(cancelColor);
        this.cancelColor = cancelColor;
        return this;
    }

    public YxOptionsPickerBuilder setSubmitColor(int submitColor) {
        super.setSubmitColor(submitColor);
        this.submitColor = submitColor;
        return this;
    }

    @Override
    public YxOptionsPickerBuilder setTitleText(String textContentTitle) {
        super.setTitleText(textContentTitle);
        return this;
    }

    @Override
    public YxOptionsPickerBuilder setDividerColor(int dividerColor) {
        super.setDividerColor(dividerColor);
        return this;
    }

    @Override
    public YxOptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        super.setTextColorCenter(textColorCenter);
        return this;
    }

    @Override
    public YxOptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        super.setOutSideCancelable(cancelable);
        return this;
    }

    @Override
    public YxOptionsPickerBuilder setContentTextSize(int textSizeContent) {
        super.setContentTextSize(textSizeContent);
        return this;
    }

    /**
     * T is fixed at the call site by the variable that receives the picker; the builder itself
     * holds no item type.
     */
    @Override
    public <T> YxOptionsPickerView<T> build() {
        return new YxOptionsPickerView<>(this);
    }
}
