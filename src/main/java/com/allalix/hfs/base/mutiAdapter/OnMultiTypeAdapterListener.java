/*
 * Listener type held by MultiTypeAdapter for guide-location changes.
 */
package com.allalix.hfs.base.mutiAdapter;

import com.allalix.hfs.score.helper.NewGuideLocations;

public interface OnMultiTypeAdapterListener {
    void onGuideLocationChanged(NewGuideLocations locations);
}
