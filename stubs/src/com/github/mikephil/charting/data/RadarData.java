// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by Maven Central):
// the polygons of a radar chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class RadarData {

    private final List<RadarDataSet> dataSets;

    public RadarData(RadarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<RadarDataSet> getDataSets() {
        return dataSets;
    }

    public void setValueTextSize(float size) {
        for (RadarDataSet set : dataSets) {
            set.setValueTextSize(size);
        }
    }
}
