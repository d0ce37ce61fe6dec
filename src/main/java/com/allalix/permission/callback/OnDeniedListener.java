/*
 * Callback for a permission request that did not get every permission.
 */
package com.allalix.permission.callback;

/**
 * At least one requested permission was denied.
 */
public interface OnDeniedListener {
    void onDenied();
}
