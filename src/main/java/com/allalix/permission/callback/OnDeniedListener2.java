/*
 * Denial callback variant that receives the names of the denied permissions.
 */
package com.allalix.permission.callback;

import java.util.List;

/**
 * Some requested permissions were denied; gets the denied ones.
 */
public interface OnDeniedListener2 {
    void onDenied(List<String> denied);
}
