package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.yxrequest.raise.entity.latex.Practice

/**
 * Gson type for the practice (question and answer) stored in the questionAnswerObj column.
 */
internal class PracticeTypeToken : TypeToken<Practice>()
