/*
 * Stores a PaperQuestionDetail for one exam and paper in the local student database and rebuilds
 * it on request. savePaper replaces the paper-level row and, through buildAnalysisDb and
 * saveQuestions, the question rows; toQuestionDb flattens each question and turns its list fields
 * into strings. getPaperDetail and getQuestionList read rows back through toQuestionBean. Every
 * public method is @Synchronized on this object, so a save and a read through it never interleave,
 * and savePaper also holds the analysis DAO's monitor. Single questions can be fetched, or have
 * their note pictures updated, by question id.
 */
package com.allalix.hfs.room.student.impl

import android.text.TextUtils
import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.PaperQuestionAnalysisDb
import com.allalix.hfs.room.student.entities.PaperQuestionDetailDb
import com.allalix.hfs.room.utils.toCommonList
import com.allalix.hfs.room.utils.toCommonString
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.v3.exam.entity.PaperQuestionDetail

object PaperQuestionAnalysisDbImpl {

    /**
     * Builds the paper-level row from questionStatUnlocked and show. As a side effect it rewrites
     * the question rows before returning, so questions are stored even before the caller inserts
     * this row.
     */
    private fun buildAnalysisDb(examId: String, paperId: String, detail: PaperQuestionDetail?): PaperQuestionAnalysisDb? {
        detail ?: return null
        val db = PaperQuestionAnalysisDb(paperId, examId, detail.questionStatUnlocked, detail.show)
        saveQuestions(examId, paperId, detail.questionList)
        return db
    }

    @Synchronized
    private fun saveQuestions(examId: String, paperId: String, list: List<PaperQuestionDetail.QuestionListBean>?) {
        // Old question rows for this paper and exam are removed first, so a null question list
        // leaves the paper with no stored questions.
        StudentDataBase.getDataBase()
                .paperQuestionDetailDao
                .deleteDetailsByPaperAndExam(paperId, examId)
        list ?: return
        val dbs = toQuestionDbs(examId, paperId, list)
        // toQuestionDbs returns null only for a null list; an empty list reaches insertDetails
        // unchanged.
        dbs
                ?.let {
                    StudentDataBase.getDataBase()
                            .paperQuestionDetailDao
                            .insertDetails(dbs)
                }
    }

    /**
     * Reads through the DAO's getWrongDetailsByPaperAndExam query instead of the full query used
     * by loadQuestions.
     */
    @Synchronized
    private fun queryQuestions(examId: String, paperId: String): List<PaperQuestionDetail.QuestionListBean>? {
        val dbs = StudentDataBase.getDataBase()
                .paperQuestionDetailDao
                .getWrongDetailsByPaperAndExam(paperId, examId)
        return toQuestionBeans(dbs)
    }

    @Synchronized
    fun savePaper(examId: String, paperId: String, detail: PaperQuestionDetail?) {
        // Also locks the analysis DAO instance, so other code that synchronizes on the same DAO
        // cannot run between the delete and the insert.
        synchronized(StudentDataBase.getDataBase().paperQuestionAnalysisDao, {
            // The old row is deleted by paper id alone, while question rows are deleted by paper
            // and exam together.
            StudentDataBase.getDataBase()
                    .paperQuestionAnalysisDao
                    .deleteAnalysisByPaperId(paperId)
            // A null detail turns the call into a pure delete of the paper-level row.
            detail ?: return@synchronized
            val paperDetail = buildAnalysisDb(examId, paperId, detail)
            paperDetail
                    ?.let {
                        StudentDataBase.getDataBase()
                                .paperQuestionAnalysisDao
                                .insertAnalysis(paperDetail)
                    }
        })
    }

    private fun toQuestionDbs(examId: String, paperId: String, list: List<PaperQuestionDetail.QuestionListBean>?): List<PaperQuestionDetailDb>? {
        list ?: return null
        return list.map {
            toQuestionDb(examId, paperId, it)
        }
    }


    /**
     * Returns every stored question row for the paper and exam, or null when there are none.
     */
    @Synchronized
    private fun loadQuestions(examId: String, paperId: String): List<PaperQuestionDetail.QuestionListBean>? {

        val load = StudentDataBase.getDataBase()
                .paperQuestionDetailDao
                .getDetailsByPaperAndExam(paperId, examId)
        return toQuestionBeans(load)

    }

    @Synchronized
    fun getPaperDetail(examId: String, paperId: String): PaperQuestionDetail? {
        val analysisDb = StudentDataBase.getDataBase()
                .paperQuestionAnalysisDao
                .getAnalysisByPaperAndExam(paperId, examId)
        // With no stored analysis row the result is null and the question rows are never read.
        var result = toPaperDetail(analysisDb)
        result?.let {
            // Questions always come from the full load path here; an empty question table gives a
            // null list, not an empty one.
            it.questionList =
                    getQuestionList(examId, paperId, true)

        }
        return result
    }


    @Synchronized
    fun deletePaper(examId: String, paperId: String) {
        // Leaves all rows in place and only asks the DAO to set questionStatUnlocked to 2 for this
        // paper and exam.
        StudentDataBase.getDataBase()
                .paperQuestionAnalysisDao
                .updateQuestionStatUnlocked(2,
                        paperId, examId)
    }


    /**
     * Copies only questionStatUnlocked and show; null stored values become 0, and questionList is
     * filled in by the caller.
     */
    private fun toPaperDetail(db: PaperQuestionAnalysisDb?): PaperQuestionDetail? {
        val result = db ?: return null
        return PaperQuestionDetail().apply {
            questionStatUnlocked = result.questionStatUnlocked ?: 0
            show = result.show ?: 0
        }

    }

    /**
     * load true returns every question row, and load false uses the DAO's wrong-details query.
     */
    @Synchronized
    fun getQuestionList(examId: String, paperId: String, load: Boolean): List<PaperQuestionDetail.QuestionListBean>? {
        return if (load) {
            loadQuestions(examId, paperId)
        } else {
            queryQuestions(examId, paperId)
        }

    }


    private fun toQuestionBeans(list: List<PaperQuestionDetailDb>?): List<PaperQuestionDetail.QuestionListBean>? {
        // Null and empty inputs both give null, so callers test for null rather than for an empty
        // list.
        return if (list.isNullOrEmpty()) {
            null
        } else {
            list.map {
                return@map toQuestionBean(it)
            }
        }
    }


    private fun toQuestionDb(examId: String, paperId: String, bean: PaperQuestionDetail.QuestionListBean): PaperQuestionDetailDb {
        // Each object list is stored as JSON text, or as an empty string when the list has no
        // items. pictures, myAnswerPics and notePics instead use toCommonString, and
        // toQuestionBean reads them back with toCommonList.
        val knowledgeDetailJson = if (ListUtils.isEmpty(bean.knowledges)) {
            ""
        } else {
            JsonUtils.toJson(bean.knowledges)
        }
        val xbAnswerPicsJson = if (ListUtils.isEmpty(bean.xbAnswerPics)) {
            ""
        } else {
            JsonUtils.toJson(bean.xbAnswerPics)
        }
        val remark = if (ListUtils.isEmpty(bean.remark)) {
            ""
        } else {
            JsonUtils.toJson(bean.remark)
        }
        val remark2 = if (ListUtils.isEmpty(bean.remark2)) {
            ""
        } else {
            JsonUtils.toJson(bean.remark2)
        }
        val classAnswerDetailsJson = if (ListUtils.isEmpty(bean.classAnswerDetails)) {
            ""
        } else {
            JsonUtils.toJson(bean.classAnswerDetails)
        }
        // Arguments are positional and must follow the PaperQuestionDetailDb constructor order
        // exactly; a swap of two same-typed fields would compile and silently store wrong data.
        return PaperQuestionDetailDb(
                bean.id,
                examId,
                paperId,
                bean.name,
                bean.scoreS,
                bean.manfen,
                bean.isNotSelect,
                bean.type,
                bean.additionalType,
                bean.pictures.toCommonString(),
                bean.myAnswer,
                bean.answer,
                bean.myAnswerPics.toCommonString(),
                xbAnswerPicsJson,
                bean.notePics.toCommonString(),
                bean.noteText,
                remark,
                remark2,
                bean.classScoreRate,
                bean.gradeScoreRate,
                classAnswerDetailsJson,
                bean.difficulty,
                bean.isWrong,
                knowledgeDetailJson,
                bean.questionStatistics,
                bean.score

        )

    }

    /**
     * Rebuilds a question bean from a row. Nullable columns are copied only when present, so a
     * null column leaves the bean's default value in place.
     */
    private fun toQuestionBean(db: PaperQuestionDetailDb): PaperQuestionDetail.QuestionListBean {
        val result = PaperQuestionDetail.QuestionListBean()
        result.id = db.questionId
        result.name = db.name
        db.scoreS?.let {
            result.scoreS = it
        }
        // manfen, the two score rates and score are converted with toFloat because the bean holds
        // them as floats.
        db.manfen?.let {
            result.manfen = it.toFloat()
        }
        db.notSelect?.let {
            result.isNotSelect = it
        }
        db.type?.let {
            result.type = it
        }
        db.additionalType?.let {
            result.additionalType = it
        }
        result.pictures = db.pictures.toCommonList()
        result.myAnswer = db.myAnswer
        result.answer = db.answer
        result.myAnswerPics = db.myAnswerPics.toCommonList()
        result.notePics = db.notePics.toCommonList()
        result.noteText = db.noteText
        db.classScoreRate?.let {
            result.classScoreRate = it.toFloat()
        }
        db.gradeScoreRate?.let {
            result.gradeScoreRate = it.toFloat()
        }

        db.difficulty?.let {
            result.difficulty = it
        }
        db.isWrong?.let {
            result.isWrong = it
        }
        // JSON columns are parsed with the TypeToken subclasses so Gson keeps each list's generic
        // element type.
        db.xbAnswerPics?.let {
            result.xbAnswerPics = JsonUtils.fromJson(it, XbAnswerPicsTypeToken().type)
        }
        db.remark?.let {
            result.remark = JsonUtils.fromJson(it, RemarkTypeToken().type)
        }
        db.remark2?.let {
            result.remark2 = JsonUtils.fromJson(it, Remark2TypeToken().type)
        }
        db.knowledges?.let {
            result.knowledges = JsonUtils.fromJson(it, KnowledgesTypeToken().type)
        }
        db.classAnswerDetails?.let {
            result.classAnswerDetails = JsonUtils.fromJson(it, ClassAnswerDetailsTypeToken().type)
        }
        // A missing questionStatistics becomes an empty string, not null.
        result.questionStatistics = db.questionStatistics ?: ""
        db.score?.let {
            result.score = it.toFloat()
        }


        return result

    }

    @Synchronized
    fun getQuestion(questionId: String): PaperQuestionDetail.QuestionListBean? {
        val queryByQuestionId = StudentDataBase.getDataBase()
                .paperQuestionDetailDao
                .getDetailByQuestionId(questionId)
        return queryByQuestionId?.let { toQuestionBean(it) }
    }

    @Synchronized
    fun updateQuestionPics(questionId: String, pics: String?, picList: List<String>?) {
        // An empty question id is ignored, so no update runs against a blank key.
        if (TextUtils.isEmpty(questionId)) {
            return
        }
        // Writes the pics text and the converted picture list together into the note columns of
        // that question's row.
        StudentDataBase.getDataBase()
                .paperQuestionDetailDao
                .updateNote(pics, picList.toCommonString(), questionId)
    }
}
