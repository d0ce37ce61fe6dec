/*
 * Provides password login wired to LoginContract. onCreate binds the views, sets up debug-only
 * host switches, requires the agreement tick before login, and asks the presenter for saved
 * accounts; showAccounts fills the fields and a dropdown popup from them. WeChat login is a round
 * trip: wechatLogin sends the auth request, the reply arrives as a WxLoginEvent on EventBus, and
 * its code is kept for a later bind-phone step. Presenter callbacks then choose the outcome: the
 * home page, a password reset, phone binding or a message. Subclasses add their own views in
 * setupClientLayout, which runs before EventBus registration.
 */
package com.allalix.user.start.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.RouterTable;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.event.WxLoginEvent;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.hfs.utils.ThirdInitUtils;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.utils.WXUtil;
import com.allalix.ui.PercentImageView;
import com.allalix.ui.YxEditText;
import com.allalix.user.R;
import com.allalix.user.pwd.activity.ChangePwdResetActivity;
import com.allalix.user.pwd.activity.ForgetPwdActivity;
import com.allalix.user.start.adapter.AccountPopAdapter;
import com.allalix.user.start.presenter.LoginContract;
import com.allalix.user.start.presenter.LoginPresenter;
import com.allalix.user.start.test.AccountFactory;
import com.allalix.user.start.test.TestAccountActivity;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.ConfigUtils;
import com.allalix.yxrequest.users.entity.LoginInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone/account + password login (HFS account) with remembered accounts, forgot password, register,
 * WeChat login and customer service. The concrete screen (route /app/loginActivity) adds the one-key
 * registration in {@link #setupClientLayout()}. Views are bound by LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Request codes checked in onActivityResult; 1011 is also accepted there for registration
     * results.
     */
    public static final int REQUEST_TEST_ACCOUNT = 2;
    public static final int REQUEST_REGISTER = 3;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and must not be used before
     * that call.
     */
    protected TextView mTvVersionInfo;
    protected Button mBtnTestAccount;
    protected CheckBox mTiKuHost;
    protected CheckBox mCbRelease;
    protected CheckBox mCbPreRelease;
    protected YxEditText mEtLoginAccount;
    protected ImageView mIvShowPop;
    protected View mLineLogin;
    protected YxEditText mEtLoginPwd;
    protected Button mBtnLogin;
    protected TextView mBtnRegister;
    protected TextView mTvLoginUserHelp;
    protected TextView mTvLoginForgetPwd;
    protected LinearLayout mRootView;
    protected TextView mGoParentTv;
    protected LinearLayout mLlOtherLogin;
    protected ImageView mWechateLoginBen;
    protected LinearLayout mAgreementLl;
    protected ImageView mAgreementIv;
    protected TextView tvAgreement;
    protected PercentImageView ivPublicAccounts;

    protected LoginContract.Presenter presenter;

    /**
     * Holds the accounts from the last showAccounts call; the popup adapter is given this list
     * once, when the popup is first built.
     */
    private List<AccountDb> accountList;
    private AccountPopAdapter accountPopAdapter;
    private PopupWindow accountPopupWindow;
    private RecyclerView accountRecyclerView;
    private InputMethodManager inputMethodManager;
    /**
     * Starts false on every launch, so the agreement must be ticked each time before a password
     * login.
     */
    private boolean agreed;
    /**
     * The code from the last WeChat reply, kept so onNeedBindPhone can pass it to the bind page.
     */
    private String wxCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        presenter = new LoginPresenter(this);

        // host switches and test accounts are for debug builds only
        boolean debug = (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        int debugVisibility = debug ? View.VISIBLE : View.GONE;
        mBtnTestAccount.setVisibility(debugVisibility);
        mCbRelease.setVisibility(debugVisibility);
        mCbPreRelease.setVisibility(debugVisibility);
        mTiKuHost.setVisibility(debugVisibility);
        mCbRelease.setChecked(ConfigUtils.isHostRelease());
        mCbPreRelease.setChecked(ConfigUtils.isHostPreRelease());
        mTiKuHost.setChecked(ConfigUtils.isHostTiKu());
        mCbRelease.setOnCheckedChangeListener((b, checked) -> presenter.setNotifyEnabled(checked));
        mCbPreRelease.setOnCheckedChangeListener((b, checked) -> ConfigUtils.setHostPreRelease(checked));
        mTiKuHost.setOnCheckedChangeListener((b, checked) -> ConfigUtils.setHostTiKu(checked));
        // The test-account picker is told whether the release host is on; its choice comes back to
        // onActivityResult under REQUEST_TEST_ACCOUNT.
        mBtnTestAccount.setOnClickListener(v -> {
            Intent intent = new Intent(this, TestAccountActivity.class);
            intent.putExtra(TestAccountActivity.RELEASE_EXTRA, ConfigUtils.isHostRelease());
            startActivityForResult(intent, REQUEST_TEST_ACCOUNT);
        });
        try {
            mTvVersionInfo.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            mTvVersionInfo.setText("");
        }

        mBtnLogin.setOnClickListener(v -> {
            UmengEvent.onEvent(this, "uc_dl_Bdl");
            if (!agreed) {
                ToastUtils.showShort(this, "请先勾选协议");
                return;
            }
            // The account is trimmed but the password is passed as typed, so spaces in it are
            // kept.
            presenter.login(mEtLoginAccount.getText().toString().trim(), mEtLoginPwd.getText().toString());
        });
        mBtnRegister.setOnClickListener(v -> goRegister());
        mTvLoginForgetPwd.setOnClickListener(v -> {
            UmengEvent.onEvent(this, "uc_dl_Bwjmm");
            startActivity(new Intent(this, ForgetPwdActivity.class));
        });
        // The icon and the row share one toggle, so a tap on either flips the same flag.
        View.OnClickListener toggle = v -> toggleAgreement();
        mAgreementIv.setOnClickListener(toggle);
        mAgreementLl.setOnClickListener(toggle);
        tvAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.EXTRA_URL, Constants.userLicenseUrl);
            startActivity(intent);
        });
        // Any change to the root's bottom edge while the account popup is open dismisses the
        // popup, so it does not stay on screen as the layout shifts.
        mRootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (oldBottom != bottom && accountPopupWindow != null && accountPopupWindow.isShowing()) {
                accountPopupWindow.dismiss();
            }
        });
        presenter.loadAccounts();
        setupClientLayout();
        // Registered at the end of onCreate and unregistered in onDestroy, so events arrive only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** WeChat's answer to {@link #wechatLogin()} (through WXEntryActivity). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent event) {
        // The code is stored before the request because onNeedBindPhone reads wxCode afterwards.
        wxCode = event.getCode();
        presenter.loginByWechat(wxCode);
    }

    /** Hook for the client's own login extras (one-key registration). */
    protected void setupClientLayout() {
    }

    private void toggleAgreement() {
        agreed = !agreed;
        mAgreementIv.setImageResource(agreed ? R.drawable.log_icon_default_yellow : R.drawable.log_icon_gray);
    }

    /** Registration with phone, SMS code and password. */
    protected void goRegister() {
        UmengEvent.onEvent(this, "uc_dl_Bzc");
        startActivityForResult(new Intent(this, UserRegisterActivity.class), REQUEST_REGISTER);
    }

    private void hideSoftInput() {
        // Hides the keyboard only when the window's soft input mode is not state-hidden and some
        // view has focus, since the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showWindow() {
        UmengEvent.onEvent(this, "uc_dl_Bzhxl");
        if (mEtLoginPwd.isFocused()) {
            hideSoftInput();
        }
        // The popup and its adapter are built on first open and reused afterwards; the adapter
        // receives accountList only at that moment.
        if (accountPopupWindow == null) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popwindow_login, null);
            accountRecyclerView = (RecyclerView) view.findViewById(R.id.lv_pop_account);
            accountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            accountPopAdapter = new AccountPopAdapter(this, presenter);
            accountRecyclerView.setAdapter(accountPopAdapter);
            accountPopAdapter.setData(accountList);
            accountPopupWindow = new PopupWindow();
            accountPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            accountPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable combined with outside-touchable lets a touch outside the popup
            // dismiss it.
            accountPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            accountPopupWindow.setOutsideTouchable(true);
            accountPopupWindow.setFocusable(true);
            accountPopupWindow.setContentView(view);
            accountPopupWindow.setOnDismissListener(() -> mIvShowPop.setImageResource(R.drawable.down_icon_default));
            accountPopAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Picking an account fills both fields with its saved values; a null item is
                    // ignored and the popup stays open.
                    AccountDb account = accountPopAdapter.getItem(position);
                    if (account != null) {
                        mEtLoginAccount.setText(account.getAccount());
                        mEtLoginPwd.setText(account.getPassword());
                        accountPopupWindow.dismiss();
                    }
                }
            });
            // A tap on the popup's own background also closes it.
            view.setOnClickListener(v -> accountPopupWindow.dismiss());
        }
        // The arrow points up while the popup is open; the dismiss listener turns it back down
        // however the popup closes.
        mIvShowPop.setImageResource(R.drawable.up_icon_default);
        accountPopupWindow.showAsDropDown(mLineLogin);
    }

    public void toClientService() {
        UmengEvent.onEvent(this, "uc_dl_Bzxfw");
        HfsApp.getInstance().getIntentHelp().openCustomerService(this);
    }

    /** The parent (XDBX) login with SMS code or one tap. */
    public void goParent() {
        // This screen is finished after routing, so back from the other login does not return
        // here.
        ARouter.getInstance().build("/app/companionLoginActivity").navigation(this);
        finish();
    }

    public void wechatLogin() {
        if (!WXUtil.isWeChatInstalled(this)) {
            ToastUtils.showShort(this, "请确认安装并打开微信客户端");
            return;
        }
        // Only the request is sent here; WeChat's answer comes back as a WxLoginEvent to
        // onWxLoginEvent.
        WXUtil.sendAuthRequest(this, "wechat_login");
    }

    @Override
    public void showAccounts(List<AccountDb> list) {
        accountList = list;
        // The dropdown arrow shows only when there is at least one account, and the first account
        // prefills both fields; with accounts [a, b], the fields hold a's account and password.
        mIvShowPop.setVisibility((list == null || list.isEmpty()) ? View.GONE : View.VISIBLE);
        if (list != null && !list.isEmpty()) {
            mEtLoginAccount.setText(list.get(0).getAccount());
            mEtLoginPwd.setText(list.get(0).getPassword());
        }
    }

    @Override
    public void onLoginSuccess() {
        // The login is recorded in preferences and HfsApp, third-party SDKs are initialized, then
        // the home page path from RouterTable opens and this screen closes.
        HfsCommonPref.setUserLoggedIn(true);
        HfsApp.setIsLogin(true);
        ThirdInitUtils.init();
        ARouter.getInstance().build(RouterTable.App.getHomePagePath()).navigation(this);
        finish();
    }

    @Override
    public void onNeedVerifyCode() {
        ToastUtils.showShort(this, "该账号需要激活手机");
    }

    @Override
    public void setPasswordLoginMode(boolean isPassword) {
        // Hides the password field when the presenter switches away from password mode.
        mEtLoginPwd.setVisibility(isPassword ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNeedBindPhone(LoginInfo loginInfo) {
        // Only wxCode goes to the bind page; loginInfo is not passed on.
        ARouter.getInstance().build("/user/activity/WeChatBindPhoneActivity")
                .withString("code", wxCode)
                .navigation(this);
    }

    @Override
    public void onSchoolNotAllowed() {
        ToastUtils.showShort(this, "你所在的学校暂未开通此服务");
    }

    @Override
    public void onAccountDeleted(AccountDb account) {
        // Removes the deleted account from the list and clears the fields if they show it. It then
        // hides the arrow and popup when no accounts remain, or refreshes the popup otherwise.
        // With accounts [a, b] and a deleted while shown, the fields are emptied and the popup
        // redraws with b alone.
        if (accountList != null) {
            accountList.remove(account);
        }
        if (TextUtils.equals(account.getAccount(), mEtLoginAccount.getText().toString())) {
            mEtLoginAccount.setText("");
            mEtLoginPwd.setText("");
        }
        if (accountList == null || accountList.isEmpty()) {
            if (accountPopupWindow != null) {
                accountPopupWindow.dismiss();
            }
            mIvShowPop.setVisibility(View.GONE);
        } else if (accountPopAdapter != null) {
            accountPopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTicketReceived(String phone, String ticket) {
        RegisterPwdSettingActivity.start(this, phone, ticket);
    }

    @Override
    public void onUpdatePasswordCheck(boolean isUpdate) {
        // When a password update is required, the login is still marked as done, and
        // ChangePwdResetActivity opens with IS_LOGIN true instead of the home page; false does
        // nothing here.
        if (isUpdate) {
            HfsCommonPref.setUserLoggedIn(true);
            HfsApp.setIsLogin(true);
            Intent intent = new Intent(this, ChangePwdResetActivity.class);
            intent.putExtra(ChangePwdResetActivity.IS_LOGIN, true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TEST_ACCOUNT) {
            // A test account fills both fields but does not log in.
            AccountFactory.Account account = (AccountFactory.Account) data.getSerializableExtra(TestAccountActivity.CUR_ACCOUNT_EXTRA);
            if (account != null) {
                mEtLoginAccount.setText(account.getAccount());
                mEtLoginPwd.setText(account.getPwd());
            }
        } else if (requestCode == REQUEST_REGISTER || requestCode == 1011) {
            // "now login" from the registration pages hands back the registered number
            String phone = data.getStringExtra("register_num");
            // An empty or missing number leaves the fields unchanged; otherwise the number fills
            // the account field and the password is cleared.
            if (!TextUtils.isEmpty(phone)) {
                mEtLoginAccount.setText(phone);
                mEtLoginPwd.setText("");
            }
        }
    }
}
