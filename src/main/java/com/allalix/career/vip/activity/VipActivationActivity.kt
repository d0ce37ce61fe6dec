/*
 * Runs code activation in two steps on one page. The first query button sends the trimmed code to
 * VipActivationPresenter. A valid, unused code shows the role it opens and starts a province load;
 * that answer adds province and year choices, a school input and a new button. The new button
 * sends the province id, year, code and school to the presenter. A successful answer posts
 * RefreshCareerVipEvent, returns RESULT_OK and closes the page.
 */
package com.allalix.career.vip.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.allalix.career.vip.contract.ProvinceSelectionView
import com.allalix.career.vip.contract.VipActivationView
import com.allalix.career.vip.presenter.ProvinceSelectionPresenter
import com.allalix.career.vip.presenter.VipActivationPresenter
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.vip.entity.CodeVerificationRole
import com.allalix.yxrequest.career.vip.entity.Province
import com.allalix.yxrequest.career.vip.entity.Provinces
import com.allalix.yxrequest.career.vip.entity.RefreshCareerVipEvent
import com.allalix.yxrequest.career.vip.entity.VipEndTime
import com.allalix.yxrequest.career.vip.request.PayCareerVipByCodeVerificationReq
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * Opens the career VIP with an activation code: the code is checked first, then the gaokao
 * province and year are chosen and the VIP is opened with the code.
 */
class VipActivationActivity : SimpleQueryActivity(), VipActivationView, ProvinceSelectionView {

    companion object {
        fun start(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, VipActivationActivity::class.java))
        }
    }

    private lateinit var presenter: VipActivationPresenter
    private lateinit var codeEt: EditText
    private lateinit var schoolEt: EditText
    /**
     * Stays null until a province row is chosen, and activation is refused while it is null.
     */
    private var province: Province? = null
    /**
     * Preset to the current calendar year, which is the first of the year choices, so the value is
     * valid even if the user never picks a year.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("激活生涯VIP")
        presenter = VipActivationPresenter(this)
        codeEt = addInput("请输入激活码", false)
        setQueryButton("验证激活码") {
            val code = codeEt.text.toString().trim()
            // Empty input is caught here and never reaches the server.
            if (code.isEmpty()) showToast("请输入激活码") else presenter.verifyActivationCode(code)
        }
    }

    override fun showCodeVerification(result: YxHttpResult<CodeVerificationRole>) {
        hideLoading()
        val role = result.data
        // An answer without data counts as an invalid code, and the server message is shown when
        // there is one.
        if (!result.haveData() || role == null) {
            showToast(result.msg ?: "激活码无效")
            return
        }
        // An already activated code stops the flow before provinces are loaded.
        if (role.is_activation) {
            showToast("该激活码已被使用")
            return
        }
        showTip("激活码可开通：${role.role_name}")
        // This activity is the view, so the provinces come back to showProvinces. The presenter is
        // created only when it is needed.
        ProvinceSelectionPresenter(this).loadProvinces()
    }

    override fun showProvinces(result: YxHttpResult<Provinces>) {
        val provinces = result.data?.provinces ?: emptyList()
        // With no provinces, the second step is not built, and the page keeps only the verify
        // button.
        if (provinces.isEmpty()) {
            showToast(result.msg ?: "获取省份失败")
            return
        }
        // The current year and the next two; in year Y the list is Y, Y+1, Y+2.
        val years = (0..2).map { Calendar.getInstance().get(Calendar.YEAR) + it }
        addChoice("高考省份", provinces.map { it.name }) { index, _ -> province = provinces[index] }
        addChoice("高考年份", years) { _, y -> year = y }
        schoolEt = addInput("请输入就读高中", false)
        setQueryButton("立即激活") {
            // Without a province the button only shows a toast, and the return ends the click
            // handler.
            val chosen = province ?: return@setQueryButton showToast("请选择高考省份")
            showLoading()
            // The code is read again from the input rather than kept from verification, and both
            // texts are trimmed.
            presenter.payByVipCode(PayCareerVipByCodeVerificationReq(chosen.id, year,
                    codeEt.text.toString().trim(), schoolEt.text.toString().trim()))
        }
    }

    override fun showVipEndTime(result: YxHttpResult<VipEndTime>) {
        hideLoading()
        // Success is judged by data in the answer. The loading indicator shown before the request
        // is hidden first in either case.
        if (result.haveData()) {
            showToast("激活成功")
            EventBus.getDefault().post(RefreshCareerVipEvent())
            setResult(RESULT_OK)
            finish()
        } else {
            showToast(result.msg ?: "激活失败")
        }
    }
}
