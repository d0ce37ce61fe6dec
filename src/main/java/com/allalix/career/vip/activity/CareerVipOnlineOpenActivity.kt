/*
 * Opens the online VIP purchase page; the work is done by CareerOpenVipOnlineFragment, placed in
 * the page container.
 */
package com.allalix.career.vip.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.vip.fragment.CareerOpenVipOnlineFragment

/**
 * Buys the career VIP online: goods, province, pay type (CareerOpenVipOnlineFragment).
 */
@Route(path = "/career/vip/activity/CareerVipOnlineOpenActivity")
class CareerVipOnlineOpenActivity : SimpleQueryActivity() {

    companion object {
        fun start(context: Context?) {
            // Without a context the call does nothing.
            context ?: return
            context.startActivity(Intent(context, CareerVipOnlineOpenActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("开通生涯VIP")
        useContainer()
        // Unlike CareerVipActivity, the fragment is shown at once, without waiting for the career
        // account to load.
        showFragment(CareerOpenVipOnlineFragment())
    }
}
