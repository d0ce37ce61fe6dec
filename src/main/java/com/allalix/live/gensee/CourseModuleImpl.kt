/*
 * Each call returns a new LiveFragment1, which the caller adds and hosts itself.
 */
package com.allalix.live.gensee

import com.allalix.hfs.base.BaseFragment
import com.allalix.live.gensee.fragment.LiveFragment1

/**
 * Live-course module bound to ICourseModule.
 */
class CourseModule : ICourseModule {

    override fun createLiveFragment(): BaseFragment = LiveFragment1()
}
