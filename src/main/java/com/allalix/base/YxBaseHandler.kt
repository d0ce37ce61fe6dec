/*
 * Declares a single callback that takes a Throwable from an error path.
 */
package com.allalix.base

interface YxBaseHandler {
  fun onRxJavaError(error: Throwable)
}
