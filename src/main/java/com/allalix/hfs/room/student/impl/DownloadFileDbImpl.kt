/*
 * Maps download records between the network-side DownloadFile model and the Room DownloadFileDb
 * entity, reading and writing them through the student database's downloadFileDao. Writes go
 * through saveOrUpdate. It looks a record up by id and either copies the fields onto the stored
 * row or inserts a new row built by toDb. Reads go through getById, getAll and getAllCached, which
 * pass rows through toModel and drop any that convert to null. Every public method is
 * @Synchronized on this object, so the lookup-then-write in saveOrUpdate cannot interleave with
 * another public call of this object.
 */
package com.allalix.hfs.room.student.impl

import android.text.TextUtils
import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.DownloadFileDb
import com.allalix.yxrequest.exam.entity.DownloadFile

object DownloadFileDbImpl {
    /**
     * 插入或者更新
     */
    @Synchronized
    fun saveOrUpdate(info: DownloadFile?) {
        // A null record is ignored and nothing is written.
        if (info != null) {
            info.id.let {
                val list = StudentDataBase.getInstance().downloadFileDao.getFileById(it)
                // When several rows share the id, only the first one is updated. The id is never
                // overwritten, so the row keeps its key.
                if (list != null && list.isNotEmpty()) {
                    val fileDb = list[0]
                    fileDb.name = info.name
                    fileDb.size = info.size
                    fileDb.attribute = info.attribute
                    fileDb.url = info.url
                    fileDb.status = info.status
                    fileDb.currentSize = info.currentSize
                    fileDb.totalSize = info.totalSize
                    fileDb.localPath = info.localPath
                    fileDb.lastModifyTime = info.lastModifyTime
                    StudentDataBase.getInstance().downloadFileDao
                            .updateFile(fileDb)
                } else {
                    // toDb returns null only for null input, which the check above already
                    // excludes, so the insert always receives a built entity.
                    StudentDataBase.getInstance().downloadFileDao
                            .insertFile(toDb(info) ?: throw NullPointerException())
                }
            }
        }
    }

    @Synchronized
    fun getAll(): List<DownloadFile> {
        val ret = mutableListOf<DownloadFile>()
        val res = StudentDataBase.getInstance().downloadFileDao.getFilesWithStatus2()
        // A null query result yields an empty list, not null.
        res?.forEach {
            val toModel = toModel(it)
            if (toModel != null) {
                ret.add(toModel)
            }
        }
        return ret
    }

    private fun toDb(file: DownloadFile?): DownloadFileDb? {
        var db: DownloadFileDb? = null
        if (file != null) {
            db = DownloadFileDb(
                    id = file.id,
                    name = file.name,
                    size = file.size,
                    attribute = file.attribute,
                    url = file.url,
                    status = file.status,
                    currentSize = file.currentSize,
                    totalSize = file.totalSize,
                    localPath = file.localPath,
                    lastModifyTime = file.lastModifyTime
            )
        }
        return db
    }

    @Synchronized
    fun getById(id: String): DownloadFile? {
        synchronized(StudentDataBase.getInstance().downloadFileDao) {
            // An empty id returns null without querying the database. This method also holds the
            // DAO's monitor in addition to this object's.
            if (!TextUtils.isEmpty(id)) {
                val res = StudentDataBase.getInstance().downloadFileDao.getFileById(id)
                return if (!res.isNullOrEmpty()) toModel(res[0]) else null
            }
            return null
        }
    }

    @Synchronized
    fun getAllCached(): MutableList<DownloadFile>? {
        val ret = mutableListOf<DownloadFile>()
        val res = StudentDataBase.getInstance().downloadFileDao.getFilesWithStatus8()
        res?.forEach {
            val toModel = toModel(it)
            if (toModel != null) {
                ret.add(toModel)
            }
        }
        return ret
    }

    private fun toModel(db: DownloadFileDb?): DownloadFile? {
        var downloadFile: DownloadFile? = null
        if (db != null) {
            downloadFile = DownloadFile()
            downloadFile.id = db.id
            downloadFile.name = db.name
            downloadFile.url = db.url
            downloadFile.localPath = db.localPath
            // Each nullable column is converted only when present. A null leaves the value the new
            // DownloadFile was constructed with.
            db.size?.let {
                downloadFile.size = it.toLong()
            }
            db.attribute?.let {
                downloadFile.attribute = it.toInt()
            }
            db.status?.let {
                downloadFile.status = it.toInt()
            }
            db.currentSize?.let {
                downloadFile.currentSize = it.toLong()
            }
            db.totalSize?.let {
                downloadFile.totalSize = it.toLong()
            }
            db.lastModifyTime?.let {
                downloadFile.lastModifyTime = it.toLong()
            }
        }
        return downloadFile
    }
}
