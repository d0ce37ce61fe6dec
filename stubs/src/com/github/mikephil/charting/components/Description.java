// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by Maven Central):
// the description text of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
