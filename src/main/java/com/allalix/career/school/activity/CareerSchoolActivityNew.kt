/*
 * Hosts the career hub in a container and shows ShengYaFragment only after withCareerAccount has
 * loaded the career account.
 */
package com.allalix.career.school.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.school.fragment.ShengYaFragment

/**
 * Career hub (生涯规划): the tabs of ShengYaFragment (subject choice guide, career school,
 * colleges and majors, volunteer fill), after the career account is loaded.
 */
@Route(path = "/career/school/activity/CareerSchoolActivityNew")
class CareerSchoolActivityNew : SimpleQueryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("生涯规划")
        // The container must be set up before showFragment can place the fragment.
        useContainer()
        // The fragment is created inside the callback, so nothing is shown until the account is
        // ready.
        withCareerAccount { showFragment(ShengYaFragment()) }
    }
}
