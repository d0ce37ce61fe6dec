/*
 * Gson type token capturing List<MarkInfo> for parsing stored remark JSON.
 */
package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.yxrequest.wrongItems.entity.MarkInfo

internal class RemarkTypeToken:TypeToken<List<MarkInfo>>() {
}
