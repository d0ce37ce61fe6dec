/*
 * Persists exercise result count items in the student database, converting between
 * ExerciseResultItem and ExerciseResultCountDb. The knowledgeInfos list is stored as a JSON
 * string: toDbs serializes it with JsonUtils.toJson and toItems parses it back with
 * JsonUtils.fromJson. deleteByRange and getByRange pass their from/to pair straight to the DAO's
 * date-and-target queries while holding both this object's monitor and the DAO's.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.ExerciseResultCountDb
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.yxrequest.raise.entity.ExerciseResultItem

object ExerciseResultCountDbImpl {
    @Synchronized
    fun deleteByRange(from: Int, to: Int) {
        synchronized(StudentDataBase.getInstance().exerciseResultCountDao) {
            StudentDataBase.getInstance().exerciseResultCountDao.deleteCountsByDateAndTarget(from, to)
        }
    }

    @Synchronized
    fun save(itemList: List<ExerciseResultItem>) {
        val dbs = toDbs(itemList)

        // An empty item list makes toDbs return null, so nothing is inserted.
        if (dbs != null) {
            StudentDataBase.getInstance().exerciseResultCountDao.insertCounts(dbs)
        }
    }

    @Synchronized
    fun getByRange(from: Int, to: Int): List<ExerciseResultItem>? {
        synchronized(StudentDataBase.getInstance().exerciseResultCountDao) {
            val select = StudentDataBase.getInstance().exerciseResultCountDao.getCountsByDateAndTarget(from, to)

            // An empty result list also becomes null inside toItems, so no rows and a null query
            // result look the same to callers.
            return if (select != null) {
                ExerciseResultCountDbImpl.toItems(select)
            } else {
                null
            }
        }
    }

    private fun toItems(list: List<ExerciseResultCountDb>?): List<ExerciseResultItem>? {
        if (list.isNullOrEmpty()) return null

        val items = mutableListOf<ExerciseResultItem>()

        list.forEach {
            val item = ExerciseResultItem()
            item.time = it.time
            it.endTime?.let { endTime -> item.endTime = endTime.toLong() }
            it.startTime?.let { startTime -> item.startTime = startTime.toLong() }
            it.dateType?.let { dateType -> item.dateType = dateType.toInt() }
            it.targetType?.let { targetType -> item.targetType = targetType.toInt() }
            // canRaise and the other nullable columns are converted only when present, leaving the
            // model's defaults otherwise.
            it.canRaise?.let { canRaise -> item.canRaise = canRaise.toFloat() }
            it.practiceKnowledgeCount?.let { count ->
                item.practiceKnowledgeCount = count.toInt()
            }

            // The anonymous subclass instance supplies, through its type property, the target list
            // type that fromJson uses to parse the stored string.
            item.knowledgeInfos = JsonUtils.fromJson(
                    it.knowledgeInfos,
                    object : ExerciseResultInfoListType() {}.type
            )
            item.knowledgeInfos?.let { list ->
                item.knowledgeInfos = list
            }

            items.add(item)
        }

        return items
    }

    /**
     * This method is public, unlike toItems. It copies the scalar fields as is and serializes
     * knowledgeInfos, so a round trip through save and getByRange depends on toJson and fromJson
     * agreeing on the format.
     */
    fun toDbs(itemList: List<ExerciseResultItem>): List<ExerciseResultCountDb>? {
        if (itemList.isEmpty()) return null

        val dbs = mutableListOf<ExerciseResultCountDb>()
        itemList.forEach {
            val item = ExerciseResultCountDb()
            item.startTime = it.startTime
            item.endTime = it.endTime
            item.practiceKnowledgeCount = it.practiceKnowledgeCount
            item.canRaise = it.canRaise
            item.dateType = it.dateType
            item.targetType = it.targetType
            item.time = it.time
            item.knowledgeInfos = JsonUtils.toJson(it.knowledgeInfos)

            dbs.add(item)
        }

        return dbs
    }
}
