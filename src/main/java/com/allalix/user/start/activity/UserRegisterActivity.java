/*
 * Self-service registration screen: the user enters a phone, a verification code and the password
 * twice, ticks the agreement and submits through RegisterPresenter. The agreement tick gates the
 * Next button and the help link. If app-wide privacy consent is missing, tapping the tick opens
 * the privacy dialog first, and agreeing there ticks the box through onAgree. A code request
 * starts a countdown on the code button once the presenter reports the code sent, and the
 * countdown is cancelled on destroy. onCreate also loads an ad banner and builds colored,
 * clickable agreement text.
 */
package com.allalix.user.start.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.allalix.button.YxButton;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.ad.AdTask;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.view.PrivacyDialog;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.YxEditText;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.user.start.presenter.RegisterContract;
import com.allalix.user.start.presenter.RegisterPresenter;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.utils.TimeCount;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.YxTitleBar1b;
import com.allalix.yxrequest.config.entity.AdData;

import java.util.ArrayList;
import java.util.List;

public class UserRegisterActivity extends BaseRegisterActivity implements PrivacyDialog.onClickAgreeListener {

    @BindView(R2.id.mTitle)
    YxTitleBar1b mTitle;
    @BindView(R2.id.et_phone_number)
    YxEditText mEtPhoneNumber;
    @BindView(R2.id.et_pwd)
    YxEditText mEtPwd;
    @BindView(R2.id.et_verifucode)
    YxEditText mEtVerifucode;
    @BindView(R2.id.et_twice_pwd)
    YxEditText etTwicePwd;
    @BindView(R2.id.tv_not_receive_verifycode)
    TextView mTvNotReceiveVerifycode;
    @BindView(R2.id.btn_next)
    YxButton mBtnNext;
    @BindView(R2.id.btn_get_verifycode)
    YxButton mBtnGetVerifycode;

    @BindView(R2.id.iv_ad)
    ImageView adIv;
    @BindView(R2.id.tv_uc_register_help)
    TextView mTvRegisterHelp;

    @BindView(R2.id.agreementIv)
    ImageView mAgreementIv;
    @BindView(R2.id.agreementLl)
    LinearLayout mAgreementLl;
    @BindView(R2.id.tvAgreement)
    TextView tvAgreement;

    /**
     * Local tick state of the agreement box. It starts false, so Next stays disabled until the
     * user ticks it.
     */
    private boolean agreed = false;
    /**
     * Assigned at the end of onCreate. The click lambdas read it only when tapped, so wiring them
     * earlier is fine.
     */
    private RegisterContract.Presenter contractPresenter;
    private OptionsPickerView pickerView;
    private List<String> options = new ArrayList<>();
    /**
     * Created on the first code sent and reused for resends.
     */
    private TimeCount countTimer;
    private int selectedIndex = 0;


    /**
     * 同意或者不同意
     */
    private void toggleAgreement() {
        // Flips agreed. Unticking shows the gray icon and disables Next. Ticking shows the red
        // icon in the student client or the yellow one otherwise, and enables Next. Each direction
        // logs its own event.
        if (agreed) {
            UmengEvent.onEvent(this, "uc_zc_Bqxxzfwtk");
            mAgreementIv.setImageDrawable(getResources().getDrawable(R.drawable.log_icon_gray));
            mBtnNext.setEnabled(false);
            agreed = false;
        } else {
            UmengEvent.onEvent(this, "uc_zc_Bxzfwtk");
            if (HfsApp.getInstance().isStudentClient()) {
                mAgreementIv.setImageDrawable(getResources().getDrawable(R.drawable.log_icon_default_red));
            } else {
                mAgreementIv.setImageDrawable(getResources().getDrawable(R.drawable.log_icon_default_yellow));
            }
            mBtnNext.setEnabled(true);
            agreed = true;
        }
    }


    private void submitRegister() {
        String tPwd = etTwicePwd.getText().toString();
        String password = mEtPwd.getText().toString();
        // The mismatch check runs only when the confirmation is non-empty. With confirmation ""
        // and password "abc12345", the request still goes to the presenter.
        if (!TextUtils.isEmpty(tPwd) && !tPwd.equals(password)) {
            ToastUtils.showToast(this, "两次输入密码输入不一致");
            return;
        }
        contractPresenter.register(mEtPhoneNumber.getText().toString(),
                password, mEtVerifucode.getText().toString());
    }


    @Override
    public void onAgree() {
        // Forcing agreed to false first makes the toggle always end ticked, whatever the previous
        // state.
        agreed = false;
        toggleAgreement();
    }

    @Override
    public void onDisagree() {
    }


    @Override
    protected void onChangeNumber() {
        // Clears the phone field after the user picks change number in the already-registered
        // dialog.
        mEtPhoneNumber.setText("");
    }

    /**
     * Unlike the empty base version, this shows a dialog explaining why a verification code may
     * not arrive. ScrollingMovementMethod lets a long message scroll inside its TextView.
     */
    @Override
    public void onInitialized() {
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_text, null);
        builder.setTitle(R.string.no_receive_verifycode_question_title)
                .setView(view)
                .setPositiveButton(R.string.i_know, null);

        TextView message = (TextView) view.findViewById(R.id.message);

        message.setText(R.string.no_receive_verifycode_cause);
        message.setGravity(Gravity.LEFT);
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        builder.create().show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordEvent("dl_zc_self_in");
        setContentView(R.layout.activity_registers);
        // Binding must follow setContentView and precede initTitleAndButtons, which reads the
        // bound title, button and help views.
        ButterKnife.bind(this);
        initTitleAndButtons();
        mTvNotReceiveVerifycode.setOnClickListener((View v) -> contractPresenter.showNotReceiveVerifyCode());

        mBtnNext.setOnClickListener((View v) -> submitRegister());
        // Next starts disabled because agreed is still false here.
        mBtnNext.setEnabled(agreed);
        // Sends the current phone with an empty second argument. The countdown starts only when
        // the presenter calls onVerifyCodeSent.
        mBtnGetVerifycode.setOnClickListener(
                (View v) -> contractPresenter.sendVerifyCode(mEtPhoneNumber.getText().toString(), ""));

        mAgreementIv.setOnClickListener(view -> {
            // Without stored privacy consent the tick is blocked and the privacy dialog opens.
            // onAgree, this class's agree callback, then ticks the box.
            if (!HfsCommonPref.isPrivacyAgreed()) {
                showPrivacyDialog(this);
                return;
            }
            toggleAgreement();
        });

        contractPresenter = new RegisterPresenter(this);
        loadAdBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the button after the screen is gone.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }

    }


    @Override
    public void onVerifyCodeSent() {
        // Built once with the code button, a countdown label and a finished label.
        if (countTimer == null) {
            countTimer = new TimeCount(60 * 1000, 500, mBtnGetVerifycode,
                    "%1$s秒",
                    "重新验证");
        }
        // Cancelling before starting restarts the count from the full span when a code is resent
        // mid-count.
        countTimer.cancel();
        countTimer.start();
    }

    /**
     * Customer service opens only after the agreement is ticked; otherwise a toast asks the user
     * to tick it.
     */
    @OnClick(R2.id.tv_uc_register_help)
    public void toClientService() {
        if (agreed) {
            UmengEvent.onEvent(this, "uc_zc_Bzxfw");
            HfsApp.getInstance().getIntentHelp().openCustomerService(this);
        } else {
            ToastUtils.showToast(this, "请先勾选协议");
        }
    }

    private void loadAdBanner() {
        // The subscription is registered with addDisposable from the base activity. 112 is passed
        // to getAds as given.
        addDisposable(new AdTask()
                .getAds(112)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<List<AdData>>>() {
                    @Override
                    public void onSuccess(YxHttpResult<List<AdData>> result) {
                        // A banner appears only for code 0 with a non-empty list, and only the
                        // first ad is used. Otherwise the image keeps its layout state and has no
                        // click handler.
                        if (result.getCode() == 0) {
                            if (!ListUtils.isEmpty(result.getData())) {
                                String picUrl = result.getData().get(0).getPicUrl();
                                GlideUtil.loadImage(UserRegisterActivity.this, picUrl, adIv);
                                UmengEvent.onEvent(UserRegisterActivity.this, HfsApp.getInstance().isStudentClient() ?
                                        "hfs_show_stu_wx_rgzh" : "hfs_show_par_wx_rgzh");
                                adIv.setOnClickListener(view -> {
                                    // Reads the first ad again from the captured result at click
                                    // time.
                                    AdData adData = result.getData().get(0);
                                    Intent intent = HfsApp.getInstance().getIntentHelp().prepare(UserRegisterActivity.this, adData)
                                            .createIntent(UserRegisterActivity.this, adData);
                                    UmengEvent.onEvent(UserRegisterActivity.this, HfsApp.getInstance().isStudentClient() ?
                                            "hfs_click_stu_wx_rgzh" : "hfs_click_par_wx_rgzh");
                                    // When createIntent returns null, the click only logs the
                                    // event.
                                    if (intent != null) {
                                        // CLEAR_TOP removes activities above the target if it is
                                        // already in the task.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                }));
    }

    /**
     * 初始化标题、按钮文字和协议链接
     */
    private void initTitleAndButtons() {
        // Student and parent clients get a different title, Next label and help-link color. The
        // same r25 or y04 choice later colors the agreement links.
        if (HfsApp.getInstance().isStudentClient()) {
            mTitle.getTitleView().setText(getResources().getString(R.string.register_student_account));
            mBtnNext.setText(getResources().getString(R.string.generate_studengt_account));
            mTvRegisterHelp.setTextColor(getResources().getColor(R.color.r25));
        } else {
            mTitle.getTitleView().setText(getResources().getString(R.string.register_parent_account));
            mBtnNext.setText(getResources().getString(R.string.next));
            mTvRegisterHelp.setTextColor(getResources().getColor(R.color.y04));
        }
        setupAgreementLinks();
    }

    private void setupAgreementLinks() {
        String agreementText = getString(R.string.agreement_register) + getString(R.string.agreement_text) + "、"
                + getString(R.string.license_text) + "及" + getString(R.string.boy_license_text);
        // The text must contain at least three 《》 pairs, or indexOf gives -1 and setSpan throws.
        // For the text "a《b》、《c》及《d》": start1=1, end1=4, start2=5, end2=8, start3=9, end3=12. The
        // end values are +1 so each range includes the closing 》.
        int start1 = agreementText.indexOf("《");
        int start2 = agreementText.indexOf("《", start1 + 1);
        int start3 = agreementText.lastIndexOf("《");
        int end1 = agreementText.indexOf("》") + 1;
        int end2 = agreementText.indexOf("》", end1 + 1) + 1;
        int end3 = agreementText.lastIndexOf("》") + 1;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(agreementText);

        // cs1, cs2 and cs3 override updateDrawState without calling super. This drops
        // ClickableSpan's default link color and underline, so separate ForegroundColorSpans
        // supply the color.
        ClickableSpan cs1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UmengEvent.onEvent(UserRegisterActivity.this, "uc_zc_Bfwtk");
                Intent intent = new Intent(UserRegisterActivity.this, WebViewActivity.class);
                intent.putExtra("url", Constants.LICENSE_URL + 0);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan cs2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                UmengEvent.onEvent(UserRegisterActivity.this, "uc_zc_Bfwtk");
                Intent intent = new Intent(UserRegisterActivity.this, WebViewActivity.class);
                intent.putExtra("url", Constants.USER_AGREEMENT_URL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan cs3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                UmengEvent.onEvent(UserRegisterActivity.this, "uc_zc_Bfwtk");
                Intent intent = new Intent(UserRegisterActivity.this, WebViewActivity.class);
                intent.putExtra("url", Constants.CHILD_LICENSE_URL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        int color = ContextCompat.getColor(this,
                HfsApp.getInstance().isStudentClient() ? R.color.r25 : R.color.y04);
        // Each range needs its own span instance: setting the same span object again moves it
        // rather than adding a second range.
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(color);
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(color);
        ForegroundColorSpan fcs3 = new ForegroundColorSpan(color);

        ssb.setSpan(fcs1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(fcs2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(fcs3, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first bracketed title opens USER_AGREEMENT_URL and the second opens LICENSE_URL + 0,
        // so the span variable order differs from the range order.
        ssb.setSpan(cs2, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(cs1, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(cs3, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpans; without it the titles would only
        // be colored.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the highlight drawn behind a link while it is pressed.
        tvAgreement.setHighlightColor(ContextCompat.getColor(this, R.color.c29));
        tvAgreement.setText(ssb);
    }
}
