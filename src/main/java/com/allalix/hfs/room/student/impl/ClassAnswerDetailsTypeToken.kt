package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.yxrequest.v3.exam.entity.PaperQuestionDetail

/**
 * Gson type for the class answer details stored in the classAnswerDetails column.
 */
internal class ClassAnswerDetailsTypeToken : TypeToken<List<PaperQuestionDetail.QuestionListBean.ClassAnswerDetailsBean>>()
