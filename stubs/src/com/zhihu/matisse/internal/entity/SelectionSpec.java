// Stand-in for Matisse (not served by Maven Central): the settings of the current selection, read back when the result comes in.
package com.zhihu.matisse.internal.entity;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    /**
     * Matisse's own spec has no context field; here forResult sets it and obtainResult reads it to
     * run the filters.
     */
    public Context context;
    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable = 1;
    public List<Filter> filters = new ArrayList<>();
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount = 3;
    public int gridExpectedSize;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public boolean originalable;
    public int originalMaxSize = Integer.MAX_VALUE;
    public boolean autoHideToobar;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.context = null;
        INSTANCE.mimeTypeSet = null;
        INSTANCE.mediaTypeExclusive = true;
        INSTANCE.showSingleMediaType = false;
        INSTANCE.themeId = 0;
        INSTANCE.orientation = 0;
        INSTANCE.countable = false;
        INSTANCE.maxSelectable = 1;
        INSTANCE.filters = new ArrayList<>();
        INSTANCE.capture = false;
        INSTANCE.captureStrategy = null;
        INSTANCE.spanCount = 3;
        INSTANCE.gridExpectedSize = 0;
        INSTANCE.thumbnailScale = 0.5f;
        // Reset to null here; Matisse's own clean spec defaults to a GlideEngine.
        INSTANCE.imageEngine = null;
        INSTANCE.originalable = false;
        INSTANCE.originalMaxSize = Integer.MAX_VALUE;
        INSTANCE.autoHideToobar = false;
        return INSTANCE;
    }
}
