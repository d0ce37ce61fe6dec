/*
 * Deprecated alias that adds nothing to TransActivity.
 */
package com.allalix.hfs4p.start.launcher

import com.allalix.push.TransActivity

@Deprecated("use TransActivity")
class ParentTransActivity : TransActivity()
