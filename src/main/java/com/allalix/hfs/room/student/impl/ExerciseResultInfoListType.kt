package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.yxrequest.raise.entity.ExerciseResultItem

/**
 * Gson type for the knowledge list stored in the knowledgeInfos column.
 */
internal open class ExerciseResultInfoListType : TypeToken<List<ExerciseResultItem.KnowledgeInfo>>()
