/*
 * Serializable value holding one refresh flag, which is true when the no-argument constructor is
 * used.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class RefreshTabTitleEvent(
        var refresh: Boolean = true
): Serializable
