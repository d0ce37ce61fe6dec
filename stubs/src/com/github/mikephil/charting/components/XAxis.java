// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by Maven Central):
// the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelWidthOffset;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Extra room given to each label's width. */
    public void setLableWidthOffset(float offset) {
        labelWidthOffset = offset;
    }

    public float getLableWidthOffset() {
        return labelWidthOffset;
    }
}
