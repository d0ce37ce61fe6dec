/*
 * Stores the answer status of each question in a practice in the student database, converting
 * between the network Response and PracticeStatusDb. saveResponse keeps one row per practice and
 * question by reusing the id of any row already stored. getResponse and getResponses read rows
 * back through convert2Entity. Answers are held as a JSON string and parsed back as a list of
 * strings.
 */
package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.PracticeStatusDb
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.yxrequest.raise.entity.question.Response

object PracticeStatusImpl {
    @Synchronized
    fun init() {

    }

    @Synchronized
    fun saveResponse(practiceId: String, response: Response?) {
        // Besides this object's monitor, the DAO instance itself is locked, so this lookup and
        // insert also exclude any other code that synchronizes on the same DAO object.
        synchronized(StudentDataBase.getInstance().practiceStatusDbDao) {
            response?.let {
                val status = StudentDataBase.getInstance().practiceStatusDbDao.getStatusByPracticeAndQuestion(practiceId, it.id)
                toDb(practiceId, it)?.run {
                    // Copying the stored row's id onto the new row makes the insert carry the
                    // existing key instead of a fresh one; when no row exists yet, as on the first
                    // answer, the id stays unset.
                    status?.let {
                        this.id=it.id
                    }
                    StudentDataBase.getInstance().practiceStatusDbDao.insertStatus(this)
                }
            }
        }
    }

    private fun toDb(practiceId: String?, response: Response?): PracticeStatusDb? {
        if (response != null) {
            val practiceStatusDb = PracticeStatusDb()
            practiceStatusDb.practiceId = practiceId
            practiceStatusDb.startTime = response.startTime
            practiceStatusDb.questionId = response.id
            practiceStatusDb.duration = response.duration
            practiceStatusDb.answers = JsonUtils.toJson(response.answers)
            practiceStatusDb.score = response.score
            return practiceStatusDb
        }
        return null
    }

    @Synchronized
    fun getResponses(practiceId: String): List<Response>? {
        val statusList = StudentDataBase.getInstance().practiceStatusDbDao.getStatusesByPracticeId(practiceId)
        return toResponses(statusList)
    }

    @Synchronized
    fun clearAll() {
        StudentDataBase.getInstance().practiceStatusDbDao.deleteAllStatuses()
    }

    @Synchronized
    fun getResponse(practiceId: String, questionId: Long): Response? {
        val practiceStatusDb = StudentDataBase.getInstance().practiceStatusDbDao.getStatusByPracticeAndQuestion(practiceId, questionId)
        return convert2Entity(practiceStatusDb)
    }

    /**
     * A null DAO result gives null, while an empty list gives an empty list; this differs from
     * PracticeQuestionsImpl, which maps empty to null.
     */
    private fun toResponses(practiceStatuses: List<PracticeStatusDb>?): List<Response>? {
        practiceStatuses?.run {
            val list = ArrayList<Response>()
            this.forEach {
                val response = convert2Entity(it)
                response?.let {
                    list.add(it)
                }
            }
            return list
        }
        return null
    }

    /**
     * Each numeric column is converted only when it is non-null, so an unset startTime, duration
     * or score keeps Response's default value.
     */
    private fun convert2Entity(practiceStatusDb: PracticeStatusDb?): Response? {
        if (practiceStatusDb != null) {
            val response = Response()
            practiceStatusDb.startTime?.let {
                response.startTime = it.toLong()
            }
            practiceStatusDb.questionId?.let {
                response.id = it.toLong()
            }
            practiceStatusDb.duration?.let {
                response.duration = it.toLong()
            }
            response.answers = JsonUtils.fromJson(practiceStatusDb.answers, object : TypeToken<List<String>>() {}.type)
            practiceStatusDb.score?.let {
                response.score = it.toFloat()
            }
            return response
        }
        return null
    }
}
