/*
 * Lets a member give a star rating and a written review for one function point. actionStart
 * forwards the function point and opens the screen only for members. onCreate finds the views by
 * id, wires a label for the rating and a character countdown for the review text, and sets up the
 * submit button. Submitting runs a chain of checks, then posts a ReviewSubmitDetailReq through
 * ActivityService. A successful result shows an image dialog and finishes the page shortly after;
 * any other result shows a network-error toast.
 */
package com.allalix.user.member.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.activities.ActivityService;
import com.allalix.yxrequest.activities.request.ReviewSubmitDetailReq;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

/**
 * 填写满意度
 */
public class MemberWriteActivity extends BaseActivity {

    private EditText reviewEditText;
    private EditText phoneEditText;
    private RatingBar ratingBar;
    private TextView scoreTextView;
    private Button submitButton;
    private TextView leftCountTextView;
    /**
     * Created in onCreate and used only by the submit click, so it exists before any request can
     * be sent.
     */
    private ActivityService mActivityService;

    /**
     * Membership is checked here and again on submit, so a screen reached some other way still
     * rejects non-members.
     */
    public static void actionStart(Context context, int functionPoint) {
        Intent intent = new Intent(context, MemberWriteActivity.class);
        intent.putExtra("functionPoint", functionPoint);
        if (HfsCommonPref.isMember()) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context,"请绑定会员",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_write);
        reviewEditText = findViewById(R.id.edit_member_write_review);
        phoneEditText = findViewById(R.id.edit_member_write_telphone);
        ratingBar = findViewById(R.id.rb);
        submitButton = findViewById(R.id.btn_member_write);
        scoreTextView = findViewById(R.id.tv_member_write_score);
        leftCountTextView = findViewById(R.id.tv_write_left);

        // The float rating is cast to int, which truncates: 3.5 stars would show as 3分; the label
        // is made visible once a rating changes.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            scoreTextView.setText((int) rating+"分");
            scoreTextView.setVisibility(View.VISIBLE);
        });

        reviewEditText.addTextChangedListener(new MyEditTextChangeListener());

        mActivityService = ServiceCreator.create(ActivityService.class);

        // Checks run in order and stop at the first failure, so one toast shows at a time:
        // membership, a non-zero rating, at least 10 characters, then a phone number CommonUtils
        // accepts.
        submitButton.setOnClickListener(v -> {
            if (!HfsCommonPref.isMember()) {
                ToastUtils.show(MemberWriteActivity.this, "会员才可以评价哦");
                return;
            }
            // A rating of 0 means no star has been chosen yet.
            if (ratingBar.getRating() == 0) {
                ToastUtils.show(MemberWriteActivity.this, "请先打分");
                return;
            }
            // length counts characters of any kind, so ten Chinese characters and ten spaces both
            // pass.
            if (reviewEditText.getText().length() < 10) {
                ToastUtils.show(MemberWriteActivity.this, "请输足10个字");
                return;
            }
            if (!CommonUtils.isValidPhone(phoneEditText.getText().toString())) {
                ToastUtils.show(MemberWriteActivity.this, "请输入11位手机号");
                return;
            }

            // getIntExtra falls back to 9 when no function point was passed; the rating is sent as
            // the same truncated whole number the label shows, and the subscription is handed to
            // BaseActivity through addSubscription.
            addSubscription(mActivityService.submitReviewDetail(
                    new ReviewSubmitDetailReq(getIntent().getIntExtra("functionPoint", 9),
                            (int) ratingBar.getRating(),
                            reviewEditText.getText().toString(),
                            phoneEditText.getText().toString()))
                    .compose(YxSchedulers.ioToMain())
                    .subscribeWith(new YxSubscriber<YxHttpResult>() {
                        @Override
                        public void onResult(YxHttpResult yxHttpResult) {
                            if (yxHttpResult.isSuccess()) {
                                DialogUtil.showImageDialog(MemberWriteActivity.this, R.drawable.vip_popover, "", 2000);
                                // close the page on the second tick, 500 ms after the dialog shows
                                Flowable.interval(0, 500, TimeUnit.MILLISECONDS).take(2)
                                        .compose(YxSchedulers.ioToMain())
                                        .subscribe(new YxSubscriber<Long>() {
                                            @Override
                                            public void onResult(Long aLong) {
                                                // interval emits 0 at once and 1 after 500 ms, and
                                                // take(2) ends it there, so finish runs exactly
                                                // once, on the value 1.
                                                if (aLong == 1) {
                                                    finish();
                                                }
                                            }
                                        });
                            } else {
                                // A reply that is not a success gets the network-problem toast and
                                // the page stays open for another attempt.
                                ToastUtils.show(MemberWriteActivity.this, "网络问题,请稍后再试");
                            }
                        }
                    }));
        });

    }

    /**
     * An inner class so it can update leftCountTextView of this activity.
     */
    class MyEditTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // With 7 characters the label reads 3 left; at 10 or more it reads 0, so the count
            // never goes below zero.
            int surplusWords = s.length();
            int needWords = 10;
            int writeLeftNum;
            if (surplusWords <= needWords) {
                writeLeftNum = needWords - surplusWords;
                leftCountTextView.setText("加油，还差" + writeLeftNum + "个字");
            } else {
                leftCountTextView.setText("加油，还差" + 0 + "个字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
