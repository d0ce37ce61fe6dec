package com.allalix.ui.pickerview.adapter;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;//最小值
    private int maxValue;//最大值

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both bounds are inclusive: 1..12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {

        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // Out-of-range indexes return 0, which may itself look like a real value.
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // The result is not range-checked: 20 with minValue 1 gives 19 even if maxValue is 12.
            // Non-Integer or null input gives -1.
            return (Integer) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
