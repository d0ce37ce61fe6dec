// Stand-in for Matisse (not served by Maven Central): entry point: from(activity).choose(types) starts a selection, obtainResult(data) returns the
// picked uris (those the filters accept, at most maxSelectable of them).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return mContext.get();
    }

    /** The uris picked in the picker whose result is data. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        // Uris come from the system picker's result: ClipData when several were picked, getData
        // for one. Matisse's own obtainResult reads the list its picker screen put in the intent,
        // with filters and the limit already applied while choosing.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        Context context = spec.context;
        List<Uri> accepted = new ArrayList<>();
        for (Uri uri : uris) {
            if (accepted.size() >= spec.maxSelectable) {
                break;
            }
            // The context is set only by forResult, so if it is null, no filter runs and every uri
            // up to the limit is kept.
            IncapableCause cause = context == null ? null : check(context, uri, spec.filters);
            if (cause == null) {
                accepted.add(uri);
            } else {
                IncapableCause.handleCause(context, cause);
            }
        }
        return accepted;
    }

    private static IncapableCause check(Context context, Uri uri, List<Filter> filters) {
        if (filters.isEmpty()) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        long size = 0;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                size = cursor.getLong(0);
            }
        } catch (Exception ignored) {
            // size stays unknown (0)
        }
        Item item = new Item(uri, resolver.getType(uri), size);
        for (Filter filter : filters) {
            IncapableCause cause = filter.filter(context, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }
}
