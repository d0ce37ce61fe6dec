/*
 * Converts wrong-question records between the network model WrongDetail and the stored row
 * WrongDetailDb, and wraps the DAO reached through StudentDataBase.getInstance() with
 * subject-scoped replace, query, count, update and delete calls. Writes go through toEntities,
 * which tags each row with a subject and turns list fields into JSON text. Reads go back through
 * toDetails, which parses that text and converts nullable numeric columns. Every public method
 * except toEntities is @Synchronized on this object, and the replace and master-update paths also
 * lock the DAO object. updateMaster also moves counters kept by WrongSemesterImpl and
 * WrongSubjectImpl, so stored totals follow each master change.
 */
package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.WrongDetailDb
import com.allalix.hfs.room.utils.GreenDaoUtils
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.wrongItems.entity.MarkInfo
import com.allalix.yxrequest.wrongItems.entity.MarkInfoNew
import com.allalix.yxrequest.wrongItems.entity.WrongDetail

object WrongDetailImpl{

    /**
     * A null input gives null. Otherwise it gives one row per input item, in the same order, each
     * tagged with the given subject. No DAO call is made here, so the caller decides when the rows
     * are inserted.
     */
    fun toEntities(subject: String, wrongDetails: List<WrongDetail>?): List<WrongDetailDb>?{
        var list: ArrayList<WrongDetailDb>? = null
        if (wrongDetails != null) {
            list = ArrayList()
            val iterator = wrongDetails.iterator()

            while (iterator.hasNext()) {
                val wd = iterator.next()
                val wrongDetail = WrongDetailDb()
                wrongDetail.subject = subject
                wrongDetail.questionId = wd.questionId
                wrongDetail.semesterName = wd.semesterName
                wrongDetail.examName = wd.examName
                wrongDetail.examTime = wd.examTime
                // List fields are stored as JSON text. When ListUtils.isEmpty holds for the list, an
                // empty string is stored instead, and toDetails turns an empty string back into
                // null. So a stored empty list reads back as null, not as an empty list.
                wrongDetail.remark = if (ListUtils.isEmpty(wd.remark)) "" else JsonUtils.toJson(wd.remark)
                wrongDetail.remark2 = if (ListUtils.isEmpty(wd.remark2)) "" else JsonUtils.toJson(wd.remark2)
                wrongDetail.name = wd.name
                wrongDetail.shortName = wd.shortName
                wrongDetail.score = wd.score
                wrongDetail.realScore = wd.realScore
                wrongDetail.type = wd.type
                wrongDetail.myAnswer = wd.myAnswer
                wrongDetail.answer = wd.answer
                wrongDetail.knowledge = GreenDaoUtils.toJson(wd.knowledge)
                wrongDetail.master = wd.master
                wrongDetail.notePics = GreenDaoUtils.toJson(wd.notePics)
                wrongDetail.noteTxt = wd.noteText
                wrongDetail.classNum = wd.classNum
                wrongDetail.classScore = wd.classScore
                wrongDetail.classManFen = wd.classManfen
                wrongDetail.gradeNum = wd.gradeNum
                wrongDetail.gradeScore = wd.gradeScore
                wrongDetail.gradeManFen = wd.gradeManfen
                // knowledge, notePics, pictures and myAnswers go through GreenDaoUtils.toJson with
                // no empty check. pictures and myAnswers are read back in toDetails with
                // JsonUtils.fromJson as List<String>, so the text written here for them has to
                // parse as a JSON array of strings.
                wrongDetail.pictures = GreenDaoUtils.toJson(wd.pictures)
                wrongDetail.myAnswers = GreenDaoUtils.toJson(wd.myAnswerArr)
                // xbAnswers is a nested list and is read back as List<List<String>>.
                wrongDetail.xbAnswers = if (ListUtils.isEmpty(wd.xbAnswers)) "" else JsonUtils.toJson(wd.xbAnswers)
                wrongDetail.examId = wd.examId
                wrongDetail.examType = wd.examType
                wrongDetail.knowledges = if (ListUtils.isEmpty(wd.knowledges)) "" else JsonUtils.toJson(wd.knowledges)
                wrongDetail.questionType = wd.questionType
                wrongDetail.notSelect = wd.isNotSelect
                wrongDetail.paperId = wd.paperId
                list.add(wrongDetail)
            }
        }

        return list
    }

    /**
     * Reverse of toEntities: a null input gives null and an empty list gives an empty list. The
     * subject column is not copied back. Nullable numeric columns are converted with toLong,
     * toFloat or toInt only when present; a null column leaves the field at whatever WrongDetail()
     * set it to.
     */
    private fun toDetails(wrongDetailDbs: List<WrongDetailDb>?): List<WrongDetail>? {
        var list: ArrayList<WrongDetail>? = null
        if (wrongDetailDbs != null) {
            list = ArrayList()
            val iterator = wrongDetailDbs.iterator()

            while (iterator.hasNext()) {
                val wrongDetailDb = iterator.next()
                val wrongDetail = WrongDetail()
                wrongDetail.questionId = wrongDetailDb.questionId
                wrongDetail.semesterName = wrongDetailDb.semesterName
                wrongDetail.examName = wrongDetailDb.examName
                wrongDetailDb.examTime?.let {
                    wrongDetail.examTime = it.toLong()
                }

                wrongDetail.name = wrongDetailDb.name
                wrongDetail.shortName = wrongDetailDb.shortName
                wrongDetailDb.score?.let {
                    wrongDetail.score = it.toFloat()
                }

                wrongDetailDb.realScore?.let {
                    wrongDetail.realScore = it.toFloat()
                }

                wrongDetailDb.type?.let {
                    wrongDetail.type = it.toInt()
                }

                wrongDetail.myAnswer = wrongDetailDb.myAnswer
                wrongDetail.answer = wrongDetailDb.answer
                wrongDetailDb.master?.let {
                    wrongDetail.master = it.toInt()
                }

                wrongDetailDb.classNum?.let {
                    wrongDetail.classNum = it.toInt()
                }

                wrongDetailDb.classScore?.let {
                    wrongDetail.classScore = it.toFloat()
                }

                wrongDetailDb.classManFen?.let {
                    wrongDetail.classManfen = it.toInt()
                }

                wrongDetailDb.gradeNum?.let {
                    wrongDetail.gradeNum = it.toInt()
                }

                wrongDetailDb.gradeScore?.let {
                    wrongDetail.gradeScore = it.toFloat()
                }

                wrongDetailDb.gradeManFen?.let {
                    wrongDetail.gradeManfen = it.toInt()
                }

                // knowledge and notePics are read with GreenDaoUtils.fromJson, the counterpart of
                // the toJson used when writing them.
                wrongDetail.knowledge = GreenDaoUtils.fromJson(wrongDetailDb.knowledge)
                wrongDetail.noteText = wrongDetailDb.noteTxt
                wrongDetail.notePics = GreenDaoUtils.fromJson(wrongDetailDb.notePics)
                // The anonymous TypeToken subclass keeps the generic element type, so the JSON is
                // parsed into MarkInfo objects rather than plain maps. Columns that hold null or
                // an empty string come back as a null list.
                wrongDetail.remark = if(wrongDetailDb.remark.isNullOrEmpty()) null else JsonUtils.fromJson(wrongDetailDb.remark, object : TypeToken<List<MarkInfo>>() {}.type) as List<MarkInfo>
                wrongDetail.remark2 = if(wrongDetailDb.remark2.isNullOrEmpty()) null else JsonUtils.fromJson(wrongDetailDb.remark2, object : TypeToken<List<MarkInfoNew>>() {}.type) as List<MarkInfoNew>
                wrongDetail.pictures = if(wrongDetailDb.pictures.isNullOrEmpty())null else JsonUtils.fromJson(wrongDetailDb.pictures, object : TypeToken<List<String>>() {}.type) as List<String>
                wrongDetail.xbAnswers = if(wrongDetailDb.xbAnswers.isNullOrEmpty()) null else JsonUtils.fromJson(wrongDetailDb.xbAnswers, object : TypeToken<List<List<String>>>() {}.type) as List<List<String>>
                wrongDetail.myAnswerArr = if(wrongDetailDb.myAnswers.isNullOrEmpty()) null else JsonUtils.fromJson(wrongDetailDb.myAnswers, object : TypeToken<List<String>>() {}.type) as List<String>
                wrongDetail.examId = wrongDetailDb.examId
                wrongDetailDb.examType?.let {
                    wrongDetail.examType = it.toInt()
                }

                wrongDetail.knowledges = if(wrongDetailDb.knowledges.isNullOrEmpty()) null else JsonUtils.fromJson(wrongDetailDb.knowledges, object : TypeToken<List<WrongDetail.KnowledgeDetail>>() {}.type) as List<WrongDetail.KnowledgeDetail>
                wrongDetailDb.questionType?.let {
                    wrongDetail.questionType = it.toInt()
                }

                // notSelect is copied only when the column is non-null, so a null column keeps the
                // WrongDetail() default.
                wrongDetailDb.notSelect?.let {
                    wrongDetail.isNotSelect = it
                }
                wrongDetail.paperId = wrongDetailDb.paperId

                list.add(wrongDetail)
            }
        }

        return list
    }

    @Synchronized
    fun onInit(){

    }

    @Synchronized
    fun clear(){
        // Removes every stored wrong-detail row across all subjects, not just one.
        StudentDataBase.getInstance().wrongDetailDbDao.deleteAll()
    }

    /**
     * Replaces all rows of one subject. Existing rows are deleted first and the converted list is
     * inserted after, so earlier rows for the subject do not stay beside the new ones. A null list
     * only deletes, which leaves the subject with no rows. The object monitor is taken first and
     * the DAO monitor second, the same order updateMaster uses.
     */
    @Synchronized
    fun replaceSubjectDetails(subject: String, wrongDetails: List<WrongDetail>?) {
        synchronized(StudentDataBase.getInstance().wrongDetailDbDao) {
            // Only rows whose subject matches are removed; rows of other subjects are left.
            val wrongDetailDbs = StudentDataBase.getInstance().wrongDetailDbDao.getBySubject(subject)
            if (wrongDetailDbs != null) {
                StudentDataBase.getInstance().wrongDetailDbDao.deleteAll(wrongDetailDbs)
            }

            if (wrongDetails != null) {
                val toEntities: List<WrongDetailDb>? = toEntities(subject, wrongDetails)
                if (toEntities != null) {
                    StudentDataBase.getInstance().wrongDetailDbDao.insertAll(toEntities.toMutableList())
                }
            }

        }
    }

    /**
     * A null result from the DAO gives null, but an empty result gives an empty list.
     * getByExamAndSubject instead turns an empty result into null.
     */
    @Synchronized
    fun getBySubject(subject: String, master: Int): List<WrongDetail>? {
        val wrongDetailDbs = StudentDataBase.getInstance().wrongDetailDbDao.getBySubjectAndMaster(subject, master)
        return if (wrongDetailDbs != null) toDetails(wrongDetailDbs) else null
    }


    @Synchronized
    fun getByExamAndSubject(examId: String, subject: String, master: Int):List<WrongDetail>?{
        // An empty subject returns null without querying.
        if (subject.isEmpty()) {
            return null
        }
        val list = StudentDataBase.getInstance().wrongDetailDbDao
                .getByExamIdSubjectAndMaster(examId, subject, master)
        if (ListUtils.isEmpty(list)) {
            return null
        }
        return toDetails(list)
    }

    /**
     * 根据学期获取薄弱点
     * @param semesterName
     * @param subject
     * @param master 是否掌握
     */
    @Synchronized
    fun getBySemester(semesterName: String,subject: String,master: Int):List<WrongDetail>?{
        // Stays null when the DAO returns null; an empty result becomes an empty list.
        var result: List<WrongDetail>? = null
        StudentDataBase.getInstance().wrongDetailDbDao
                .getBySubjectMasterAndSemesterName(subject, master, semesterName)?.let {
                    result = toDetails(it)
                }
        return result
    }

    @Synchronized
    fun getByQuestionId(questionId: String): WrongDetail? {
        if (questionId.isEmpty()) {
            return null
        }
        val wrongDetailDb = StudentDataBase.getInstance().wrongDetailDbDao.getByQuestionId(questionId)
        if (wrongDetailDb != null) {
            // The single row is wrapped in a one-item list so the same toDetails conversion is
            // reused, and the first element is returned.
            val wrongList = ArrayList<WrongDetailDb>()
            wrongList.add(wrongDetailDb)
            val wrongs = toDetails(wrongList)
            return if (wrongs != null && !wrongs.isEmpty()) wrongs[0] else null
        }
        return null
    }

    /**
     * 统计学期内薄弱点数量
     * @param semesterName
     * @param subject
     * @param master
     */
    @Synchronized
    fun countBySemester(semesterName: String, subject: String, master: Int):Long{
        // A null count from the DAO is reported as 0.
        StudentDataBase.getInstance().wrongDetailDbDao
                .countBySemesterNameSubjectAndMaster(semesterName, subject, master)?.let {
            return it
        }
        return 0
    }

    /**
     * 统计考试中薄弱点数量
     * @param examId
     * @param subject
     * @param master
     */
    @Synchronized
    fun countByExamId(examId: String, subject: String, master: Int):Long{
        // Same null-to-0 rule as countBySemester.
        StudentDataBase.getInstance().wrongDetailDbDao
                .countByExamIdSubjectAndMaster(examId, subject, master)?.let {
            return it
        }
        return 0
    }

    /**
     * 更新薄弱点掌握状态，并同步学期和学科的复习数量
     * @param questionId 薄弱点问题ID
     * @param subjectName
     * @param master 是否掌握
     */
    @Synchronized
    fun updateMaster(questionId: String, subjectName: String, master: Int ){
        // Finds the row by subject and question id, and nothing happens if none matches. The row's
        // master is overwritten and saved, then the semester and subject counters are adjusted
        // from the new master value alone. The counters move on every call, even one that sets the
        // value the row already had, so two calls with master 1 raise the semester reviewNum by 2.
        synchronized(StudentDataBase.getInstance()
                .wrongDetailDbDao) {
            StudentDataBase.getInstance().wrongDetailDbDao
                    .getBySubjectAndQuestionId(subjectName, questionId)?.let {
                it.master = master
                StudentDataBase.getInstance().wrongDetailDbDao.update(it)
                // A null semesterName is passed on as an empty string.
                WrongSemesterImpl.updateReviewNum(it.semesterName ?: "", subjectName, master)
                WrongSubjectImpl.updateNoReview(subjectName, master)
            }
        }
    }

    @Synchronized
    fun updateNote(questionId: String?, noteText: String?, notePics: List<String>?){
        // A null or empty id returns here, so questionId is not null when the !! below is reached.
        if (questionId.isNullOrEmpty()) {
            return
        }
        StudentDataBase.getInstance()
                .wrongDetailDbDao.apply {
                    this.getByQuestionId(questionId!!)?.let {
                        // Both note fields are overwritten, so a null noteText or notePics
                        // replaces what was stored. notePics is written with GreenDaoUtils.toJson
                        // to match the GreenDaoUtils.fromJson in toDetails.
                        it.notePics = GreenDaoUtils.toJson(notePics)
                        it.noteTxt = noteText
                        StudentDataBase.getInstance().wrongDetailDbDao.update(it)
                    }
                }
    }

    @Synchronized
    fun deleteByPaperId(paperId:String){
        // Nothing happens when getByPaperId returns null. The matching rows are passed to
        // deleteAll.
        StudentDataBase.getInstance()
                .wrongDetailDbDao.getByPaperId(paperId)?.apply {
                    StudentDataBase.getInstance().wrongDetailDbDao.deleteAll(this)
                }
    }

}
