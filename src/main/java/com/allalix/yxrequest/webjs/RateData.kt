/*
 * Carries one rate record as a serializable value holder, every field defaulted.
 */
package com.allalix.yxrequest.webjs

import java.io.Serializable

/**
 * Only extra may be null; type is a Float, not an Int.
 */
data class RateData(
    var _id:String="",
    var _schemaid:Int=0,
    var content:String="",
    var ctime:String="",
    var extra: Extra? = null,
    var frequency:Int=0,
    var imageUrl:String="",
    var link:String="",
    var parent:String="",
    var priority:Int=0,
    var startTime:String="",
    var status:Int=0,
    var title:String="",
    var type:Float=0F
):Serializable
