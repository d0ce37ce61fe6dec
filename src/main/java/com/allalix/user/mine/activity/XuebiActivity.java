/*
 * Shows the user's Xuebi balance, a recharge button, and a list of common questions and answers
 * read from string arrays. The balance is first drawn from the value cached in HfsCommonPref, then
 * refreshed through the presenter on every onResume, and a successful result is written back to
 * the cache and shown. A ReChargeEvent posted on EventBus redraws the balance from the cache, so a
 * new value appears only if the cache was updated before the event was posted. The recharge button
 * opens RechargeActivity only when a student is bound and shows a tip dialog otherwise.
 */
package com.allalix.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.button.YxButton;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.event.ReChargeEvent;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.presenter.XuebiPresenter;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.user.R;
import com.allalix.user.recharge.activity.RechargeActivity;
import com.allalix.utils.CommonUtils;
import com.allalix.yxdnaui.YxTitleBar3a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能简述：学币界面
 */
@Route(path = "/user/activity/XuebiActivity")
public class XuebiActivity extends BaseActivity implements View.OnClickListener, PaymentContract.XuebiView {

    private TextView balanceTv;
    private YxButton rechargeBtn;
    private XuebiPresenter presenter;

    private YxTitleBar3a titleBar;

    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout. It
     * also creates the presenter, which onResume relies on being non-null.
     */
    private void initViews() {
        balanceTv = findViewById(R.id.tv_member_xuebi);
        rechargeBtn = findViewById(R.id.tv_yxBtn_recharge);
        rechargeBtn.setOnClickListener(this);
        questions = getResources().getStringArray(R.array.xuebi_questions);
        answers = getResources().getStringArray(R.array.xuebi_answers);
        ViewGroup parentViewGroup = findViewById(R.id.ly_xuebi_question);
        // Inflates one row per question and reads answers with the same index i. The answers array
        // therefore needs at least as many entries as questions, or this loop throws
        // ArrayIndexOutOfBoundsException. Passing false to inflate lets the row take layout params
        // from the parent while leaving addView to attach it.
        for(int i = 0; i < questions.length; i++) {
            View childView = LayoutInflater.from(this).inflate(R.layout.layout_xuebi_common_question, parentViewGroup, false);
            TextView questionTextView = childView.findViewById(R.id.tv_question);
            TextView answerTextView = childView.findViewById(R.id.tv_answer);
            questionTextView.setText(questions[i]);
            answerTextView.setText(answers[i]);
            parentViewGroup.addView(childView);
        }
        // Shows the cached balance at once, so the screen has a value before the presenter's
        // result arrives.
        CharSequence balanceStr = CommonUtils.formatFloat(HfsCommonPref.getXuebiBalance());
        balanceTv.setText(balanceStr);
        
        presenter = new XuebiPresenter(this);
    }

    /**
     * The OK button has no listener, so tapping it only closes the dialog.
     */
    private void showTipDialog(String tip){
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(this);
        builder.setMessage(tip);
        builder.setPositiveButton(android.R.string.ok,null);
        YxAlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showXuebiBalance(YxHttpResult<Float> yxHttpResult) {
        // On a failed result nothing changes, and the balance already on screen stays.
        if(yxHttpResult.isSuccess()) {
            HfsCommonPref.setXuebiBalance(yxHttpResult.getData());
            CharSequence balanceStr= CommonUtils.formatFloat(yxHttpResult.getData().floatValue());
            balanceTv.setText(balanceStr);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The intent is created on every click but used only for the recharge button.
        Intent intent = new Intent();
        if(id == R.id.tv_yxBtn_recharge) {
            UmengEvent.onEvent(this, "value_xb_Bcz");
            if(!HfsCommonPref.isStudentBound()){
                showTipDialog("需要先绑定学生才能使用会员功能");
            }else{
                intent.setClass(this, RechargeActivity.class);
                intent.putExtra("extra_page",1);
                startActivity(intent);
            }
        }
    }

    private String[] questions;
    private String[] answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme is called before setContentView so the inflated views take the student style.
        setTheme(R.style.student);
        setContentView(R.layout.activity_xuebi);
        // The entry event is recorded only for the student client.
        if(HfsApp.getInstance().isStudentClient()) {
            recordEvent("wd_wdxb_self_in");
        }

        titleBar = findViewById(R.id.title);
        titleBar.getBottomView().setVisibility(View.GONE);
        titleBar.getRightTitleView().setTextColor(ContextCompat.getColor(this,R.color.c12));
        // The right title view opens the purchase record screen. The student client goes through
        // startActivityWithEvent with its event name, while other clients start it plainly.
        titleBar.getRightTitleView().setOnClickListener(v ->{
            UmengEvent.onEvent(this, "value_xb_Bjl");
            Intent intent = new Intent();
            intent.setClass(this, PurchaseRecordActivity.class);
            if(HfsApp.getInstance().isStudentClient()) {
                startActivityWithEvent(intent,"wd_xbjyjl_self_in");
            }else{
                startActivity(intent);
            }

        });

        initViews();
        // Registers as the last step of onCreate, after balanceTv has been found. onDestroy
        // unregisters, so events are no longer delivered to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReChargeEvent(ReChargeEvent event){
        CharSequence balanceStr = CommonUtils.formatFloat(HfsCommonPref.getXuebiBalance());
        balanceTv.setText(balanceStr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, so a balance changed on another
        // screen is picked up.
        presenter.loadXuebiBalance();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
