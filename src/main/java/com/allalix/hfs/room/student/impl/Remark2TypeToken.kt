/*
 * Gson type token capturing List<MarkInfoNew> for parsing stored remark2 JSON.
 */
package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.yxrequest.wrongItems.entity.MarkInfoNew

internal class Remark2TypeToken:TypeToken<List<MarkInfoNew>>() {
}
