/*
 * Keeps practice records in the student database as PractiseRecordDb rows built from three
 * sources: a PractiseRecord list, a single Specific, or a JoinPk. Each source has its own toDb
 * overload. The Specific and JoinPk saves also hand their questions to
 * PracticeQuestionsImpl.saveQuestions, which replaces the cached questions of that practice id.
 * Reads filter by type or by practice id and map rows back through toRecord. Public methods are
 * @Synchronized on this object, and saveSpecific and saveJoinPk then take PracticeQuestionsImpl's
 * lock while still holding this one.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.PractiseRecordDb
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.raise.entity.PractiseRecord
import com.allalix.yxrequest.raise.entity.pk.JoinPk
import com.allalix.yxrequest.raise.entity.question.Specific

object PractiseRecordDbIml {
    @Synchronized
    fun init() {
    }

    /**
     * Returns null, not an empty list, when no rows of that type exist.
     */
    @Synchronized
    fun getRecords(type: Int): List<PractiseRecord>? {
        val records = StudentDataBase.getInstance().practiseRecordDbDao.getRecordsByType(type)
        if (ListUtils.isEmpty(records)) {
            return null
        }
        return records?.let {
            ArrayList<PractiseRecord>().apply {
                it.forEach {
                    toRecord(it)?.let {
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * This method passes its id to deleteRecordsBySubject, while removeRecords passes its id to
     * deleteRecordsByType; a null id skips the delete in both.
     */
    @Synchronized
    fun removeRecord(id: Int?) {
        id?.let {
            StudentDataBase.getInstance().practiseRecordDbDao.deleteRecordsBySubject(it)
        }

    }

    @Synchronized
    fun removeRecords(id: Int?) {
        id?.let {
            StudentDataBase.getInstance().practiseRecordDbDao.deleteRecordsByType(it)
        }
    }

    /**
     * Rows are inserted one call at a time, in list order. toDb drops null entries, and a null or
     * empty list inserts nothing.
     */
    @Synchronized
    fun saveRecords(records: List<PractiseRecord>?) {

        if (!ListUtils.isEmpty(records)) {
            toDbList(records)?.forEach {
                StudentDataBase.getInstance().practiseRecordDbDao.insertRecords(it)
            }
        }
    }

    @Synchronized
    fun clearAll() {
        StudentDataBase.getInstance().practiseRecordDbDao.deleteAllRecords()
    }

    private fun toDbList(records: List<PractiseRecord>?): List<PractiseRecordDb>? {
        return if (ListUtils.isEmpty(records)) {
            null
        } else {
            val arrayList = ArrayList<PractiseRecordDb>()
            records?.forEach { pr ->
                toDb(pr)?.apply {
                    arrayList.add(this)
                }
            }
            arrayList
        }
    }

    /**
     * The record row is written before the questions. If the practiceId is null, saveQuestions
     * does nothing, so only the record is stored.
     */
    @Synchronized
    fun saveSpecific(specific: Specific?) {
        specific?.run {
            toDb(this)?.also {
                StudentDataBase.getInstance().practiseRecordDbDao.insertRecords(it)
            }
            PracticeQuestionsImpl.saveQuestions(specific.practiceId, specific.questions)
        }
    }

    /**
     * The JoinPk's id serves as the practice id for both the record row and the cached questions.
     */
    @Synchronized
    fun saveJoinPk(joinPk: JoinPk?) {
        joinPk?.run {
            toDb(this)?.also {
                StudentDataBase.getInstance().practiseRecordDbDao.insertRecords(it)
            }
            PracticeQuestionsImpl.saveQuestions(joinPk.id, joinPk.questions)
        }
    }

    /**
     * Only the first row for the practice id is returned; a null id, a null result and an empty
     * result all give null.
     */
    @Synchronized
    fun getRecord(id: String?): PractiseRecord? {
        id?.let {
            val records = StudentDataBase.getInstance().practiseRecordDbDao.getRecordsByPracticeId(it)
            records?.let {
                if (!ListUtils.isEmpty(it)) {
                    return toRecord(it[0])
                }
            }
        }
        return null
    }

    private fun toRecord(recordDb: PractiseRecordDb?): PractiseRecord? {
        recordDb?.let {
            val record = PractiseRecord()

            it.subject?.apply {
                record.subject = this.toInt()
            }

            it.teacherId?.apply {
                record.teacherId = this
            }

            it.teacherName?.apply {
                record.teacherName = this
            }
            it.teacherAvatar?.apply {
                record.teacherAvater = this
            }

            it.content?.apply {
                record.content = this
            }

            it.correctStatus?.apply {
                record.correctStatus = this.toInt()
            }
            it.knowledgeName?.apply {
                record.knowledgeName = this
            }

            // Deadline is the only field with an explicit fallback: a null column gives 0, while
            // other null columns leave PractiseRecord's defaults in place.
            record.deadline = it.deadline?.toLong() ?: 0
            it.payStatus?.apply {
                record.payStatus = this.toInt()
            }
            it.practiceId?.apply {
                record.practiceId = this
            }
            it.practiseType?.apply {
                record.practiseType = this.toInt()
            }
            it.rightCount?.apply {
                record.rightCount = this.toInt()
            }
            it.submitStatus?.apply {
                record.submitStatus = this.toInt()
            }
            it.time?.apply {
                record.time = this.toLong()
            }
            it.totalCount?.apply {
                record.totalCount = this.toInt()
            }
            return record
        }
        return null
    }

    /**
     * Copies every column, including deadline and the teacher fields; the Specific and JoinPk
     * overloads leave the teacher fields and deadline unset.
     */
    private fun toDb(record: PractiseRecord?): PractiseRecordDb? {
        record?.let {
            val recordDb = PractiseRecordDb()
            recordDb.subject = it.subject
            recordDb.content = it.content
            recordDb.correctStatus = it.correctStatus
            recordDb.deadline = it.deadline
            recordDb.payStatus = it.payStatus
            recordDb.practiceId = it.practiceId
            recordDb.practiseType = it.practiseType
            recordDb.rightCount = it.rightCount
            recordDb.submitStatus = it.submitStatus
            recordDb.teacherId = it.teacherId
            recordDb.teacherName = it.teacherName
            recordDb.teacherAvatar = it.teacherAvater
            recordDb.knowledgeName = it.knowledgeName
            recordDb.time = it.time
            recordDb.totalCount = it.totalCount
            return recordDb
        }
        return null
    }

    private fun toDb(specific: Specific?): PractiseRecordDb? {
        specific?.let {
            val recordDb = PractiseRecordDb()
            recordDb.subject = it.subject
            recordDb.content = it.content
            recordDb.correctStatus = it.correctStatus
            recordDb.payStatus = it.payStatus
            recordDb.practiceId = it.practiceId
            // A negative practise type is stored as 1 and other values are kept: -1 becomes 1, and
            // 3 stays 3.
            recordDb.practiseType = when (it.practiseType < 0) {
                true -> 1
                false -> it.practiseType
            }
            recordDb.rightCount = it.rightCount
            recordDb.submitStatus = it.submitStatus
            recordDb.time = it.time
            recordDb.totalCount = it.totalCount
            recordDb.knowledgeName = it.knowledgeName
            return recordDb
        }
        return null
    }

    private fun toDb(joinPk: JoinPk?): PractiseRecordDb? {
        joinPk?.let {
            val recordDb = PractiseRecordDb()
            recordDb.subject = it.subject
            recordDb.practiceId = it.id
            recordDb.practiseType = it.practiseType
            recordDb.knowledgeName = it.knowledgeName
            // A JoinPk carries no result data, so fixed values fill the row: -1 for the statuses
            // and the right count, 0 for the total, empty content, and the current time in
            // milliseconds as the record time.
            recordDb.content = ""
            recordDb.correctStatus = -1
            recordDb.payStatus = -1
            recordDb.rightCount = -1
            recordDb.submitStatus = -1
            recordDb.time = System.currentTimeMillis()
            recordDb.totalCount = 0
            return recordDb
        }
        return null
    }
}
