/*
 * Differs from the library view only in how an item's label is built; construction takes every
 * setting gathered on YxOptionsPickerBuilder.
 */
package com.allalix.ui.pickerview.view;

import com.allalix.ui.pickerview.builder.YxOptionsPickerBuilder;
import com.allalix.ui.pickerview.interfaces.IPickerViewData;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * The app's options picker: the PickerView options wheel styled by YxOptionsPickerBuilder.
 */
public class YxOptionsPickerView<T> extends OptionsPickerView<T> {

    public YxOptionsPickerView(YxOptionsPickerBuilder builder) {
        super(builder);
    }

    /** IPickerViewData items show their picker text, special ones with a check mark. */
    @Override
    protected String getItemText(Object item) {
        // For example, text "Grade 3" with isSpecial() true is shown as "Grade 3 ✓". Any other
        // item type falls back to the library's text.
        if (item instanceof IPickerViewData) {
            IPickerViewData data = (IPickerViewData) item;
            return data.isSpecial() ? data.getPickerViewText() + " ✓" : data.getPickerViewText();
        }
        return super.getItemText(item);
    }
}
