/*
 * Caches English follow-read evaluation results in the student database, keyed by id, converting
 * between EnglishFollowReadAudioResult and its Room entity EnglishFollowReadAudioResultDb. save
 * builds the entity inline and hands it to insertResult. getById reads one row back through
 * toModel.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.EnglishFollowReadAudioResultDb
import com.allalix.yxrequest.tikuApi.entity.EnglishFollowReadAudioResult

/**
 * 英语评测本地缓存数据
 */
object EnglishFollowReadAudioResultImpl {
    @Synchronized
    fun getById(id: Long): EnglishFollowReadAudioResult? {
        val fileDb = StudentDataBase.getInstance().englishFollowReadAudioResultDao.getResultById(id)
        return if (fileDb != null) toModel(fileDb) else null
    }

    @Synchronized
    fun save(result: EnglishFollowReadAudioResult?) {
        // A null result is skipped without touching the database.
        if (result != null) {
            StudentDataBase.getInstance().englishFollowReadAudioResultDao
                    .insertResult(
                            EnglishFollowReadAudioResultDb(
                                    id = result.id,
                                    winRate = result.winRate,
                                    overall = result.overall,
                                    pronunciation = result.pronunciation,
                                    type = result.type
                            )
                    )
        }
    }

    private fun toModel(db: EnglishFollowReadAudioResultDb?): EnglishFollowReadAudioResult? {
        var result: EnglishFollowReadAudioResult? = null
        if (db != null) {
            result = EnglishFollowReadAudioResult()
            // Nullable columns are copied only when set, so a null keeps the model's constructed
            // default. type is copied as is, null included.
            db.id?.let { result.id = it.toLong() }
            db.winRate?.let { result.winRate = it.toFloat() }
            db.overall?.let { result.overall = it.toInt() }
            db.pronunciation?.let { result.pronunciation = it.toInt() }
            result.type = db.type
        }
        return result
    }
}
