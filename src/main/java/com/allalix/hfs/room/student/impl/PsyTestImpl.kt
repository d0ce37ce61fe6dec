/*
 * Stores psychology test rows in the student database, looked up by their no field. saveTests adds
 * only rows whose no is not already stored, and updateData rewrites the data column of an existing
 * row.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.PsychologyTestDb
import com.allalix.hfs.room.utils.GreenDaoUtils

object PsyTestImpl {
    @Synchronized
    fun init() {

    }

    @Synchronized
    fun getAll(): List<PsychologyTestDb>? {
        return StudentDataBase.getInstance().psychologyTestDbDao.getAllTests()
    }

    @Synchronized
    fun saveTests(records: List<PsychologyTestDb>?) {
        // Existence is checked against the database before any insert, so two rows in one batch
        // with the same new no are both inserted; if every row already exists, an empty list goes
        // to insertTests.
        if (records.isNullOrEmpty()) return
        records?.let {
            val arrayList = ArrayList<PsychologyTestDb>()
            it.forEach {
                val exists = StudentDataBase.getInstance().psychologyTestDbDao.countByNo(it.no) > 0
                if (!exists) {
                    arrayList.add(it)
                }
            }
            StudentDataBase.getInstance().psychologyTestDbDao.insertTests(arrayList)
        }
    }

    /**
     * Nothing happens for null or empty inputs, or when no row has that no; otherwise only the
     * first match gets datas, serialised to JSON through GreenDaoUtils.
     */
    @Synchronized
    fun updateData(datas: List<String>?, no: String?) {
        if (datas != null && !no.isNullOrEmpty() && !datas.isEmpty()) {
            val record = StudentDataBase.getInstance().psychologyTestDbDao.getTestsByNo(no)
            if (!record.isNullOrEmpty()) {
                record[0].data = GreenDaoUtils.toJson(datas)
                StudentDataBase.getInstance().psychologyTestDbDao.updateTestRecord(record[0])
            }
        }
    }

    @Synchronized
    fun getTest(no: String?): PsychologyTestDb? {
        if (no.isNullOrEmpty()) {
            return null
        }
        val record = StudentDataBase.getInstance().psychologyTestDbDao.getTestsByNo(no)
        return if (record.isNullOrEmpty()) null else record[0]
    }

    @Synchronized
    fun clearAll() {
        StudentDataBase.getInstance().psychologyTestDbDao.deleteAllTests()
    }
}
