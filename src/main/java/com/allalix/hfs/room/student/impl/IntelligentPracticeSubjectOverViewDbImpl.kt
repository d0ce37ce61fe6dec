/*
 * Caches per-subject intelligent-practice overviews in the student database, converting between
 * SubjectOverView and IntelligentPracticeSubjectOverViewDb one item at a time through toView and
 * toDb. save only inserts and never deletes. clear is the separate call that empties the table
 * through deleteAllOverViews. getAll and save hold both this object's monitor and the DAO's, while
 * clear holds only this object's monitor.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.IntelligentPracticeSubjectOverViewDb
import com.allalix.yxrequest.raise.entity.IntelligentSubjectOverView.SubjectOverView

object IntelligentPracticeSubjectOverViewDbImpl {
    /**
     * 清除缓存数据。
     */
    @Synchronized
    fun clear() {
        // Removes every stored overview. A later getAll then yields null, because an empty table
        // converts to null in toViews.
        StudentDataBase.getInstance().intelligentPracticeSubjectOverViewDao.deleteAllOverViews()
    }

    @Synchronized
    fun getAll(): List<SubjectOverView>? {
        synchronized(StudentDataBase.getInstance().intelligentPracticeSubjectOverViewDao) {
            val allDb =
                    StudentDataBase.getInstance().intelligentPracticeSubjectOverViewDao.getAllOverViews()

            return if (allDb != null) {
                toViews(allDb)
            } else {
                null
            }
        }
    }

    @Synchronized
    fun save(list: List<SubjectOverView>?) {
        synchronized(StudentDataBase.getInstance().intelligentPracticeSubjectOverViewDao) {
            // A null or empty list gives a null result from toDbs, and nothing is inserted.
            val allDb = toDbs(list)

            if (allDb != null) {
                StudentDataBase.getInstance().intelligentPracticeSubjectOverViewDao.insertOverViews(allDb)
            }
        }
    }

    private fun toViews(
            list: List<IntelligentPracticeSubjectOverViewDb>?
    ): List<SubjectOverView>? {
        if (list.isNullOrEmpty()) return null

        val views = mutableListOf<SubjectOverView>()
        list.forEach {
            // toView returns null only for a null row, so such entries are dropped instead of
            // being added as nulls.
            toView(it)?.let { view ->
                views.add(view)
            }
        }

        return views
    }

    private fun toView(
            overViewDb: IntelligentPracticeSubjectOverViewDb?
    ): SubjectOverView? {
        if (overViewDb != null) {
            val subjectOverView = SubjectOverView()
            // The entity field weakKnowledgeSize feeds the model field weakKnowledgePointSize,
            // converted with toInt.
            overViewDb.weakKnowledgePointScore?.let {
                subjectOverView.weakKnowledgePointScore = it.toFloat()
            }
            overViewDb.weakKnowledgeSize?.let {
                subjectOverView.weakKnowledgePointSize = it.toInt()
            }
            overViewDb.tryLeft?.let {
                subjectOverView.tryLeft = it.toInt()
            }
            // isJoined is assigned without conversion and, like the numeric columns, only when not
            // null. The two practice ids below are copied as is, null included.
            overViewDb.isJoined?.let {
                subjectOverView.isJoined = it
            }

            subjectOverView.latestUnfinishedPracticeId = overViewDb.latestUnfinishedPracticeId
            subjectOverView.latestFinishedPracticeId = overViewDb.latestFinishedPracticeId

            overViewDb.planMemberNum?.let {
                subjectOverView.planMemberNum = it.toInt()
            }
            overViewDb.subject?.let {
                subjectOverView.subject = it.toInt()
            }

            return subjectOverView
        }
        return null
    }

    private fun toDbs(list: List<SubjectOverView>?): List<IntelligentPracticeSubjectOverViewDb>? {
        if (list.isNullOrEmpty()) return null

        val dbs = mutableListOf<IntelligentPracticeSubjectOverViewDb>()

        list.forEach {
            toDb(it)?.let { db ->
                dbs.add(db)
            }
        }

        return dbs
    }

    private fun toDb(item: SubjectOverView?): IntelligentPracticeSubjectOverViewDb? {
        // weakKnowledgePointSize is written back into weakKnowledgeSize, mirroring the mapping in
        // toView, so a save followed by getAll keeps these values aligned.
        return if (item != null) {
            val db = IntelligentPracticeSubjectOverViewDb(
                    subject = item.subject,
                    tryLeft = item.tryLeft,
                    planMemberNum = item.planMemberNum,
                    isJoined = item.isJoined,
                    latestUnfinishedPracticeId = item.latestUnfinishedPracticeId,
                    latestFinishedPracticeId = item.latestFinishedPracticeId,
                    weakKnowledgeSize = item.weakKnowledgePointSize,
                    weakKnowledgePointScore = item.weakKnowledgePointScore
            )

            db
        } else {
            null
        }
    }
}
