/*
 * The two answers that OnAccessibleCheckListener.check gives for each parsed response.
 */
package com.allalix.network

enum class AccessibleCheckResult {
    /** The response passes unchanged. */
    ACCESSIBLE,
    /** The listener handled the problem; the request is sent again. */
    HANDLED
}
