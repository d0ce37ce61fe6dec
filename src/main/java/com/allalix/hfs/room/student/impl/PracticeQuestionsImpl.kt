/*
 * Caches practice questions in the student Room database, keyed by practice id, and converts
 * between the network QuestionEntity and the PracticeQuestionsDb row. Writes go through
 * saveQuestions, which replaces every stored row of a practice. Reads come back from the DAO
 * through toEntities and convert2Entity. The question body is stored as a JSON string: toDb
 * serialises questionObj and convert2Entity parses it back as a Practice. The public methods are
 * @Synchronized on this object, so they run one at a time against each other.
 */
package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.PracticeQuestionsDb
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.raise.entity.latex.Practice
import com.allalix.yxrequest.raise.entity.question.QuestionEntity

object PracticeQuestionsImpl {
    @Synchronized
    fun init() {

    }

    /**
     * Returns null both when the DAO gives null and when it gives an empty list, because
     * toEntities maps empty to null, so callers never receive an empty list.
     */
    @Synchronized
    fun getQuestions(practiceId: String): ArrayList<QuestionEntity>? {
        val questions = StudentDataBase.getInstance().practiceQuestionsDbDao.getQuestionsByPracticeId(practiceId)
        return questions?.let { toEntities(it) }
    }

    /**
     * Only the first row that matches both the practice id and the question id is converted; an
     * empty or null result gives null.
     */
    @Synchronized
    fun getQuestion(practiceId: String, questionId: Long): QuestionEntity? {
        val question = StudentDataBase.getInstance().practiceQuestionsDbDao.getQuestionsByPracticeAndQuestionId(practiceId, questionId)
        return question?.let {
            if (it.isNotEmpty()) {
                convert2Entity(it[0])
            } else {
                null
            }
        }
    }

    @Synchronized
    fun clearAll() {
        StudentDataBase.getInstance().practiceQuestionsDbDao.deleteAllQuestions()
    }

    /**
     * Works as a replace: every stored row of the practice is deleted first, then the new list is
     * inserted. Passing null or an empty list therefore leaves the practice with no cached
     * questions. A null practiceId does nothing at all, not even the delete.
     */
    @Synchronized
    fun saveQuestions(practiceId: String?, questions: List<QuestionEntity>?) {
        practiceId?.let {id ->
            val questionsDb = StudentDataBase.getInstance().practiceQuestionsDbDao.getQuestionsByPracticeId(id)
            if (questionsDb != null) {
                StudentDataBase.getInstance().practiceQuestionsDbDao.deleteQuestions(questionsDb)
            }
            if (!ListUtils.isEmpty(questions)) {
                toDbList(id, questions)?.run {
                    StudentDataBase.getInstance().practiceQuestionsDbDao.insertQuestions(this)
                }
            }
        }
    }

    /**
     * Returns null for null or empty input, and drops null elements, so an input of one question
     * and one null gives a one-item list.
     */
    private fun toDbList(practiceId: String?, questionEntities: List<QuestionEntity>?): List<PracticeQuestionsDb>? {
        return if (!(questionEntities.isNullOrEmpty())) {
            val list = ArrayList<PracticeQuestionsDb>()
            questionEntities!!.forEach {
                toDb(practiceId, it)?.also { item ->
                    list.add(item)
                }
            }
            list
        } else {
            null
        }
    }

    private fun toDb(practiceId: String?, question: QuestionEntity?): PracticeQuestionsDb? {
        if (question != null) {
            val db = PracticeQuestionsDb()
            // Only questionObj is turned into JSON; the other fields are copied as they are, and
            // practiceId comes from the caller, not from the entity.
            db.questionObj = JsonUtils.toJson(question.questionObj)
            db.knowledgeId = question.knowledgeId
            db.knowledgeName = question.knowledgeName
            db.questionId = question.questionId
            db.difficulty = question.difficulty
            db.type = question.type
            db.levelAfter = question.levelAfter
            db.levelBefore = question.levelBefore
            db.practiceId = practiceId
            return db
        }
        return null
    }

    private fun toEntities(questionsDbList: List<PracticeQuestionsDb>?): ArrayList<QuestionEntity>? {
        return if (ListUtils.isEmpty(questionsDbList)) {
            null
        } else {
            val arrayList = ArrayList<QuestionEntity>()
            questionsDbList?.forEach {
                convert2Entity(it)?.apply {
                    arrayList.add(this)
                }
            }
            arrayList
        }
    }

    /**
     * Public, so single rows can be converted from outside. Each numeric column is converted only
     * when it is non-null, which leaves QuestionEntity's defaults otherwise; for example,
     * difficulty 3 with a null levelAfter gives difficulty 3 and an untouched levelAfter.
     */
    fun convert2Entity(questionsDb: PracticeQuestionsDb?): QuestionEntity? {
        if (questionsDb == null) {
            return null
        } else {
            val questionEntity = QuestionEntity()
            questionsDb.knowledgeId?.apply {
                questionEntity.knowledgeId = this.toLong()
            }
            questionEntity.knowledgeName = questionsDb.knowledgeName
            questionsDb.questionId?.apply {
                questionEntity.questionId = this.toLong()
            }
            questionsDb.difficulty?.apply {
                questionEntity.difficulty = this.toInt()
            }

            questionsDb.levelAfter?.apply {
                questionEntity.levelAfter = this.toInt()
            }

            questionsDb.levelBefore?.apply {
                questionEntity.levelBefore = this.toInt()
            }
            questionEntity.type = questionsDb.type
            // The anonymous TypeToken subclass captures Practice as the target type, which
            // reverses the toJson done in toDb.
            questionEntity.questionObj = JsonUtils.fromJson(questionsDb.questionObj, object : TypeToken<Practice>() {}.type)
            return questionEntity
        }
    }
}
