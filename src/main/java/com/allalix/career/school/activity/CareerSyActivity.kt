/*
 * Hosts the volunteer fill tools in a container and shows VolunteerFillFragment only after the
 * career account has loaded.
 */
package com.allalix.career.school.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.school.fragment.VolunteerFillFragment

/**
 * 升学 (volunteer fill) tools: batch lines, score/rank, 冲稳保, intelligent and simulated fill.
 * Like the career hub, it first fetches the career token and the career account (gaokao province,
 * career VIP) the tools check.
 */
@Route(path = "/career/school/activity/CareerSyActivity")
class CareerSyActivity : SimpleQueryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("志愿填报")
        useContainer()
        // The fragment is created inside the callback, so no tool is reachable before the account
        // is available.
        withCareerAccount { showFragment(VolunteerFillFragment.newInstance()) }
    }
}
