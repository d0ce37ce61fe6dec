package com.allalix.ui.pickerview.listener;

/**
 * The positions chosen in the app's options picker (see YxOptionsPickerBuilder).
 */
public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
}
