/*
 * Caches the goods a coupon applies to as RedPacketGoodDb rows tagged with the coupon id, and
 * reads them back as Coupons.Good. saveGoods inserts while holding both this object's monitor and
 * the DAO's monitor. getGoods merges the results of two DAO queries and converts them through
 * toGoods.
 */
package com.allalix.hfs.room.student.impl

import com.allalix.hfs.room.student.StudentDataBase
import com.allalix.hfs.room.student.entities.RedPacketGoodDb
import com.allalix.yxrequest.payments.entity.Coupons

object RedPacketGoodImpl {
    @Synchronized
    fun init() {

    }

    /**
     * Rows are only added, with no delete first, so existing goods of the same coupon stay; a null
     * or empty list inserts nothing.
     */
    @Synchronized
    fun saveGoods(couponId: String, goods: List<Coupons.Good>?) {
        synchronized(StudentDataBase.getInstance().redPacketGoodDbDao) {
            goods?.run {
                toDbList(couponId, this)?.also {
                    StudentDataBase.getInstance().redPacketGoodDbDao.insertGoods(it)
                }
            }
        }
    }

    /**
     * Combines rows from a query given 1 and userAuthId with rows from a query given 2, userAuthId
     * and goodNo. The second result is appended only when the first is non-null, so a null first
     * result gives null overall, and an empty merged list also gives null.
     */
    @Synchronized
    fun getGoods(userAuthId: Int, goodNo: String): List<Coupons.Good>? {
        val goodsDbByNo = StudentDataBase.getInstance().redPacketGoodDbDao.getGoodsByLimitationAndType(1, userAuthId)?.toMutableList()
        val goodsDbByCouponId = StudentDataBase.getInstance().redPacketGoodDbDao.getGoodsByLimitationTypeAndNo(2, userAuthId, goodNo)
        if(goodsDbByNo!=null&&goodsDbByCouponId!=null&&goodsDbByCouponId.isNotEmpty()){
            goodsDbByNo.addAll(goodsDbByCouponId)
        }
        return toGoods(goodsDbByNo)
    }

    @Synchronized
    fun clearAll() {
        StudentDataBase.getInstance().redPacketGoodDbDao.deleteAllGoods()
    }

    private fun toDbList(couponId: String, goods: List<Coupons.Good>?): List<RedPacketGoodDb>? {
        return if (!goods.isNullOrEmpty()) {
            val list = ArrayList<RedPacketGoodDb>()
            goods.forEach {
                toDb(couponId, it)?.also { db ->
                    list.add(db)
                }
            }
            list
        } else {
            null
        }
    }

    private fun toDb(couponId: String, good: Coupons.Good?): RedPacketGoodDb? {
        if (good != null) {
            val db = RedPacketGoodDb()
            db.couponId = couponId
            db.limitation = good.limitation
            db.goodType = good.goodType
            db.goodNo = good.goodNo
            db.goodName = good.goodName
            return db
        }
        return null
    }

    private fun toGoods(goodsDb: List<RedPacketGoodDb>?): List<Coupons.Good>? {
        return if (!goodsDb.isNullOrEmpty()) {
            val list = ArrayList<Coupons.Good>()
            goodsDb.forEach {
                toGood(it)?.also { good ->
                    list.add(good)
                }
            }
            list
        } else {
            null
        }
    }

    /**
     * toDb writes limitation, but it is not copied back here; goodType is converted with toInt
     * only when it is non-null.
     */
    private fun toGood(goodDb: RedPacketGoodDb?): Coupons.Good? {
        if (goodDb != null) {
            val good = Coupons.Good()
            good.couponId = goodDb.couponId
            goodDb.goodType?.let {
                good.goodType = it.toInt()
            }
            good.goodNo = goodDb.goodNo
            good.goodName = goodDb.goodName

            return good
        }
        return null
    }
}
