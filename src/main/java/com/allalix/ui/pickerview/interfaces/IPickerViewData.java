/*
 * These items are drawn by YxOptionsPickerView, which marks special ones by appending a check mark
 * after their text.
 */
package com.allalix.ui.pickerview.interfaces;

/**
 * An item the options picker can show: the picker shows getPickerViewText(), marked when isSpecial().
 */
public interface IPickerViewData {
    String getPickerViewText();

    /** a special row is shown marked in the picker */
    default boolean isSpecial() {
        return false;
    }
}
