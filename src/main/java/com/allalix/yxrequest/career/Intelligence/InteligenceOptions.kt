/*
 * Bundles an IntelligenceFillOptions, an Options and a string-keyed map of Category lists; every
 * field is nullable and has no default.
 */
package com.allalix.yxrequest.career.Intelligence

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

data class InteligenceOptions (
        var ntelligenceFillOptions: IntelligenceFillOptions?,
        var ptions: Options?,
        var firstClass: LinkedHashMap<String, ArrayList<Category>>?
): Serializable
