/*
 * Serves YxSPManager key-value stores through ContentProvider calls addressed by URI. attachInfo
 * registers one URI pattern per value type under the provider's authority; query and insert use
 * the matched type to choose a typed read or write, while delete ignores the type. Every URI must
 * have the form authority/<type>/<store name>, since the store name is read from path segment 1.
 * The key travels in the projection for query, or as the single ContentValues key for insert.
 */
package com.allalix.yxsp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public class YxSPProvider extends ContentProvider {

    /**
     * These type names are also the first path segment of request URIs; TYPE_DELETE is not
     * registered with the matcher, so a query on it throws.
     */
    public static final String TYPE_STRING = "string";
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_INT = "int";
    public static final String TYPE_FLOAT = "float";
    public static final String TYPE_LONG = "long";
    public static final String TYPE_CONTAINS = "contains";
    public static final String TYPE_DELETE = "delete";
    private static final String PATH_WILDCARD = "/*";
    private static final int MATCH_STRING = 1;
    private static final int MATCH_BOOLEAN = 2;
    private static final int MATCH_INT = 3;
    private static final int MATCH_FLOAT = 4;
    private static final int MATCH_LONG = 5;
    private static final int MATCH_CONTAINS = 6;
    /**
     * Static, so all instances share the patterns; each attachInfo adds its own authority's
     * patterns.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    private Context context;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The framework calls this before onCreate, so context and the URI patterns are ready before
     * any query, insert or delete.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        this.context = context;
        // The authority comes from the manifest entry of this provider
        URI_MATCHER.addURI(info.authority, TYPE_STRING + PATH_WILDCARD, MATCH_STRING);
        URI_MATCHER.addURI(info.authority, TYPE_BOOLEAN + PATH_WILDCARD, MATCH_BOOLEAN);
        URI_MATCHER.addURI(info.authority, TYPE_INT + PATH_WILDCARD, MATCH_INT);
        URI_MATCHER.addURI(info.authority, TYPE_FLOAT + PATH_WILDCARD, MATCH_FLOAT);
        URI_MATCHER.addURI(info.authority, TYPE_LONG + PATH_WILDCARD, MATCH_LONG);
        URI_MATCHER.addURI(info.authority, TYPE_CONTAINS + PATH_WILDCARD, MATCH_CONTAINS);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String spName = uri.getPathSegments().get(1);
        String key = projection[0];
        String value = selection;

        // addRow needs the row length to equal the column count, so projection must hold exactly
        // one name.
        MatrixCursor cursor = new CustomMatrixCursor(projection);

        Object[] result = new Object[1];

        YxSP sp = YxSPManager.getYxSP(context, spName, 0);

        // Numeric defaults are parsed from selection: a null or non-numeric selection throws
        // NumberFormatException, while Boolean.valueOf turns anything but "true" (any case) into
        // false.
        switch (URI_MATCHER.match(uri)) {
            case MATCH_STRING: {
                result[0] = sp.getString(key, value);
                break;
            }
            case MATCH_BOOLEAN: {
                result[0] = sp.getBoolean(key, Boolean.valueOf(value));
                break;
            }
            case MATCH_INT: {
                result[0] = sp.getInt(key, Integer.parseInt(value));
                break;
            }
            case MATCH_FLOAT: {
                result[0] = sp.getFloat(key, Float.parseFloat(value));
                break;
            }
            case MATCH_LONG: {
                result[0] = sp.getLong(key, Long.parseLong(value));
                break;
            }
            // Ignores selection and returns whether the key exists.
            case MATCH_CONTAINS: {
                result[0] = sp.contains(key);
                break;
            }
            // Reached for URIs that match no registered pattern.
            default:
                throw new IllegalArgumentException("不可能");
        }

        cursor.addRow(result);

        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {

        String spName = uri.getPathSegments().get(1);

        // Only one key is used; an empty ContentValues makes next() throw NoSuchElementException,
        // and with several keys an arbitrary one is chosen.
        Set<String> keys = values.keySet();
        String key = keys.iterator().next();

        // A null value skips the write entirely.
        if (values.get(key) == null) return null;

        YxSP sp = YxSPManager.getYxSP(context, spName, 0);

        switch (URI_MATCHER.match(uri)) {
            case MATCH_STRING: {
                sp.putString(key, values.get(key).toString());
                break;
            }
            case MATCH_BOOLEAN: {
                sp.putBoolean(key, values.getAsBoolean(key));
                break;
            }
            case MATCH_INT: {
                sp.putInt(key, values.getAsInteger(key));
                break;
            }
            case MATCH_FLOAT: {
                sp.putFloat(key, values.getAsFloat(key));
                break;
            }
            case MATCH_LONG: {
                sp.putLong(key, values.getAsLong(key));
                break;
            }
            // contains and unmatched URIs write nothing.
            default:
                // do nothing
        }

        // Always returns null, so callers get no inserted-row URI.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, String[] selectionArgs) {

        String spName = uri.getPathSegments().get(1);
        // selectionArgs[0] decides the action: "true" (any case) clears the whole store, and
        // anything else removes only the key named by selection.
        boolean clear = Boolean.parseBoolean(selectionArgs[0]);
        if (clear) {
            YxSPManager.getYxSP(context, spName, 0).clear();
        }
        else {
            YxSPManager.getYxSP(context, spName, 0).remove(selection);
        }

        // Always reports 0 rows, even after a clear or remove.
        return 0;
    }

    /**
     * No-op; writes go through insert instead.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
