/*
 * Converts semester summary records between WrongSemester and the stored WrongSemesterDb row, and
 * keeps per-subject semester counts in the DAO from StudentDataBase.getInstance(). Stored rows are
 * read back through toSemesters. Writes go through replaceSemesters, which also sums wrongNum for
 * the caller, and through updateReviewNum, which WrongDetailImpl.updateMaster calls while it holds
 * its own locks. replaceSemesters and updateReviewNum take this object's monitor and then the
 * semester DAO's monitor.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.WrongSemesterDb
import com.allalix.yxrequest.wrongItems.entity.WrongSemester

object WrongSemesterImpl{

    /**
     * A null input gives null. subject is not copied back. reviewNum and wrongNum are converted
     * with toInt only when the column is non-null; otherwise the WrongSemester() default stays.
     */
    private fun toSemesters(wrongSemesterDbs: List<WrongSemesterDb>?): MutableList<WrongSemester>? {
        var list: ArrayList<WrongSemester>? = null
        if (wrongSemesterDbs != null) {
            list = ArrayList()
            val iterator = wrongSemesterDbs.iterator()

            while (iterator.hasNext()) {
                val wrongSemesterDb = iterator.next()
                val wrongSemester = WrongSemester()
                wrongSemester.name = wrongSemesterDb.name
                wrongSemesterDb.reviewNum?.let {
                    wrongSemester.reviewNum = it.toInt()
                }

                wrongSemesterDb.wrongNum?.let {
                    wrongSemester.wrongNum = it.toInt()
                }

                list.add(wrongSemester)
            }
        }

        return list
    }

    @Synchronized
    fun onInit(){

    }

    @Synchronized
    fun clear(){
        StudentDataBase.getInstance().wrongSemesterDbDao.deleteAll()
    }

    /**
     * Builds the same rows as the loop in replaceSemesters, without touching the DAO or summing
     * totals.
     */
    fun toEntities(subject: String, semesters: List<WrongSemester>): List<WrongSemesterDb> {
        val list: MutableList<WrongSemesterDb> = ArrayList()
        for (wd in semesters) {
            val wrongSemesterDb = WrongSemesterDb()
            wrongSemesterDb.subject = subject
            wrongSemesterDb.name = wd.name
            wrongSemesterDb.reviewNum = wd.reviewNum
            wrongSemesterDb.wrongNum = wd.wrongNum
            list.add(wrongSemesterDb)
        }
        return list
    }

    /**
     * @param subject
     */
    @Synchronized
    fun getBySubject(subject: String): MutableList<WrongSemester>? {
        return toSemesters(StudentDataBase.getInstance().wrongSemesterDbDao.getBySubject(subject))
    }

    /**
     *
     * @param semesterName 学期名
     * @param subjectName
     */
    @Synchronized
    fun updateReviewNum(semesterName: String,subjectName: String,master: Int) {
        synchronized(StudentDataBase.getInstance().wrongSemesterDbDao) {
            StudentDataBase.getInstance().wrongSemesterDbDao.getBySubjectAndName(subjectName, semesterName)?.apply {
                // Adds 1 when master is above 0 and subtracts 1 otherwise: reviewNum 3 becomes 4
                // for master 1 and 2 for master 0. There is no floor, so 0 with master 0 gives -1,
                // and a null reviewNum throws at the !!.
                this.reviewNum = if (master > 0) this.reviewNum!!.plus(1) else this.reviewNum!!.minus(1)
                StudentDataBase.getInstance().wrongSemesterDbDao.update(this)
            }
        }
    }

    /**
     *
     * @param subject
     * @param wrongSemesters 数据
     */
    @Synchronized
    fun replaceSemesters(subject: String, wrongSemesters: List<WrongSemester>?): Int {
        // Holds the sum of wrongNum over the given semesters: semesters with 3 and 5 give 8. A
        // null list inserts nothing and returns 0. No stored rows are deleted first, so how
        // existing rows of the subject are treated rests on insertAll.
        var wrongTotal = 0
        synchronized(StudentDataBase.getInstance().wrongSemesterDbDao) {
            if (wrongSemesters != null) {
                val wrongSemesterDbs = ArrayList<WrongSemesterDb>()
                for (wd in wrongSemesters) {
                    val wrongSemesterDb = WrongSemesterDb()
                    wrongSemesterDb.subject = subject
                    wrongSemesterDb.name = wd.name
                    wrongSemesterDb.reviewNum = wd.reviewNum
                    wrongSemesterDb.wrongNum = wd.wrongNum
                    wrongSemesterDbs.add(wrongSemesterDb)
                    wrongTotal += wd.wrongNum
                }
                // An IllegalStateException from insertAll is dropped and the total is still
                // returned, so the result does not show whether the rows were saved.
                try{
                    StudentDataBase.getInstance().wrongSemesterDbDao.insertAll(wrongSemesterDbs)
                }catch (e:IllegalStateException){
                }
            }
        }
        return wrongTotal
    }
}
