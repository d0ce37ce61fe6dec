/*
 * Stores error-exercise count items in the student database and reads them back, converting
 * between ErrorExerciseCountItem and ErrorExerciseCountDb. Callers pass a from/to pair that goes
 * unchanged into the DAO's date-and-target queries for both deleteByRange and getByRange. save
 * inserts whatever toDbs builds. All three public methods are @Synchronized on this object, and
 * the two range methods also hold the DAO's monitor.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.ErrorExerciseCountDb
import com.allalix.yxrequest.raise.entity.ErrorExerciseCountItem

object ErrorExerciseCountDbImpl {
    @Synchronized
    fun deleteByRange(from: Int, to: Int) {
        synchronized(StudentDataBase.getInstance().errorExerciseCountDao) {
            StudentDataBase.getInstance().errorExerciseCountDao.deleteCountsByDateAndTarget(from, to)
        }
    }

    @Synchronized
    fun save(itemList: List<ErrorExerciseCountItem>) {
        val dbs = toDbs(itemList)

        // toDbs returns null for an empty list, so saving nothing skips the insert call.
        if (dbs != null) {
            StudentDataBase.getInstance().errorExerciseCountDao.insertCounts(dbs)
        }
    }

    @Synchronized
    fun getByRange(from: Int, to: Int): List<ErrorExerciseCountItem>? {
        synchronized(StudentDataBase.getInstance().errorExerciseCountDao) {
            val select = StudentDataBase.getInstance().errorExerciseCountDao.getCountsByDateAndTarget(from, to)

            // A null query result and an empty one both come back as null, because toItems also
            // maps an empty list to null. Callers never receive an empty list.
            return if (select != null) {
                ErrorExerciseCountDbImpl.toItems(select)
            } else {
                null
            }
        }
    }

    private fun toItems(list: List<ErrorExerciseCountDb>?): List<ErrorExerciseCountItem>? {
        if (list.isNullOrEmpty()) return null

        val items = mutableListOf<ErrorExerciseCountItem>()

        list.forEach {
            val item = ErrorExerciseCountItem()
            item.time = it.time
            // Nullable numeric columns are converted only when present, while time is copied
            // unconditionally.
            it.endTime?.let { endTime -> item.endTime = endTime.toLong() }
            it.startTime?.let { startTime -> item.startTime = startTime.toLong() }
            it.dateType?.let { dateType -> item.dateType = dateType.toInt() }
            it.targetType?.let { targetType -> item.targetType = targetType.toInt() }
            it.addNoteCount?.let { addNoteCount -> item.addNoteCount = addNoteCount.toInt() }
            it.cuotiUsageCount?.let { cuotiUsageCount ->
                item.cuotiUsageCount = cuotiUsageCount.toInt()
            }
            it.masterCuotiCount?.let { masterCuotiCount ->
                item.masterCuotiCount = masterCuotiCount.toInt()
            }

            items.add(item)
        }

        return items
    }

    /**
     * 集合向 Dbs 转换
     */
    fun toDbs(itemList: List<ErrorExerciseCountItem>): List<ErrorExerciseCountDb>? {
        if (itemList.isEmpty()) return null

        val dbs = mutableListOf<ErrorExerciseCountDb>()
        itemList.forEach {
            val item = ErrorExerciseCountDb()
            item.addNoteCount = it.addNoteCount
            item.cuotiUsageCount = it.cuotiUsageCount
            item.masterCuotiCount = it.masterCuotiCount
            item.startTime = it.startTime
            item.endTime = it.endTime
            item.time = it.time
            item.dateType = it.dateType
            item.targetType = it.targetType

            dbs.add(item)
        }

        return dbs
    }
}
