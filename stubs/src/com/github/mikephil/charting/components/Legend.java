// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by Maven Central):
// the legend of a chart (the stand-in charts draw none).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
