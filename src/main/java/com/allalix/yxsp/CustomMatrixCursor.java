package com.allalix.yxsp;

import android.database.MatrixCursor;

/**
 * MatrixCursor that also reads Boolean cells as numbers (1/0), so YxSPProvider can answer
 * boolean and contains queries in a one-cell row.
 */
public class CustomMatrixCursor extends MatrixCursor {

    public CustomMatrixCursor(String[] columnNames) {
        super(columnNames);
    }

    @Override
    public int getInt(int column) {
        if (getType(column) == FIELD_TYPE_NULL) {
            return 0;
        }
        String value = getString(column);
        if ("true".equals(value)) {
            return 1;
        }
        if ("false".equals(value)) {
            return 0;
        }
        return super.getInt(column);
    }

    @Override
    public long getLong(int column) {
        String value = getString(column);
        if ("true".equals(value)) {
            return 1L;
        }
        if ("false".equals(value)) {
            return 0L;
        }
        return super.getLong(column);
    }
}
