/*
 * Each check receives the request URL and the response envelope, whatever its data type, and
 * returns an AccessibleCheckResult.
 */
package com.allalix.network

/**
 * Judges each parsed response: let it through, or (after handling, e.g. a re-login) send the request again.
 */
interface OnAccessibleCheckListener {
    fun check(url: String, result: YxHttpResult<*>): AccessibleCheckResult
}
