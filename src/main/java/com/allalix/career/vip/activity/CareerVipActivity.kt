/*
 * Hosts the VIP panel fragment in the page container once the career account is available.
 */
package com.allalix.career.vip.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.vip.fragment.CareerOpenVipFragment

/**
 * Career VIP (生涯VIP) page: the member panels, open online or activate with a code; the panels follow
 * the career account's role, loaded first.
 */
@Route(path = "/career/vip/activity/CareerVipActivity")
class CareerVipActivity : SimpleQueryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("生涯VIP")
        useContainer()
        // The fragment is created inside the callback, so nothing is shown until withCareerAccount
        // invokes it.
        withCareerAccount { showFragment(CareerOpenVipFragment()) }
    }
}
