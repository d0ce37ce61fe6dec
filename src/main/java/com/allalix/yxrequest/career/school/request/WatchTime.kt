/*
 * Serializable mutable holder of a playback start time, watched duration, course id, name and
 * length, source platform and video type.
 */
package com.allalix.yxrequest.career.school.request

import java.io.Serializable

class WatchTime : Serializable {
    var startTime: Long? = 0L//	播放器中的播放时间
    var courseId: String? = ""
    var courseName: String? = ""
    var watchTime: Long? = 0L//	课程的播放的时长
    var client: String? = "app"//	来源平台
    var courseTimeLen: Int? = 0
    var videoType: Long? = 2L//	视频类型
}
