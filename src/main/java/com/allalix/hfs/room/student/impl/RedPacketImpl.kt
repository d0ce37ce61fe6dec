/*
 * Keeps a local copy of a list of Coupons in the student database and reads it back by good.
 * saveCoupons replaces the whole store: it empties the packet table and RedPacketGoodImpl's goods,
 * then writes each coupon's goods and its packet row. getCouponsByGood goes the other way, from
 * RedPacketGoodImpl's goods for a subject and good number to packet rows, which it turns back into
 * Coupons. markUsed and markUnused change the use status of a stored row. The writers that lock
 * the packet DAO take this object's monitor first and the DAO's monitor second.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.RedPacketDb
import com.allalix.yxrequest.payments.entity.Coupons

object RedPacketImpl {
    /** The object itself, for Java callers that use `RedPacketImpl.instance`. */
    @JvmField
    val instance: RedPacketImpl = this

    /**
     * Wipes the packet table only and leaves RedPacketGoodImpl's goods alone. An
     * IllegalStateException from the database is swallowed, so a failed wipe passes silently.
     */
    @Synchronized
    fun clearAll() {
        try {
            StudentDataBase.getInstance().redPacketDbDao.deleteAllPackets()
        } catch (e: IllegalStateException) {
            //do nothing.
        }
    }

    /**
     * A null list still clears both tables. An empty list ends the same way, because
     * toRedPacketDbs returns null for it and no insert runs. Goods are written before packets. An
     * IllegalStateException at any step silently skips the rest, and whatever was already deleted
     * or written stays that way.
     */
    @Synchronized
    fun saveCoupons(list: List<Coupons>?) = synchronized(StudentDataBase.getInstance().redPacketDbDao) {
        try {
            clearAll()
            RedPacketGoodImpl.clearAll()
            if (list == null) {
                return@synchronized
            }
            list.forEach {
                RedPacketGoodImpl.saveGoods(it.couponId, it.goods)
            }
            val result = toRedPacketDbs(list)
            result?.let {
                StudentDataBase.getInstance().redPacketDbDao.insertPackets(it)
            }
        } catch (e: IllegalStateException) {
            //do nothing.
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input, and saveCoupons relies on that to
     * skip the insert.
     */
    private fun toRedPacketDbs(list: List<Coupons>?): List<RedPacketDb>? {
        if (null == list || list.isEmpty()) {
            return null
        }
        val result = ArrayList<RedPacketDb>()
        list.forEach {
            val db = toRedPacketDb(it)
            db?.let { result.add(it) }
        }
        return result
    }

    /**
     * Follows the same null-for-empty rule, so getCouponsByGood returns null rather than an empty
     * list when no packet matched.
     */
    private fun convertToCoupons(list: List<RedPacketDb>?): List<Coupons>? {
        if (null == list || list.isEmpty()) {
            return null
        }
        val result = ArrayList<Coupons>()
        list.forEach {
            val coupons = toCoupons(it)
            coupons?.let { result.add(it) }
        }
        return result
    }

    /**
     * Nullable columns are copied only when set and narrowed with toInt or toFloat. A null column
     * leaves the Coupons field at the value Coupons() gives it. Some columns have different field
     * names: type becomes couponType, expireTill becomes expireTime and roleType becomes
     * targetType.
     */
    private fun toCoupons(db: RedPacketDb?): Coupons? {
        if (db == null) {
            return null
        }
        val result = Coupons()
        result.couponId = db.couponId
        db.type?.let { result.couponType = it.toInt() }
        db.goodType?.let {
            result.goodType = it.toInt()
        }
        result.goodNo = db.goodNo
        result.goodName = db.goodName
        db.till?.let { result.till = it }
        result.duration = db.duration
        db.subject?.let { result.subject = it.toInt() }
        db.discountType?.let { result.discountType = it.toInt() }
        db.discountValue?.let { result.discountValue = it.toFloat() }
        db.expireTill?.let { result.expireTime = it }
        db.receiveTime?.let { result.receiveTime = it }
        db.roleType?.let { result.targetType = it.toInt() }
        db.useStatus?.let { result.useStatus = it.toInt() }
        db.restrictType?.let { result.restrictType = it.toInt() }
        db.restrictValue?.let { result.restrictValue = it.toFloat() }
        db.availableStartTime?.let { result.availableStartTime = it }
        return result
    }

    /**
     * Reverses toCoupons using the same renamed pairs. Every field is assigned directly, so null
     * values are copied as well.
     */
    private fun toRedPacketDb(coupons: Coupons?): RedPacketDb? {
        if (coupons == null) {
            return null
        }
        val result = RedPacketDb()
        result.couponId = coupons.couponId
        result.type = coupons.couponType
        result.goodType = coupons.goodType
        result.goodNo = coupons.goodNo
        result.goodName = coupons.goodName
        result.till = coupons.till
        result.duration = coupons.duration
        result.subject = coupons.subject
        result.discountType = coupons.discountType
        result.discountValue = coupons.discountValue
        result.expireTill = coupons.expireTime
        result.receiveTime = coupons.receiveTime
        result.roleType = coupons.targetType
        result.useStatus = coupons.useStatus
        result.restrictType = coupons.restrictType
        result.restrictValue = coupons.restrictValue
        result.availableStartTime = coupons.availableStartTime
        return result
    }

    /**
     * Works in two steps. RedPacketGoodImpl maps the subject and good number to coupon ids, then
     * each id is looked up in the packet table with use status 1 and the current clock, read
     * twice, for the two time arguments. Ids with no matching packet are dropped. This method
     * holds only the object monitor, not the DAO's.
     */
    @Synchronized
    fun getCouponsByGood(subject: Int, goodNo: String): List<Coupons>? {
        val goods = RedPacketGoodImpl.getGoods(subject, goodNo)
        if (goods == null || goods.isEmpty()) {
            return null
        }
        val result = ArrayList<RedPacketDb>()
        goods.forEach {
            // use status 1: unused
            val db = StudentDataBase.getInstance().redPacketDbDao.getAvailablePacket(it.couponId, 1,
                    System.currentTimeMillis(), System.currentTimeMillis())
            db?.let {
                result.add(it)
            }
        }
        return convertToCoupons(result)
    }

    /**
     * Does nothing for a null or empty id, or for an id with no stored packet. Otherwise it reads
     * the row, sets its status to 2 and writes it back while holding the DAO lock.
     */
    @Synchronized
    fun markUsed(couponId: String?) = synchronized(StudentDataBase.getInstance().redPacketDbDao) {
        if (couponId?.isNotEmpty() == true) {
            val db = StudentDataBase.getInstance().redPacketDbDao.getPacketByCouponId(couponId)
            db?.let {
                // use status 2: used
                it.useStatus = 2
                StudentDataBase.getInstance().redPacketDbDao.updatePackets(it)
            }
        }
    }

    /**
     * Works like markUsed but sets status 1, the status that getCouponsByGood queries for. The id
     * here cannot be null.
     */
    @Synchronized
    fun markUnused(couponId: String) = synchronized(StudentDataBase.getInstance().redPacketDbDao) {
        if (couponId.isNotEmpty()) {
            val db = StudentDataBase.getInstance().redPacketDbDao.getPacketByCouponId(couponId)
            db?.let {
                // use status 1: unused
                it.useStatus = 1
                StudentDataBase.getInstance().redPacketDbDao.updatePackets(it)
            }
        }
    }

    /**
     * Does nothing, since every method above writes to the DAO directly and nothing is buffered.
     */
    @Synchronized
    fun flush() {
        //do nothing.
    }
}
