package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.yxrequest.raise.entity.IntelligentExerciseCountItem

/**
 * Gson type for the difficulty list stored in the difficultyInfos column.
 */
internal open class IntelligentExerciseInfoListType : TypeToken<List<IntelligentExerciseCountItem.DifficultyInfo>>()
