/*
 * Adds a one-tap number registration path to the inherited login screen through the JVerification
 * SDK. setupClientLayout wires the register button, which is debounced and gated by privacy
 * agreement, and then calls toggleAgreement. toggleAgreement makes sure the SDK is initialised
 * before goForgetPwd builds the auth page, clears the pre-login cache and starts loginAuth on a
 * background thread. The result either hands the message to presenter.login or falls back to
 * goRegister, depending on the result code and the last auth page event kept in authEvent.
 * onDestroy dismisses the auth page and clears the cache again.
 */
package com.brideza.banxue.login;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.brideza.banxue.R;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.view.PrivacyDialog;
import com.allalix.user.start.activity.LoginActivity;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.NetWorkStateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reached through the ARouter path "/app/loginActivity"; it overrides only the register button
 * flow and cleanup of LoginActivity.
 */
@Route(path = "/app/loginActivity")
public class ParentLoginActivity extends LoginActivity {
    /**
     * Reset to 0 before each auth page launch and overwritten by every page event; when the latest
     * event is 1, a failed result does not open the normal register screen.
     */
    int authEvent = 0; //授权页回调的最近事件码

    /**
     * Shows loading first; it is hidden only by a fallback, the loginAuth result, or the page-in
     * callback with code "200087".
     */
    private void toggleAgreement() {
        showLoading();
        if (JVerificationInterface.isInitSuccess()) {
            goForgetPwd();
        } else {
            // Only init code 8000 continues to the auth page; any other code hides loading and
            // opens the normal register screen.
            JVerificationInterface.init(getApplication(), (code, msg) -> {
                if (code == 8000) {
                    goForgetPwd();
                } else {
                    hideLoading();
                    goRegister();
                }
            });
        }
    }

    private void goForgetPwd() {
        // Closes any auth page still open before a new one is configured, and authEvent is cleared
        // so an old event cannot affect the next result.
        JVerificationInterface.dismissLoginAuthActivity();
        authEvent = 0;
        // Offline, the one-tap attempt is skipped and the normal register screen opens directly.
        if (!NetWorkStateUtils.isNetworkConnected(this)) {
            hideLoading();
            goRegister();
            return;
        }
        // The three privacy entries are passed to setPrivacyNameAndUrlBeanList in this order, each
        // with a name, a URL and its joining text.
        List<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean("好分数应用使用许可", Constants.LICENSE_URL, "并使用本机号码登录，登录即同意"));
        privacyList.add(new PrivacyBean("好分数隐私政策", Constants.PRIVACY_POLICY_URL + "0", "、"));
        privacyList.add(new PrivacyBean("儿童隐私政策", Constants.CHILD_PRIVACY_URL, "及"));
        //自定义返回按钮
        ImageView returnBtn = new ImageView(this);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = CommonUtils.dp2px(14.0F);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        returnBtn.setLayoutParams(lp1);
        returnBtn.setImageResource(R.drawable.nav_icon_back);

        //自定义控件
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the custom link 438dp from the top and centred horizontally; its click logs an
        // analytics event and opens the normal register screen.
        lp2.setMargins(0, CommonUtils.dip2px(this, 438.0F), 0, 0);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView forgetPwd = new TextView(this);
        forgetPwd.setText("其他手机号注册");
        forgetPwd.setTextColor(Color.parseColor("#939393"));
        forgetPwd.setTextSize(12);
        forgetPwd.setLayoutParams(lp2);
        // The login button width is the screen width minus 28dp, matching the 14dp side margins,
        // converted back to dp; e.g. a 1080px screen at density 3 gives 1080 - 84 = 996px, which
        // is 332dp.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .addCustomView(forgetPwd, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(android.content.Context context, android.view.View view) { //自定义view的点击事件
                        UmengEvent.onEvent(ParentLoginActivity.this, "uc_zc_Bqtsjhzc");
                        goRegister();
                    }
                })
                .enableHintToast(true, Toast.makeText(this, "请先同意隐私协议", Toast.LENGTH_SHORT))
                .setNavColor(Color.WHITE)
                .setNavTextColor(Color.parseColor("#333333"))
                .setNavText("欢迎注册好分数")
                .setNavReturnImgPath("nav_icon_back")//设置导航栏 UI
                .setNavTextSize(18)
                .setNavTextBold(true)
                .setNavReturnBtnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setNavReturnBtnHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setNavReturnBtnOffsetX(14)
                .setStatusBarColorWithNav(true)
                .setLogoImgPath("icon_one_login_logo")//设置 logo
                .setLogoHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLogoWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLogoOffsetY(90)
                .setNumberColor(Color.parseColor("#333333"))//设置号码
                .setNumberSize(25)
                .setNumFieldOffsetY(300)//距top的距离
                .setNumberTextBold(true)
                .setLogBtnOffsetY(381)//登录按钮
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("bg_ffba1d_corner_100")
                .setLogBtnTextBold(true)
                .setLogBtnText("本机号码一键注册")
                .setLogBtnTextSize(14)
                .setLogBtnWidth(CommonUtils.px2dp(CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(28.0F)))
                .setLogBtnHeight(35)
                .setSloganTextColor(Color.parseColor("#B1B1B1"))//设置 slogan 的字体颜色
                .setSloganOffsetY(338)
                .setSloganTextSize(11)//设置 slogan 的字体大小
                .setAppPrivacyColor(Color.parseColor("#B1B1B1"), getResources().getColor(R.color.y04))
                .setPrivacyMarginL(14)
                .setPrivacyMarginR(14)
                .setPrivacyMarginB(20)
                .setCheckedImgPath("popup_chosen_jz")//选中的图片
                .setUncheckedImgPath("selector_oval_select_yellow")
                .setPrivacyCheckboxSize(11)
                .setPrivacyText("同意", "")
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyNameAndUrlBeanList(privacyList)
                .setPrivacyNavColor(Color.WHITE)
                .setPrivacyNavReturnBtn(returnBtn)
                .setPrivacyNavTitleTextColor(Color.BLACK)
                .build();

        // The config must be set before loginAuth so the auth page opened below uses it.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        // 打开授权页之前最好先调用clear接口清除之前预取号码的缓存。
        JVerificationInterface.clearPreLoginCache();

        // loginAuth runs on a new thread, and its result is posted to the UI thread because it
        // touches loading views, the presenter and navigation.
        new Thread(() -> JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String message, String operator, JSONObject object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page is always dismissed and loading hidden; code 6000 passes the
                        // message to presenter.login as its second argument, and any other code
                        // opens goRegister unless authEvent is 1.
                        JVerificationInterface.dismissLoginAuthActivity();
                        hideLoading();
                        if (code == 6000) {
                            UmengEvent.onEvent(ParentLoginActivity.this, "uc_zc_Bbjyjzc");
                            presenter.login(null, message, null);
                        } else if (authEvent != 1) {
                            goRegister();
                        }
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, final String msg) {
                // Each auth page event code is recorded for the result handler; event 8 also logs
                // an analytics event.
                authEvent = cmd;
                if (cmd == 8) {
                    UmengEvent.onEvent(ParentLoginActivity.this, "uc_zc_Byjzc");
                }
            }
        })).start();

    }


    @Override
    protected void setupClientLayout() {
        JVerificationInterface.setDebugMode(false);
        // Hides the loading started by toggleAgreement when this helper reports result code
        // "200087".
        GenAuthnHelper.getInstance(this).setPageInListener(new GenLoginPageInListener() {
            @Override
            public void onLoginPageInComplete(String resultCode, JSONObject result) {
                if (resultCode.equals("200087")) {
                    hideLoading();
                }
            }
        });
        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped so only one auth flow starts.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if (!HfsCommonPref.isPrivacyAgreed()) {
                    // Disagreeing does nothing: no loading has been shown yet and the user stays
                    // on this screen.
                    showPrivacyDialog(new PrivacyDialog.onClickAgreeListener() {
                        @Override
                        public void onDisagree() {

                        }

                        @Override
                        public void onAgree() {
                            // Agreement is stored through CommonSPCache before the flow starts.
                            CommonSPCache.setPrivacyAgreed(true);
                            toggleAgreement();
                        }

                    });
                } else {
                    toggleAgreement();
                }
            }
        });
    }

    /**
     * Dismisses any open auth page and clears the pre-login cache so neither outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        JVerificationInterface.dismissLoginAuthActivity();
        JVerificationInterface.clearPreLoginCache();
    }
}
