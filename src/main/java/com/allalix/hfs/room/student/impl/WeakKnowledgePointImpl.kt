/*
 * Stores weak knowledge points as one row per point, tagged with its subject, and rebuilds
 * WeakKnowledgePointInfo objects from those rows. saveInfos flattens each info into rows.
 * getAllInfos finds the distinct subjects and calls getInfoBySubject for each one, which groups
 * that subject's rows back into one info through toInfo. Reads and saves lock both this object and
 * the DAO, while clearAll locks only this object.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.WeakKnowledgePointDb
import com.allalix.yxrequest.raise.entity.WeakKnowledgePointInfo

object WeakKnowledgePointImpl {
    /**
     * Reads the table twice: once to collect the distinct non-null subjects in first-seen order,
     * then once per subject. For example, rows with subjects math, en, math and null give the
     * subjects [math, en] and two infos. An empty table returns null, while a table whose subjects
     * are all null returns an empty list.
     */
    @Synchronized
    fun getAllInfos(): List<WeakKnowledgePointInfo>? = synchronized(StudentDataBase.getInstance().weakKnowledgePointDbDao) {
        val all = StudentDataBase.getInstance().weakKnowledgePointDbDao.getAll()
        if (all == null || all.isEmpty()) {
            return@synchronized null
        }

        val subjects = ArrayList<String>()
        all.forEach {
            val subject = it.subject
            if (!subjects.contains(subject) && null != subject) {
                subjects.add(subject)
            }
        }

        val result = ArrayList<WeakKnowledgePointInfo>()
        subjects.forEach {
            val info = getInfoBySubject(it)
            info?.let { result.add(it) }
        }
        return@synchronized result
    }

    /**
     * Only inserts and never clears first. Infos with a null or empty knowledge list are skipped,
     * and each remaining info gets its own insertPoints call.
     */
    @Synchronized
    fun saveInfos(list: List<WeakKnowledgePointInfo>?) = synchronized(StudentDataBase.getInstance().weakKnowledgePointDbDao) {
        if (null == list || list.isEmpty()) {
            return@synchronized
        }
        list.forEach {
            val entities = toDbEntities(it)
            if (null == entities || entities.isEmpty()) {
                return@forEach
            }
            StudentDataBase.getInstance().weakKnowledgePointDbDao.insertPoints(entities.toMutableList())
        }
    }

    @Synchronized
    fun clearAll() {
        StudentDataBase.getInstance().weakKnowledgePointDbDao.deleteAllPoints()
    }

    @Synchronized
    fun getInfoBySubject(subject: String): WeakKnowledgePointInfo? = synchronized(StudentDataBase.getInstance().weakKnowledgePointDbDao) {
        return@synchronized toInfo(
                StudentDataBase.getInstance().weakKnowledgePointDbDao.getPointsBySubject(subject)
        )
    }

    /**
     * Takes the info's subject from the first row alone, which matches every row when the list
     * comes from getPointsBySubject. Nullable columns are copied only when present.
     */
    private fun toInfo(list: List<WeakKnowledgePointDb>?): WeakKnowledgePointInfo? {
        if (list == null || list.isEmpty()) {
            return null
        }

        val result = WeakKnowledgePointInfo()
        result.subject = list[0].subject
        val knowledge = ArrayList<WeakKnowledgePointInfo.KnowledgePoint>()
        list.forEach {
            val knowledgePoint = WeakKnowledgePointInfo.KnowledgePoint()
            it.score?.let { knowledgePoint.score = it.toFloat() }
            knowledgePoint.name = it.name
            it.level?.let { knowledgePoint.level = it.toInt() }
            it.knowledgeId?.let { knowledgePoint.id = it.toLong() }
            it.chance?.let { knowledgePoint.chance = it.toFloat() }
            knowledge.add(knowledgePoint)
        }
        result.knowledges = knowledge

        return result
    }

    /**
     * Every row takes the parent info's subject, and getPointsBySubject and toInfo use that
     * subject to group the rows again.
     */
    private fun toDbEntities(item: WeakKnowledgePointInfo?): List<WeakKnowledgePointDb>? {
        if (null == item || null == item.knowledges || item.knowledges.isEmpty()) {
            return null
        }
        val result = ArrayList<WeakKnowledgePointDb>()
        item.knowledges.forEach {
            val knowledge = WeakKnowledgePointDb()
            knowledge.subject = item.subject
            knowledge.name = it.name
            knowledge.chance = it.chance
            knowledge.knowledgeId = it.id.toInt()
            knowledge.level = it.level
            knowledge.score = it.score
            result.add(knowledge)
        }

        return result
    }


    @Synchronized
    fun flush() {
        //do nothing.
    }
}
