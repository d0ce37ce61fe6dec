/*
 * Callback run when every requested permission has been granted.
 */
package com.allalix.permission.callback;

/**
 * All requested permissions are granted.
 */
public interface OnGrantedListener {
    void onGranted();
}
