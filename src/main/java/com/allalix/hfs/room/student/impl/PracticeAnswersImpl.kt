/*
 * Keeps answer records for each practice in the local student database, converting between
 * AnalysisEntity objects and PracticeAnswersDb rows. Writes go through saveAnswers and
 * updateAnswer, which hold both this object's lock and the answers DAO's monitor. Reads go through
 * toAnalysisEntity, which also takes the question's blocks from PracticeQuestionsImpl, so a
 * returned practice carries the stored question's types and stems. Answers and question objects
 * are kept as JSON text written and parsed with JsonUtils.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.PracticeAnswersDb
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.raise.entity.latex.Practice
import com.allalix.yxrequest.raise.entity.question.AnalysisEntity
import com.allalix.yxrequest.raise.entity.question.Response

object PracticeAnswersImpl {

    @Synchronized
    fun reset() {
        return
    }

    @Synchronized
    fun clearAll() {
        StudentDataBase.getDataBase().practiceAnswersDbDao.deleteAllAnswers()
    }

    @Synchronized
    fun saveAnswers(isCorrect: Boolean, practiceId: String, answerList: List<AnalysisEntity>?, answerType: Int) {
        // Locking the DAO as well as this object keeps the read-modify-write of each row atomic
        // against other code that synchronizes on the DAO.
        synchronized<Unit>(StudentDataBase.getDataBase().practiceAnswersDbDao, {
            // Type 0 updates existing rows only; any other type replaces all rows of the practice
            if (answerType == 0) {
                // Each entity looks up rows by practice and question id; questions with no stored
                // row are skipped, so this path never creates rows.
                answerList?.forEach { analysisEntity ->
                    val answerDb = StudentDataBase.getDataBase().practiceAnswersDbDao.getAnswersByPracticeIdAndQuestionId(practiceId, analysisEntity.questionId)
                    if (ListUtils.isEmpty(answerDb)) {
                        return@forEach
                    }
                    // Only the first matching row is updated, even when several rows share the
                    // practice and question id.
                    val practiceAnswersDb = answerDb!![0]
                    // questionAnswerObj is left as stored, and isCorrect from the argument
                    // replaces every row's own flag.
                    val result = updateAnswerDb(isCorrect, practiceId, analysisEntity, practiceAnswersDb)
                    result?.let {
                        StudentDataBase.getDataBase().practiceAnswersDbDao.insertAnswer(it)
                    }
                }
            } else {
                // Existing rows are deleted before the new list is inserted, so an empty or null
                // list clears the practice's answers.
                val answerDbs: List<PracticeAnswersDb>? = StudentDataBase.getDataBase().practiceAnswersDbDao.getAnswersByPracticeId(practiceId)
                answerDbs?.let {
                    StudentDataBase.getDataBase().practiceAnswersDbDao.deleteAnswers(answerDbs)
                }
                if (!ListUtils.isEmpty(answerList)) {
                    val result = toAnswerDbs(isCorrect, practiceId, answerList)
                    result?.let {
                        StudentDataBase.getDataBase().practiceAnswersDbDao.insertAnswers(it)
                    }
                }

            }
        })

    }

    @Synchronized
    fun getAnswers(practiceId: String): ArrayList<AnalysisEntity>? {
        val dbs = StudentDataBase.getDataBase().practiceAnswersDbDao.getAnswersByPracticeId(practiceId)
        return toAnalysisEntities(dbs)
    }

    @Synchronized
    fun updateAnswer(practiceId: String, response: Response?) {
        synchronized(StudentDataBase.getDataBase().practiceAnswersDbDao) {
            response?.let {
                val answerDb = StudentDataBase.getDataBase().practiceAnswersDbDao.getAnswersByPracticeIdAndQuestionId(practiceId, it.id)
                if (ListUtils.isEmpty(answerDb)) {
                    return@let
                }
                val practiceAnswersDb = answerDb!![0]
                practiceAnswersDb.answers = JsonUtils.toJson(it.answers)
                practiceAnswersDb.score = it.score
                StudentDataBase.getDataBase().practiceAnswersDbDao.insertAnswer(practiceAnswersDb)
            }
        }

    }

    @Synchronized
    fun loadAnswers(practiceId: String): ArrayList<AnalysisEntity>? {
        // Passes score 1f to the DAO's practice-and-score query and converts whatever rows it
        // returns.
        val dbs = StudentDataBase.getDataBase().practiceAnswersDbDao.getAnswersByPracticeIdAndScore(practiceId, 1f)
        return toAnalysisEntities(dbs)
    }

    @Synchronized
    fun getAnswer(practiceId: String, questionId: Long): AnalysisEntity? {
        val db = StudentDataBase.getDataBase().practiceAnswersDbDao.getAnswersByPracticeIdAndQuestionId(practiceId, questionId)
        return if (ListUtils.isEmpty(db))
            null
        else
            toAnalysisEntity(db!![0])
    }

    private fun toAnalysisEntities(dbs: List<PracticeAnswersDb>?): ArrayList<AnalysisEntity>? {
        // Null and empty inputs give null rather than an empty list.
        if (ListUtils.isEmpty(dbs)) {
            return null
        }
        val result = ArrayList<AnalysisEntity>()
        dbs!!.forEach {
            val analysisEntity = toAnalysisEntity(it)
            analysisEntity?.let {
                result.add(analysisEntity)
            }
        }
        return result

    }

    private fun toAnswerDbs(isCorrect: Boolean, practiceId: String, answerList: List<AnalysisEntity?>?): List<PracticeAnswersDb>? {
        // Null entries in the list are dropped by toAnswerDb, so the result may be shorter than
        // the input.
        if (ListUtils.isEmpty(answerList)) {
            return null
        } else {
            val result: ArrayList<PracticeAnswersDb> = ArrayList()
            answerList?.forEach {
                val answerDb = toAnswerDb(isCorrect, practiceId, it)
                answerDb?.let {
                    result.add(answerDb)
                }
            }
            return result
        }

    }

    /**
     * Numeric columns are converted with toLong or toInt only when present. practiceId, questionId
     * and score must be non-null, since each is unwrapped with !! and a null throws
     * NullPointerException.
     */
    private fun toAnalysisEntity(db: PracticeAnswersDb?): AnalysisEntity? {
        var result: AnalysisEntity? = null
        db?.let {
            result = AnalysisEntity().apply {
                it.knowledgeId?.let {
                    knowledgeId = it.toLong()

                }
                knowledgeName = it.knowledgeName

                it.questionId?.let {
                    questionId = it.toLong()
                }
                it.difficulty?.let {
                    difficulty = it.toInt()
                }
                it.levelAfter?.let {
                    levelAfter = it.toInt()
                }
                it.levelBefore?.let {
                    levelBefore = it.toInt()
                }
                type = it.type
                val practice: Practice = JsonUtils.fromJson(it.questionAnswerObj, PracticeTypeToken().type)
                // The question's types and stems from the stored question overwrite those parsed
                // from the answer JSON, but only when that question has a questionObj.
                PracticeQuestionsImpl.getQuestion(it.practiceId!!, it.questionId!!)?.let {
                    if(it.questionObj!=null){
                        practice.blocks.types=it.questionObj.blocks.types
                        practice.blocks.stems=it.questionObj.blocks.stems
                    }
                }
                questionAnswerObj = practice
                score = it.score!!
                answers = JsonUtils.fromJson(it.answers, AnswersTypeToken().type)
                it.isCorrect?.let {
                    isCorrect = it
                }

            }
        }
        return result

    }


    /**
     * A null entity gives null; otherwise every field is copied, and the isCorrect argument
     * overrides the entity's own value.
     */
    private fun toAnswerDb(isCorrect: Boolean, practiceId: String, it: AnalysisEntity?): PracticeAnswersDb? {
        var answerDb: PracticeAnswersDb? = null
        it?.let {
            answerDb = PracticeAnswersDb().apply {
                questionAnswerObj = JsonUtils.toJson(it.questionAnswerObj)
                knowledgeId = it.knowledgeId
                knowledgeName = it.knowledgeName
                questionId = it.questionId
                difficulty = it.difficulty
                type = it.type
                this.practiceId = practiceId
                levelBefore = it.levelBefore
                levelAfter = it.levelAfter
                score = it.score
                answers = JsonUtils.toJson(it.answers)
                this.isCorrect = isCorrect
            }

        }
        return answerDb
    }

    /**
     * Mutates the passed row in place and returns that same instance, keeping its existing
     * questionAnswerObj.
     */
    private fun updateAnswerDb(isCorrect: Boolean, practiceId: String, it: AnalysisEntity?, answerDb: PracticeAnswersDb): PracticeAnswersDb? {
        if (it == null) {
            return null
        } else {
            answerDb.apply {
                knowledgeId = it.knowledgeId
                // A null incoming knowledgeName keeps the stored name instead of clearing it.
                it.knowledgeName?.let {
                    knowledgeName = it
                }
                questionId = it.questionId
                difficulty = it.difficulty
                type = it.type
                this.practiceId = practiceId
                levelBefore = it.levelBefore
                levelAfter = it.levelAfter
                score = it.score
                answers = JsonUtils.toJson(it.answers)
                this.isCorrect = isCorrect
            }
            return answerDb
        }

    }


}
