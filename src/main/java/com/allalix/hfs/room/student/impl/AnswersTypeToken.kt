package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.yxrequest.raise.entity.question.Answer

/**
 * Gson type for the answer list stored in the answers column.
 */
internal class AnswersTypeToken : TypeToken<List<Answer>>()
