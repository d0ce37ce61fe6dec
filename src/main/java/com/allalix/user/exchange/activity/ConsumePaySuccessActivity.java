/*
 * Shown after a payment succeeds; it reads the goods code and exchange request passed in the
 * Intent, and when the detail button is tapped sends that request through
 * CreditConsumeTask.exchange. A progress dialog covers the request and is dismissed in doFinally
 * whether it succeeds or fails. On success for the exam-analysis goods it opens the score report
 * for the request's exam and posts UseRankVolumeEvent; on failure it shows a toast or the server
 * message.
 */
package com.allalix.user.exchange.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.event.UseRankVolumeEvent;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.YxButton;
import com.allalix.user.R;
import com.allalix.user.exchange.CreditConsumeTask;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.creditmall.request.ExchangeServiceReq;
import com.allalix.yxrequest.enums.VirtualGoodCode;

import io.reactivex.functions.Action;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class ConsumePaySuccessActivity extends BaseActivity {

    public static final String EXTRA_GOOD_CODE = "goodCode";
    public static final String EXTRA_EXCHANGE_BODY = "exchangeBody";

    @BindView(R.id.detail_tv)
    YxButton mDetailTv;

    private VirtualGoodCode goodCode;
    private Serializable exchangeBody;

    private CreditConsumeTask creditConsumeTask = new CreditConsumeTask();

    private void handleExchangeResult(YxHttpResult data){
        // Success for any other goods code leaves the screen as it is.
        if (data.isSuccess()) {
            if (goodCode.getCode() == VirtualGoodCode.FUNCTION_EXAM_ANALYSIS.getCode()){
                // CLEAR_TOP with NEW_TASK means that if a report screen is already in the stack,
                // the screens above it are closed; the exam id is read from the exchange request.
                ARouter.getInstance().build("/exam/report/ScoreReportActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withString("extra_examid", ((ExchangeServiceReq)exchangeBody).getParams().getExamId())
                        .navigation();
                EventBus.getDefault().post(new UseRankVolumeEvent());
            }
        } else {
            // Code 8701 gets a fixed toast saying there is no usable ticket; any other failure
            // code shows the result's own message.
            if (data.getCode() == 8701){
                ToastUtils.show(ConsumePaySuccessActivity.this, "无可使用的券");
            }else {
                data.showMessage(this);
            }
        }
    }

    private void readIntentExtras() {
        goodCode = (VirtualGoodCode) getIntent().getSerializableExtra(EXTRA_GOOD_CODE);
        exchangeBody = getIntent().getSerializableExtra(EXTRA_EXCHANGE_BODY);
    }

    private void setupDetailButton(){
        mDetailTv.setOnClickListener(view ->{
            // The analytics event fires only when the body is an ExchangeServiceReq.
            if (exchangeBody instanceof ExchangeServiceReq){
                UmengEvent.onEvent(ConsumePaySuccessActivity.this, "value_xjzfcg_Bljsy");
            }
            consumeCredit((ExchangeServiceReq) exchangeBody);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_pay_success);
        ButterKnife.bind(this);
        readIntentExtras();
        UmengEvent.onEvent(this, "value_xjzfcg_Bxjzfcg");
        // Both extras are required; without either the screen shows an error toast and closes,
        // leaving the button without a listener.
        if (exchangeBody != null && goodCode != null){
            setupDetailButton();
        } else {
            showToast("购买信息错误");
            finish();
        }
    }

    private void consumeCredit(ExchangeServiceReq vo) {
        showProgress("使用中...");
        addDisposable(creditConsumeTask.exchange(vo).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissProgress();
            }
        }).subscribeWith(new YxSubscriber<YxHttpResult>() {
            @Override
            public void onResult(YxHttpResult data) {
                handleExchangeResult(data);
            }
        }));
    }
}
