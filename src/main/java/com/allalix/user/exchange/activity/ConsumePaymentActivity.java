/*
 * Payment screen for one point-mall goods item named by the Intent's goods code. The presenter
 * loads the point goods, and showPointGoods picks the entry whose code matches, which then drives
 * the price and study-coin display. Confirming builds a VoSendPayReq and hands it to the
 * presenter; showPaymentResult either finishes at once when the order is already complete or
 * starts WeChat or Alipay payment through PayIml. Success from either path opens
 * ConsumePaySuccessActivity with the same goods code and exchange body, sets
 * RESULT_CODE_PAY_SUCCESS and closes this screen; cancel or failure shows a dialog that leads to
 * the order list.
 */
package com.allalix.user.exchange.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.api.PayIml;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.hfs.membercenter.enums.UseStudyCoin;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.user.R;
import com.allalix.user.exchange.ConfigInfo;
import com.allalix.user.exchange.presenter.ConsumePaymentContract;
import com.allalix.user.exchange.presenter.ConsumePaymentPresenter;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.entity.PointMails;
import com.allalix.yxrequest.payments.request.VoSendPayReq;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

public class ConsumePaymentActivity extends BaseActivity
        implements View.OnClickListener, ConsumePaymentContract.View {

    public static final String EXTRA_AD_ID = "ad_id";
    public static final int RESULT_CODE_FIRST = 50000;
    public static final int RESULT_CODE_PAY_SUCCESS = 50001;

    /**
     * Request code for the pay-type picker; onActivityResult only reacts to this code together
     * with RESULT_OK.
     */
    protected static final int REQUEST_CODE_PAY_TYPE = 1;

    protected String wxId;

    @BindView(R.id.tv_name_good)
    TextView mTvNameGood;
    @BindView(R.id.tv_price_good)
    TextView mTvPriceGood;
    @BindView(R.id.tv_pay_queren)
    TextView mTvPayQueren;
    @BindView(R.id.tv_price_need)
    TextView mTvPriceNeed;
    @BindView(R.id.tv_vip_paytype)
    TextView mTvVipPaytype;
    @BindView(R.id.rl_vip_pay)
    RelativeLayout mRlVipPay;
    @BindView(R.id.cb_vip_xuebi)
    CheckBox mCbVipXuebi;
    @BindView(R.id.tv_tiaokuan)
    TextView mTvTiaokuan;
    @BindView(2131428874)
    RelativeLayout mXueBiContent;
    @BindView(2131428887)
    TextView mYueXueCountTv;
    @BindView(2131427935)
    TextView mKediKouXueCountTv;

    private VirtualGoodCode goodCode;
    private Serializable exchangeBody;

    private PointMails.PointGoodsBean selectedGood;
    private String adId;
    private YxAlertDialog alertDialog;
    private ConsumePaymentContract.Presenter presenter;
    private PaymentsResult paymentsResult;

    /**
     * Study-coin amount deducted by the current selection, set in refreshBalanceDisplay and sent
     * with the payment request.
     */
    float studyCoinCount = 0;
    /**
     * Starts from the stored live pay type, so a choice made in an earlier session is kept.
     */
    private int payType = ConfigInfo.getLiveGoodType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_consume);
        ButterKnife.bind(this);
        readIntentExtras();
        wxId = HfsApp.getInstance().getWxId();
        presenter = new ConsumePaymentPresenter(this);
        // Both extras must be present; otherwise the views are never set up and the screen closes
        // with an error toast.
        if (exchangeBody != null && goodCode != null){
            bindGoodInfo();
            initViews();
        } else {
            showToast("购买信息错误");
            finish();
        }
    }

    private PayIml createPayCallback() {
        // Success goes straight to the success screen; cancel and failure show a message whose OK
        // button leads to the order list.
        return new PayIml()
                .onSuccess(() -> {
                    openPaySuccess("live");
                    return Unit.INSTANCE;
                }).onCancel(() -> {
                    showMessageDialog("支付取消");
                    return Unit.INSTANCE;
                }).onFailure(() -> {
                    showMessageDialog("支付失败");
                    return Unit.INSTANCE;
                });
    }

    private void initViews(){
        UmengEvent.onEvent(this, "value_xjzf_Pxjzf");
        // Prices are filled in only when the presenter calls back showPointGoods with a matching
        // entry.
        presenter.loadPointGoods();
        setPayType(payType);
        updatePayTypeText();
        mKediKouXueCountTv.setVisibility(View.GONE);
        // The balance is recomputed only once a goods item is selected, since the calculation
        // reads its cost; the deduction line shows only while the box is checked.
        mCbVipXuebi.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (selectedGood != null){
                refreshBalanceDisplay();
            }
            if (checked){
                mKediKouXueCountTv.setVisibility(View.VISIBLE);
            } else {
                mKediKouXueCountTv.setVisibility(View.GONE);
            }
        });
    }

    private void readIntentExtras() {
        goodCode = (VirtualGoodCode) getIntent().getSerializableExtra(ConsumePaySuccessActivity.EXTRA_GOOD_CODE);
        exchangeBody = getIntent().getSerializableExtra(ConsumePaySuccessActivity.EXTRA_EXCHANGE_BODY);
        adId = getIntent().getStringExtra(EXTRA_AD_ID);
    }

    private void bindGoodInfo(){
        mTvNameGood.setText(goodCode.getName());
        mTvTiaokuan.setText(Html.fromHtml("《<u>星学条款</u>》"));
        mRlVipPay.setOnClickListener(this);
        mTvPayQueren.setOnClickListener(this);
        mTvTiaokuan.setOnClickListener(this);
    }

    private void submitPayment(int useXuebi) {
        // Without a matched goods item, confirming does nothing and no progress is shown.
        if (selectedGood == null) {
            return;
        }
        showProgress(getString(R.string.progressloading));
        VoSendPayReq vo = new VoSendPayReq();
        vo.setGoodNo(selectedGood.getNo());
        vo.setGoodType(Good.POINT_MALL_GOOD.getValue());
        // useXuebi is UseStudyCoin.All or None from onClick, while studyCoinCount carries the
        // amount last computed by refreshBalanceDisplay.
        vo.setUseStudyCoin(useXuebi);
        vo.setStudyCoinCount(studyCoinCount);
        vo.setIp(CommonUtils.getIpAddress());
        vo.setPayThrough(getPayType());
        presenter.sendPayment(vo);
    }

    public void showMessageDialog(String msg) {
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(this);
        builder.setMessage((CharSequence) msg);
        // Pressing OK opens the H5 order list and closes this screen, so cancel and failure both
        // end here.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", Constants.getH5Url("/#/order/orderList"));
            startActivity(intent);
            finish();
        });
        builder.create().show();
    }

    public int getPayType() {
        return payType;
    }

    public void openRecharge() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", Constants.getH5Url("#/recharge?main=0"));
        startActivityWithEvent(intent, "wd_hfstk_self_in");
    }

    public void refreshBalanceDisplay(){
        float xuebiCount = ConfigInfo.getXuebiBalance();
        float payFee = selectedGood.getCost();
        String xuebiBalance;
        // Example: balance 30 and cost 50 with the box checked gives studyCoinCount 30 and 20.00元
        // to pay; balance 80 gives 50 and 0.00元.
        if (xuebiCount > 0){
            mCbVipXuebi.setEnabled(true);
            xuebiBalance = "余额：" + CommonUtils.formatPrice(xuebiCount);
            if (mCbVipXuebi.isChecked()){
                studyCoinCount = Math.min(xuebiCount, payFee);
                payFee -= studyCoinCount;
            }
        } else {
            // With no positive balance the checkbox is disabled and the balance text comes from
            // the xuebi_balance_count resource.
            mCbVipXuebi.setEnabled(false);
            xuebiBalance = getString(R.string.xuebi_balance_count, CommonUtils.formatPrice(xuebiCount));
        }
        mYueXueCountTv.setText(xuebiBalance);
        mKediKouXueCountTv.setText("- " + CommonUtils.formatPrice(studyCoinCount) + "元");
        // payFee keeps the full cost when the box is unchecked or the balance is zero.
        mTvPriceNeed.setText(String.format("%.2f", payFee) + "元");
    }

    public void updatePayTypeText(){
        String payStr = "";
        // Only 111 (Alipay) and 14 (WeChat) have labels; any other value, including -1 from a
        // picker result without the extra, shows an empty label.
        switch (payType) {
            case 111:
                payStr = "支付宝";
                break;
            case 14:
                payStr = "微信";
                break;
        }
        mTvVipPaytype.setText(payStr);
    }

    @Override
    public void showPointGoods(List<PointMails.PointGoodsBean> goods) {
        if (ListUtils.isEmpty(goods)) {
            return;
        }
        for (int i = 0; i < goods.size(); i++) {
            // The first goods entry with the same code as the Intent's goods code is shown; when
            // none matches, nothing is selected.
            if (goods.get(i).getGoodCode() == goodCode.getCode()){
                showSelectedGood(goods.get(i));
                break;
            }
        }
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen type is also saved under good_type_live so ConfigInfo.getLiveGoodType returns
        // it next time.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY_TYPE) {
            setPayType(data.getIntExtra("value_paytype", -1));
            ConfigInfo.setStudentValue(getPayType(), "good_type_live");
            updatePayTypeText();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_vip_pay) {
            Postcard postcard = ARouter.getInstance().build("/user/activity/PayTypeActivity");
            // completion resolves the route to its destination class, so a plain Intent can be
            // started for a result.
            LogisticsCenter.completion(postcard);
            Intent payTypeIntent = new Intent(ConsumePaymentActivity.this, postcard.getDestination());
            payTypeIntent.putExtra("page_type", "good_type_live");
            startActivityForResult(payTypeIntent, REQUEST_CODE_PAY_TYPE);
        } else if (id == R.id.tv_pay_queren) {
            // When ShieldUtil.isShielded returns true the tap is ignored.
            if (ShieldUtil.isShielded(ConsumePaymentActivity.this)){
                return;
            }
            UmengEvent.onEvent(this, "value_xjzf_Bqrzf");
            submitPayment(mCbVipXuebi.isChecked() ? UseStudyCoin.All.getValue() : UseStudyCoin.None.getValue());
        } else if (id == R.id.tv_tiaokuan) {
            // The terms link opens the recharge web page.
            openRecharge();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the confirm button that showPaymentResult disables while an Alipay payment is
        // open.
        mTvPayQueren.setEnabled(true);
    }

    public void openPaySuccess(String goodType) {
        // The goods code and exchange body are forwarded unchanged because the success screen
        // closes itself without them.
        Intent intent = new Intent(this, ConsumePaySuccessActivity.class);
        intent.putExtra(ConsumePaySuccessActivity.EXTRA_GOOD_CODE, goodCode);
        intent.putExtra(ConsumePaySuccessActivity.EXTRA_EXCHANGE_BODY, exchangeBody);
        startActivity(intent);
        setResult(RESULT_CODE_PAY_SUCCESS);
        finish();
    }

    @Override
    public void showPaymentResult(PaymentsResult result) {
        paymentsResult = result;
        if (paymentsResult.isComplete()){
            openPaySuccess("live");
        } else {
            // Type 14 pays with WeChat; every other type is treated as Alipay and needs a
            // non-empty Alipay argument, otherwise a network error toast is shown.
            if (getPayType() == 14) {
                createPayCallback().wxPay(paymentsResult, this);
            } else {
                String data = paymentsResult.getAlipayArg();
                if (!TextUtils.isEmpty(data)) {
                    mTvPayQueren.setEnabled(false);//未支付完成按钮不可以点
                    createPayCallback().aliPay(data, this);
                } else {
                    Toast.makeText(this, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showSelectedGood(PointMails.PointGoodsBean goodBean) {
        selectedGood = goodBean;
        mTvNameGood.setText(goodBean.getName());
        mTvPriceGood.setText(goodBean.getCost() + "元");
        refreshBalanceDisplay();
    }
}
