/*
 * Caches intelligent-exercise count items in the student database, converting between
 * IntelligentExerciseCountItem and IntelligentExerciseCountDb. difficultyInfos travels as a JSON
 * string, serialized by JsonUtils.toJson in toDbs and parsed back by JsonUtils.fromJson in
 * toItems. Every public method holds both this object's monitor and the monitor of
 * intelligentExerciseCountDao, save included, so writes and range reads made through here run one
 * at a time. getByRange and deleteByRange hand their from/to pair unchanged to the DAO's
 * date-and-target queries.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.IntelligentExerciseCountDb
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.yxrequest.raise.entity.IntelligentExerciseCountItem

object IntelligentExerciseCountDbImpl {

    @Synchronized
    fun save(list: List<IntelligentExerciseCountItem>?) {
        synchronized(StudentDataBase.getInstance().intelligentExerciseCountDao) {
            val dbs = toDbs(list)

            if (dbs != null) {
                StudentDataBase.getInstance().intelligentExerciseCountDao.insertCounts(dbs)
            }
        }
    }

    @Synchronized
    fun getByRange(from: Int, to: Int): List<IntelligentExerciseCountItem>? {
        synchronized(StudentDataBase.getInstance().intelligentExerciseCountDao) {
            val select =
                    StudentDataBase.getInstance().intelligentExerciseCountDao.getCountsByDateAndTarget(from, to)

            // A null query result and an empty one both become null, the latter through the
            // isNullOrEmpty check in toItems.
            return if (select != null) {
                IntelligentExerciseCountDbImpl.toItems(select)
            } else {
                null
            }
        }
    }

    private fun toItems(
            list: List<IntelligentExerciseCountDb>?
    ): List<IntelligentExerciseCountItem>? {
        if (list.isNullOrEmpty()) return null

        val items = mutableListOf<IntelligentExerciseCountItem>()

        list.forEach {
            val item = IntelligentExerciseCountItem()
            item.time = it.time
            it.endTime?.let { endTime -> item.endTime = endTime.toLong() }
            it.startTime?.let { startTime -> item.startTime = startTime.toLong() }
            it.dateType?.let { dateType -> item.dateType = dateType.toInt() }
            it.targetType?.let { targetType -> item.targetType = targetType.toInt() }
            // The three practice counts are converted only when the column holds a value.
            // Otherwise the item keeps its constructed default.
            it.practiceQuestionCount?.let { practiceQuestionCount ->
                item.practiceQuestionCount = practiceQuestionCount.toInt()
            }
            it.practiceRightCount?.let { practiceRightCount ->
                item.practiceRightCount = practiceRightCount.toInt()
            }
            it.practiceWrongCount?.let { practiceWrongCount ->
                item.practiceWrongCount = practiceWrongCount.toInt()
            }

            // The anonymous subclass instance provides, through its type property, the target list
            // type that fromJson uses to parse the stored string.
            item.difficultyInfos = JsonUtils.fromJson(
                    it.difficultyInfos,
                    object : IntelligentExerciseInfoListType() {}.type
            )
            item.difficultyInfos?.let { list ->
                item.difficultyInfos = list
            }

            items.add(item)
        }

        return items
    }

    private fun toDbs(list: List<IntelligentExerciseCountItem>?): List<IntelligentExerciseCountDb>? {
        if (list.isNullOrEmpty()) return null

        val dbs = mutableListOf<IntelligentExerciseCountDb>()
        // Each item becomes one entity with the same scalar values, and element order follows the
        // input list.
        for (i in list.indices) {
            val item = list[i]
            val db = IntelligentExerciseCountDb(
                    startTime = item.startTime,
                    endTime = item.endTime,
                    practiceQuestionCount = item.practiceQuestionCount,
                    practiceRightCount = item.practiceRightCount,
                    practiceWrongCount = item.practiceWrongCount,
                    difficultyInfos = JsonUtils.toJson(item.difficultyInfos),
                    time = item.time,
                    dateType = item.dateType,
                    targetType = item.targetType
            )

            dbs.add(db)
        }

        return dbs
    }

    @Synchronized
    fun deleteByRange(from: Int, to: Int) {
        synchronized(StudentDataBase.getInstance().intelligentExerciseCountDao) {
            StudentDataBase.getInstance().intelligentExerciseCountDao.deleteCountsByDateAndTarget(from, to)
        }
    }
}
