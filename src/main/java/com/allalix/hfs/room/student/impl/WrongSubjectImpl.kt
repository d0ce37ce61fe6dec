/*
 * Keeps the wrong-question subjects in the student Room database and converts rows to WrongSubject
 * objects and back. Semester data is stored apart in WrongSemesterImpl, so reads attach semesters
 * by subject name and saves replace them by subject. Saving reads the old data first, because each
 * subject's new read flag depends on its old wrong count and old flag.
 */
package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken
import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.WrongSubjectDb
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.wrongItems.entity.WrongSubject

object WrongSubjectImpl {
    @Synchronized
    fun reset() {
    }

    /**
     * Deletes only subject rows and leaves semester rows, so saveWrongSubjects pairs it with
     * WrongSemesterImpl.clear().
     */
    @Synchronized
    fun clearAll() {
        StudentDataBase.getInstance().wrongSubjectDbDao.apply { deleteAll() }
    }

    /**
     * Returns null when the DAO gives null or no rows, never an empty list; otherwise each subject
     * gets its semester list loaded by subject name.
     */
    @Synchronized
    fun getWrongSubjects(): List<WrongSubject>? {
        return toWrongSubjects(StudentDataBase.getInstance().wrongSubjectDbDao.getAll())?.run {
            if (!ListUtils.isEmpty(this)) {
                for (subject in this) {
                    subject.semesterList =
                            WrongSemesterImpl.getBySubject(subject.subject)
                }
                this
            } else {
                null
            }
        }
    }

    @Synchronized
    fun saveWrongSubjects(subjects: List<WrongSubject>?) {
        StudentDataBase.getInstance().wrongSubjectDbDao.apply {
            // The DAO is also locked here, on top of the object lock from @Synchronized.
            synchronized(this) {
                //先取出老的错题个数与已读状态，再清除数据
                val oldSubjects = getWrongSubjects()
                // Maps each old subject to the sum of its semesters' wrongNum and its old read
                // flag. Example: semesters with 3 and 2 wrong give 5.
                val subjectNumMap: MutableMap<String?, ErrorNumRead?> =
                    HashMap<String?, ErrorNumRead?>()
                if (!ListUtils.isEmpty(oldSubjects)) {
                    for (oldSubject in oldSubjects!!) {
                        var sum = 0
                        for (semester in oldSubject.semesterList) {
                            sum += semester.wrongNum
                        }
                        subjectNumMap[oldSubject.subject] = ErrorNumRead(
                            sum,
                            oldSubject.isNewWrongRead
                        )
                    }
                    // Clearing happens only after the old counts are taken, and only when old
                    // subjects were found.
                    clearAll()
                    WrongSemesterImpl.clear()
                }
                if (subjects != null) {
                    val wrongSubjectDbList = mutableListOf<WrongSubjectDb>()
                    for (subject in subjects) {
                        WrongSubjectDb().apply {
                            this.subject = subject.subject
                            noReview = subject.noReview
                            rank = subject.rank
                            // reverse() flips the caller's semester list in place before it is
                            // stored, and the value returned here is compared with the old total
                            // below.
                            val isRead = WrongSemesterImpl.replaceSemesters(
                                subject.subject,
                                subject.semesterList.apply { reverse() }
                            )
                            //新错题读取条件：上一次版本有且已读，并且错题数不多于上一次
                            if (subjectNumMap.containsKey(subject.subject)) {
                                val errorNumRead = subjectNumMap[subject.subject]
                                // Example: an old total of 5 that was read and a new value of 4
                                // keep the flag true; a new value of 6, or an old unread flag, set
                                // it false.
                                this.isNewWrongRead = errorNumRead!!.isRead && isRead <= errorNumRead.errorNum
                            } else {
                                this.isNewWrongRead = false
                            }
                            // The exam list is also reversed in place and stored as a JSON string,
                            // which convert2Entity parses back.
                            examList = JsonUtils.toJson(subject.examList.apply { reverse() })
                            wrongSubjectDbList.add(this)
                        }
                    }
                    insertAll(wrongSubjectDbList)
                }
            }
        }
    }

    private fun toWrongSubjects(list: List<WrongSubjectDb>?): List<WrongSubject>? {
        return list?.let {
            ArrayList<WrongSubject>().apply {
                for (wrongSubject in list) {
                    convert2Entity(wrongSubject)?.let {
                        this.add(it)
                    }
                }
            }
        }
    }

    /**
     * Changes only a row for this subject whose flag is still false; returns true when such a row
     * was updated, false for an empty name or when no unread row exists.
     */
    @Synchronized
    fun markNewWrongRead(subject: String): Boolean {
        return if (!subject.isNullOrEmpty()) {
            StudentDataBase.getInstance().wrongSubjectDbDao.getBySubjectAndIsNewWrongRead(subject, false)?.run {
                isNewWrongRead = true
                StudentDataBase.getInstance().wrongSubjectDbDao.update(this)
                true
            } ?: false
        } else {
            false
        }
    }

    /**
     * Null input gives null; an empty or null examList column becomes a null list, and a null
     * noReview or isNewWrongRead leaves that field unset.
     */
    private fun convert2Entity(wrongSubjectDb: WrongSubjectDb?): WrongSubject? {
        return wrongSubjectDb?.let {
            WrongSubject().apply {
                subject = wrongSubjectDb.subject
                wrongSubjectDb.noReview?.let { noReview = it.toInt() }
                rank = wrongSubjectDb.rank
                wrongSubjectDb.isNewWrongRead?.let { setIsNewWrongRead(it) }
                examList = if (wrongSubjectDb.examList.isNullOrEmpty()) null else JsonUtils.fromJson(
                    wrongSubjectDb.examList,
                    object : TypeToken<MutableList<WrongSubject.WrongExam?>?>() {}.type
                )
            }
        }
    }

    @Synchronized
    fun updateNoReview(subjectName: String, optIsIncr: Int) {
        StudentDataBase.getInstance().wrongSubjectDbDao.apply {
            synchronized(this) {
                // A missing subject row changes nothing; a null noReview makes the !! below throw.
                getBySubject(subjectName)?.apply {
                    //optIsIncr 大于 0 时未复习数减一，否则加一
                    noReview = if (optIsIncr > 0) noReview!!.toInt() - 1 else noReview!!.toInt() + 1
                    update(this)
                }
            }
        }
    }

    /**
     * Returns null when no row matches; semesters are loaded only for a found subject.
     */
    @Synchronized
    fun getWrongSubject(subjectName: String): WrongSubject? {
        return convert2Entity(
            StudentDataBase.getInstance().wrongSubjectDbDao.getBySubject(
                subjectName
            )
        )?.apply {
            semesterList = WrongSemesterImpl.getBySubject(
                subjectName
            )
        }
    }

    /**
     * Holds one old subject's total wrong count and read flag during a save.
     */
    private class ErrorNumRead internal constructor(var errorNum: Int = 0, isRead: Boolean = false) {
        var isRead: Boolean = false

        init {
            this.isRead = isRead
        }
    }
}
