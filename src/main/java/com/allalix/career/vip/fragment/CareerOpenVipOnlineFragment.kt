/*
 * Runs an online membership purchase screen: it lists goods, lets the user pick WeChat (14) or
 * Alipay (111), sends a pay request through the presenter and hands the server's answer to the
 * matching payment SDK. onActivityCreated calls initView, which wires the clicks, defaults the pay
 * type and asks CareerOpenVipPresenter for goods, which come back in showGoodList. That method
 * builds the adapter and a default payReq from the selected good. The pay button completes payReq
 * and submits it, and showPaymentResult either finishes at once or starts the SDK. Success posts
 * RefreshCareerVipEvent and closes the host activity with result code 100.
 */
package com.allalix.career.vip.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.button.YxButton
import com.allalix.career.CareerClickUtil
import com.allalix.career.CareerDialog
import com.allalix.career.R
import com.allalix.career.vip.contract.CareerOpenVipOnlineView
import com.allalix.career.vip.contract.CareerOpenVipView
import com.allalix.career.vip.presenter.CareerOpenVipOnlinePresenter
import com.allalix.career.vip.presenter.CareerOpenVipPresenter
import com.allalix.hfs.Constants
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.api.PayIml
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.membercenter.enums.Good
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.ui.dialog.YxAlertDialog
import com.allalix.utils.CommonUtils
import com.allalix.utils.ToastUtils
import com.allalix.utils.extensions.clicks
import com.allalix.yxrequest.career.vip.entity.RefreshCareerVipEvent
import com.allalix.yxrequest.payments.entity.GoodList
import com.allalix.yxrequest.payments.entity.PaymentsResult
import com.allalix.yxrequest.payments.request.VoSendPayReq
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus

class CareerOpenVipOnlineFragment : BaseFragment(), CareerOpenVipOnlineView, CareerOpenVipView {

    private var goodsAdapter: SyGoodsAdapter? = null

    // 14: WeChat, 111: Alipay
    private var payType: Int by Delegates
            .observable(-1) { _, _, new ->
                requireView().findViewById<CheckBox>(R.id.cbWX).isChecked = new == 14
                // Each assignment re-syncs both check boxes, so 14 checks only WeChat, 111 checks
                // only Alipay, and any other value clears both. The observer calls requireView(),
                // so payType must not be assigned before the view exists.
                requireView().findViewById<CheckBox>(R.id.cbZfb).isChecked = new == 111
            }

    /**
     * Built with this fragment as its view, so submitPayRequest answers arrive in
     * showPaymentResult.
     */
    var presenter: CareerOpenVipOnlinePresenter = CareerOpenVipOnlinePresenter(this)

    /**
     * Built from the selected good in showGoodList. While it is null, tapping the pay button
     * submits nothing.
     */
    private var payReq: VoSendPayReq? = null

    /**
     * Keeps the last non-null data passed to showPaymentResult.
     */
    private var paymentsResult: PaymentsResult? = null

    private fun handleCareerClick() {
        // Does nothing once the fragment is detached, because activity is then null.
        activity?.run { CareerClickUtil.checkBatchAddress(this, true) }
    }

    private fun initView() {
        requireView().findViewById<RelativeLayout>(R.id.rlWX).clicks {
            payType = 14
        }
        requireView().findViewById<RelativeLayout>(R.id.rlZfb).clicks {
            payType = 111
        }
        requireView().findViewById<YxButton>(R.id.payTv).clicks {
            val province = HfsCommonPref.getProvince()
            // Without a province the payment is blocked, and the dialog offers the same setting
            // flow as the province row.
            if (province.isNullOrEmpty()) {
                activity?.run {
                    CareerDialog.showDialog(this,
                            { handleCareerClick() },
                            content = "很抱歉，您的高考所在省暂未设置，点击 \"立即设置\" 按钮方可进入设置")
                }
                return@clicks
            }
            // payThrough is taken from payType at tap time, so the latest WeChat/Alipay choice is
            // sent even after the good changed.
            payReq?.let { req ->
                req.payThrough = payType
                presenter.submitPayRequest(req)
            }
        }
        requireView().findViewById<TextView>(R.id.tvProvince).text = HfsCommonPref.getProvince()

        // The goods arrive asynchronously in showGoodList, so payReq stays null until then.
        CareerOpenVipPresenter(this).loadVipGoods()

        requireView().findViewById<LinearLayout>(R.id.llProvince).clicks {
            handleCareerClick()
        }
        // Set last, once every view is bound. The observer then checks cbWX as the default.
        payType = 14
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here rather than in onCreateView because initView needs requireView(), which only
        // works after onCreateView has returned the inflated layout.
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_career_vip_open_online, container, false)

    }

    override fun showPaymentResult(result: YxHttpResult<PaymentsResult>) {
        val data = result.data
        if (data != null) {
            paymentsResult = data
            // A complete order needs no SDK step, so the screen closes at once.
            if (data.isComplete) {
                finishWithRefresh()
            } else {
                when (payType) {
                    111 -> {
                        val alipayArg = data.alipayArg
                        // With Alipay chosen but no alipayArg in the result, nothing happens.
                        alipayArg?.let {
                            payWithAlipay(it)
                        }
                    }
                    14 -> {
                        payWithWechat(data)

                    }
                    else -> {
                        activity?.run {
                            ToastUtils.show(this, "请先选择支付方式")
                        }
                    }
                }
            }
        }
        // Shows the server message whenever the result carries no data, whatever the branches
        // above did.
        if (!result.haveData()) {
            showToast(result.msg)
        }
    }

    private fun payWithWechat(paymentsResult: PaymentsResult) {
        activity?.run {
            // The host activity must be a BaseActivity, otherwise this cast throws. The Alipay
            // path has the same requirement.
            getPayIml()?.payByWechat(paymentsResult, this as BaseActivity)
        }
    }

    private fun payWithAlipay(alipayArg: String) {
        activity?.run {
            getPayIml()?.payByAlipay(alipayArg, this as BaseActivity)
        }
    }

    /**
     * Replaces the adapter on every call. The new adapter starts with selectedPosition 0, so the
     * first good is preselected.
     */
    override fun showGoodList(careerMemberInfo: List<GoodList.ShengyaMembersBean>) {
        activity?.run {
            findViewById<RecyclerView>(R.id.rvCareerGoods).apply {
                layoutManager = LinearLayoutManager(this@run)
                val goodsAdapter = SyGoodsAdapter(careerMemberInfo)
                // Clears payReq first, so a clicked item that is not a ShengyaMembersBean leaves
                // nothing to pay. Setting selectedPosition redraws the list.
                goodsAdapter.setOnItemClickListener { _, _, p ->
                    payReq = null
                    goodsAdapter.selectedPosition = p
                    val item = goodsAdapter.data[p]
                    (item as? GoodList.ShengyaMembersBean)?.also { bean ->
                        payReq = VoSendPayReq().apply {
                            goodType = Good.SY_MEMBERSHIP.value
                            ip = CommonUtils.getIpAddress()
                            goodNo = bean.no
                            useStudyCoin = 3
                        }
                    }
                }
                this@CareerOpenVipOnlineFragment.goodsAdapter = goodsAdapter

                // Fills payReq for the default selection, so paying works without tapping an item.
                // An empty list leaves it null.
                goodsAdapter.getSelectedItem()?.also { bean ->
                    payReq = VoSendPayReq().apply {
                        goodType = Good.SY_MEMBERSHIP.value
                        ip = CommonUtils.getIpAddress()
                        goodNo = bean.no
                        useStudyCoin = 3
                    }
                }
                adapter = goodsAdapter
            }
        }
    }

    /**
     * The event goes out before finish(), so subscribers can refresh membership state even if the
     * activity is already gone.
     */
    private fun finishWithRefresh() {
        EventBus.getDefault().post(RefreshCareerVipEvent())
        activity?.run {
            setResult(100)
            finish()
        }
    }

    /**
     * Each payment gets a new PayIml whose callbacks point back here: success behaves like a
     * completed order, while cancel and failure send the user to the order list.
     */
    private fun getPayIml(): PayIml? {
        return PayIml()
                .onSuccess { finishWithRefresh() }
                .onCancel { showOrderListDialog("支付取消") }
                .onFailure { showOrderListDialog("支付失败") }
    }


    /**
     * Confirming opens the web order list, then closes the host with the same result code 100 used
     * on success.
     */
    private fun showOrderListDialog(title: String) {
        YxAlertDialog.Builder(context).apply {
            setTitle(title)
            setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ ->
                activity?.run {
                    val intent = Intent(this@CareerOpenVipOnlineFragment.activity, WebViewActivity::class.java)
                    intent.putExtra(
                            "url",
                            Constants.getH5Url("/#/order/orderList")
                    )
                    startActivity(intent)
                    setResult(100)
                    finish()
                }
            })
        }.create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class SyGoodsAdapter(list: List<GoodList.ShengyaMembersBean>) :
            BaseQuickAdapter<GoodList.ShengyaMembersBean, BaseViewHolder>(
                    R.layout.item_sy_goods,
                    list
            ) {

        /**
         * Every change redraws all rows, so the old and new selection both update their colours
         * and icon.
         */
        var selectedPosition = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        fun getSelectedItem(): GoodList.ShengyaMembersBean? {
            // Guards against a stale index. For example, with 3 items and selectedPosition 3, the
            // check 3 > 2 holds and the method returns null instead of calling getItem.
            if (data.isNullOrEmpty() || selectedPosition > data.size - 1) {
                return null
            }
            return getItem(selectedPosition)
        }

        private fun changeColor(tvGoodsName: TextView, select: Boolean) {
            // Selected text is red. When unselected, the goods name uses #333333 and any other
            // view, such as the price, uses the grey value.
            val colorStr = when {
                select -> "#FF4D2B"
                tvGoodsName.id == R.id.tvGoodsName -> "#333333"
                else -> "#FFB6B6B7"

            }
            tvGoodsName.setTextColor(Color.parseColor(colorStr))
        }

        override fun convert(helper: BaseViewHolder, item: GoodList.ShengyaMembersBean?) {
            item?.apply {
                helper.setText(R.id.tvPrice, "￥${CommonUtils.formatPrice(cost)}")

                val tvGoodsName = helper.getView<TextView>(R.id.tvGoodsName).apply {
                    text = item.name
                }
                changeColor(tvGoodsName, helper.adapterPosition == selectedPosition)
                // Only the selected row shows the trailing icon. Passing null removes it from
                // recycled rows.
                val drawable = if (helper.adapterPosition == selectedPosition)
                    ContextCompat.getDrawable(mContext, R.drawable.rech_icon_xsth)
                else
                    null
                tvGoodsName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                val price = helper.getView<View>(R.id.tvPrice)
                changeColor(price as TextView, helper.adapterPosition == selectedPosition)
                val consRoot = helper.getView<View>(R.id.consRoot)
                // Drives the selected state that a state-list background on consRoot can react to.
                consRoot.isSelected = (selectedPosition == helper.adapterPosition)
            }
        }

    }
}
