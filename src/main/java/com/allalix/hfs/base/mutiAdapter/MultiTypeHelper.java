/*
 * Builds the non-null view holder that MultiTypeAdapter creates for a view type.
 */
package com.allalix.hfs.base.mutiAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface MultiTypeHelper<T extends MultiViewHolder> {
    @NonNull T createViewHolder(Context context, ViewGroup parent);
}
