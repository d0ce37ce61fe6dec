/*
 * Gson type token that keeps the nullable knowledge-detail list type when parsing stored JSON.
 */
package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.yxrequest.v3.exam.entity.PaperQuestionDetail

internal class KnowledgesTypeToken: TypeToken<List<PaperQuestionDetail.QuestionListBean.KnowledgeDetail?>>() {
}
