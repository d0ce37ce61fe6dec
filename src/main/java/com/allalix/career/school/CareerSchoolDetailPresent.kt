/*
 * Declares loading a detail by xtId, loading its play info, and posting watch time.
 */
package com.allalix.career.school

import com.allalix.yxrequest.career.school.request.WatchTime

interface CareerSchoolDetailPresent {

    fun loadDetail(xtId: String)

    fun loadPlayInfo(playId: Int)

    fun postWatchTime(watchTime: WatchTime)
}
