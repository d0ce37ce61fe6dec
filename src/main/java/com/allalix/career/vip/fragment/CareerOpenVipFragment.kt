/*
 * Shows the user's VIP status and routes to the jurisdiction, activation-code and online-purchase
 * screens. onCreateView inflates the layout, then initView runs from onActivityCreated once the
 * synthetic views exist. The stored career VIP level is read only at that point, so labels and
 * panels reflect that single reading.
 */
package com.allalix.career.vip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allalix.career.CareerClickUtil
import com.allalix.career.R
import com.allalix.career.vip.activity.CareerVipActivity
import com.allalix.career.vip.activity.CareerVipJurisdictionActivity
import com.allalix.career.vip.activity.CareerVipOnlineOpenActivity
import com.allalix.career.vip.activity.VipActivationActivity
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BaseFragment
import com.allalix.utils.extensions.onClick
import kotlinx.android.synthetic.main.fragment_career_vip_open.*

/**
 * 会员开通
 */
class CareerOpenVipFragment : BaseFragment() {

    private fun initView() {
        // Levels above 2 count as already opened: for example, level 3 shows the renewal label and
        // the respected-member panel, while level 2 shows online opening and the normal panel.
        val isHasKaiTong = HfsCommonPref.getCareerVipLevel() > 2
        tvKaiTong.text = if (isHasKaiTong) "续费会员" else "在线开通"
        ivNoKaiTong.visibility = if (isHasKaiTong) View.GONE else View.VISIBLE
        if (isHasKaiTong) {
            normalVipRl.visibility = View.GONE
            respectVipRl.visibility = View.VISIBLE
        } else {
            normalVipRl.visibility = View.VISIBLE
            respectVipRl.visibility = View.GONE
        }
        rlLookSupremeVipDetail.onClick {
            CareerVipJurisdictionActivity.start(getHostContext())
        }

        tvJiHuo.onClick {
            // Requires the host activity to be a CareerVipActivity.
            VipActivationActivity.start(activity as CareerVipActivity)
        }
        tvKaiTong.onClick {
            activity?.run {
                // Online opening starts only when checkCareerAccess returns true; activity?.run
                // skips the tap entirely if the fragment is detached.
                if (CareerClickUtil.checkCareerAccess(this, false, false)) {
                    CareerVipOnlineOpenActivity.start(this)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_career_vip_open, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
