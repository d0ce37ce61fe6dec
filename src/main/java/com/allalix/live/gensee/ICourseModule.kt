package com.allalix.live.gensee

import com.allalix.hfs.base.BaseFragment

/**
 * The live-course part as other modules see it (bound in courseModule).
 */
interface ICourseModule {

    /** The live course home: course packs by grade and version. */
    fun createLiveFragment(): BaseFragment
}
