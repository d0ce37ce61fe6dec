package com.allalix.career.school.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.school.UserCareerInfoTask
import com.allalix.career.school.fragment.VolunteerFillFragment
import com.allalix.hfs.HfsCommonPref
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.users.entity.CareerWxUserInfo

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
        showProgress()
        addDisposable(UserCareerInfoTask().fetchCareerToken().flatMap { result ->
            if (result.haveData()) HfsCommonPref.setCareerToken(result.data?.token)
            UserCareerInfoTask().fetchCareerWxUserInfo()
        }.subscribeWith(object : YxSubscriber<YxHttpResult<CareerWxUserInfo>>() {
            override fun onResult(result: YxHttpResult<CareerWxUserInfo>) {
                dismissProgress()
                if (result.haveData()) HfsCommonPref.setCareerWxUserInfo(result.data)
                showFragment(VolunteerFillFragment.newInstance())
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                dismissProgress()
                showFragment(VolunteerFillFragment.newInstance())
            }
        }))
    }
}
