/*
 * Formats chart axis labels and pie-slice labels as whole-number percentages by rounding the value
 * to no fraction digits and appending a percent sign. The value is not scaled, so 42.6 prints as
 * "43%" and 0.4 as "0%".
 */
package com.allalix.hfs.utils.AxisValueFormatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class PercentValueFormatter extends ValueFormatter {

    private DecimalFormat decimalFormat;

    public PercentValueFormatter() {
        // The pattern ### keeps no fraction digits, and DecimalFormat rounds half-even, so 2.5
        // gives "2" and 3.5 gives "4".
        decimalFormat = new DecimalFormat("###");
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return decimalFormat.format(value) + "%";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        return decimalFormat.format(value) + "%";
    }
}
