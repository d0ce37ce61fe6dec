// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by Maven Central):
// a y axis (left or right, or the value axis of a radar chart).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
