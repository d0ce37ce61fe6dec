/*
 * Password and WeChat login screen that AuthActivity starts for a result; it closes with RESULT_OK
 * once LoginPresenter reports success. LoginPresenter loads saved accounts into showAccounts,
 * which prefills the fields and shows the dropdown arrow; the dropdown popup lists those accounts
 * and copies the chosen one into the fields. WeChat login sends an auth request and waits for an
 * FdLoginEvent on the EventBus, whose code goes to the presenter, so the activity stays registered
 * from onCreate until onDestroy. Presenter callbacks for cases this screen does not handle only
 * show a toast or do nothing.
 */
package com.allalix.user.fdLogin;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.ad.wxAd.enums.FromType;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.event.FdLoginEvent;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.hfs.utils.RecyclerViewUtils;
import com.allalix.hfs.utils.ThirdInitUtils;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.utils.WXUtil;
import com.allalix.ui.YxEditText;
import com.allalix.user.R;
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

public class AuthLoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.tv_version_info)
    TextView mTvVersionInfo;
    @BindView(R.id.btn_test_account)
    Button mBtnTestAccount;
    @BindView(R.id.fl_login_logo)
    FrameLayout mFlLoginLogo;
    @BindView(R.id.cb_release)
    CheckBox mCbRelease;
    @BindView(R.id.et_login_account)
    YxEditText mEtLoginAccount;
    @BindView(R.id.iv_show_pop)
    ImageView mIvShowPop;
    @BindView(R.id.line_login)
    View mLineLogin;
    @BindView(R.id.et_login_pwd)
    YxEditText mEtLoginPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.rootView)
    LinearLayout mRootView;

    /**
     * Set by showAccounts, and null until the presenter answers; the popup adapter receives it
     * when the popup is first built.
     */
    private List<AccountDb> accountList;
    private AccountPopAdapter accountPopAdapter;
    /**
     * Request code for TestAccountActivity, matched in onActivityResult.
     */
    public static final int REQUEST_TEST_ACCOUNT = 2;

    private InputMethodManager inputMethodManager;
    private PopupWindow accountPopupWindow;
    private RecyclerView accountRecyclerView;
    /**
     * Last WeChat authorization code received from FdLoginEvent, kept after it is sent to the
     * presenter.
     */
    private String loginCode;

    LoginContract.Presenter presenter;

    /**
     * Returns early when nothing has focus, because there is then no window token to hide the
     * keyboard from.
     */
    private void hideSoftInput() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() == null) return;
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void updateHintByClientType() {
        if (HfsApp.getInstance().isStudentClient()) {
            mEtLoginAccount.setHint(R.string.hint_login_account_student);
            mBtnLogin.setBackgroundResource(R.drawable.log_icon_default_xs);
        } else {
            mEtLoginAccount.setHint(R.string.hint_login_account_parent);
            mBtnLogin.setBackgroundResource(R.drawable.log_icon_default_jz);
        }
    }

    private void onReleaseToggled(CompoundButton compoundButton, boolean isRelease) {
        presenter.setNotifyEnabled(isRelease);
    }

    private void openTestAccount(View view) {
        Intent intent = new Intent(getContext(), TestAccountActivity.class);
        intent.putExtra("isRelease", ConfigUtils.isRelease());
        startActivityForResult(intent, REQUEST_TEST_ACCOUNT);
    }

    @Override
    public void onNeedVerifyCode() {
        ToastUtils.show(this, "该账号需要激活手机，请打开好分数激活");
    }

    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    @Override
    public void setPasswordLoginMode(boolean isPassword) {
        ToastUtils.show(this, "微信未绑定好分数，请移步至好分数APP绑定微信后再试！");
    }

    @Override
    public void showAccounts(List<AccountDb> list) {
        accountList = list;
        mIvShowPop.setVisibility((accountList == null || accountList.size() == 0) ? View.GONE : View.VISIBLE);
        // 初始化为第一个用户
        if (accountList != null && accountList.size() > 0) {
            mEtLoginAccount.setText(accountList.get(0).getAccount());
            mEtLoginPwd.setText(accountList.get(0).getPassword());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The test account screen returns its choice as the serializable "curAccount" extra; any
        // other result leaves the fields unchanged.
        if (requestCode == REQUEST_TEST_ACCOUNT && resultCode == RESULT_OK) {
            // 测试账号返回更改用户
            AccountFactory.Account account = (AccountFactory.Account) data.getSerializableExtra("curAccount");
            mEtLoginAccount.setText(account.getAccount());
            mEtLoginPwd.setText(account.getPwd());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_login);
        UmengEvent.onEvent(this, "uc_fdsq_Pfddlf");
        // Fills in the m-prefixed view fields, so it must run before updateHintByClientType and
        // every later use of those views.
        ButterKnife.bind(this);
        // Lets onLoginEvent receive FdLoginEvent; onDestroy undoes this.
        EventBus.getDefault().register(this);

        updateHintByClientType();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        presenter = new LoginPresenter(this);
        // If loadAccounts answers synchronously, accountList is already set before the arrow
        // visibility check below; otherwise that check hides the arrow until showAccounts runs.
        presenter.loadAccounts();
        // The release toggle, test account button and version text are always hidden on this
        // screen.
        mCbRelease.setVisibility(View.GONE);
        mBtnTestAccount.setVisibility(View.GONE);
        mTvVersionInfo.setVisibility(View.GONE);
        mEtLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Erasing the account also clears the password, so a prefilled password does not
                // stay once its account is gone.
                if (TextUtils.isEmpty(s)) {
                    mEtLoginPwd.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBtnLogin.setOnClickListener(v -> {
            UmengEvent.onEvent(this, "uc_fdsq_Bdl");
            // The activity does not check the inputs itself; the text is passed exactly as typed.
            presenter.login(mEtLoginAccount.getText().toString(),
                    mEtLoginPwd.getText().toString());
        });

        mIvShowPop.setVisibility((accountList == null || accountList.size() == 0) ? View.GONE : View.VISIBLE);
        // 软键盘弹出时也需要隐藏弹框
        mRootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a change of the root's bottom edge, as when the keyboard opens or closes,
            // dismisses the open popup.
            if (oldBottom != bottom) {
                if (accountPopupWindow != null && accountPopupWindow.isShowing()) {
                    accountPopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoginSuccess() {
        // The login flag is set both in preferences and in HfsApp, which AuthActivity reads when
        // its login button is pressed after this returns RESULT_OK.
        HfsCommonPref.setUserLoggedIn(true);
        HfsApp.setIsLogin(true);
        ThirdInitUtils.init();
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.iv_show_pop)
    public void showWindow() {
        UmengEvent.onEvent(this, "uc_dl_Bzhxl");
        // The keyboard is hidden only when the password field has focus.
        if (mEtLoginPwd.isFocused()) {
            hideSoftInput();
        }
        // The popup, list and adapter are built on the first open and reused afterwards; later
        // opens only re-limit the list and show it again.
        if (accountPopupWindow == null) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.popwindow_login, null);
            accountRecyclerView = (RecyclerView) view.findViewById(R.id.lv_pop_account);
            accountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            accountPopAdapter = new AccountPopAdapter(this, presenter);
            accountRecyclerView.setHasFixedSize(true);
            accountRecyclerView.setAdapter(accountPopAdapter);
            accountPopAdapter.setData(accountList);
            accountPopupWindow = new PopupWindow();
            accountPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            accountPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The background drawable, outside touches and focusability are set together so that
            // touching outside the popup dismisses it.
            accountPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            accountPopupWindow.setOutsideTouchable(true);
            accountPopupWindow.setFocusable(true);
            accountPopupWindow.setContentView(view);
            accountPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the down arrow however the popup closes, undoing the up arrow set
                    // just before it is shown.
                    mIvShowPop.setImageResource(R.drawable.down_icon_default);
                }
            });
            accountPopAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    UmengEvent.onEvent(AuthLoginActivity.this,
                            "uc_dl_Bzhxl_xz");
                    AccountDb account = accountPopAdapter.getItem(position);
                    // A null item is ignored and the popup stays open.
                    if (account != null) {
                        // 设置账号
                        mEtLoginAccount.setText(account.getAccount());
                        mEtLoginPwd.setText(account.getPassword());
                        // 取消弹框显示
                        accountPopupWindow.dismiss();
                    }
                }
            });
            // A click on the popup's root layout, outside any list row, closes it.
            view.setOnClickListener(v -> accountPopupWindow.dismiss());
        }
        // Caps the list at 6 visible rows; it runs on every open because deletions may have
        // shortened the list.
        RecyclerViewUtils.limitVisibleItems(accountRecyclerView, accountPopAdapter, 6);

        mIvShowPop.setImageResource(R.drawable.up_icon_default);
        // The popup is anchored below mLineLogin.
        accountPopupWindow.showAsDropDown(mLineLogin);
    }

    @OnClick(R.id.wechat_login_btn)
    public void wechatLogin() {
        // Without WeChat installed, no request is sent and the user can still log in with a
        // password.
        if (!WXUtil.isWeChatInstalled(this)) {
            ToastUtils.show(this, "请确认安装并打开微信客户端");
            return;
        }
        // The result comes back later as an FdLoginEvent handled by onLoginEvent.
        WXUtil.sendAuthRequest(this, FromType.WECHATE_FD_LOGIN.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(FdLoginEvent event) {
        // If the event arrives while the presenter is null, a new one is created before the code
        // is sent.
        if (presenter == null) {
            presenter = new LoginPresenter(AuthLoginActivity.this);
        }
        loginCode = event.getCode();
        presenter.loginByWechat(loginCode);
    }

    @Override
    public void onNeedBindPhone(LoginInfo loginInfo) {
        ToastUtils.show(this, "微信未绑定好分数，请移步至好分数APP绑定微信后再试！");
    }

    @Override
    public void onSchoolNotAllowed() {

    }

    @Override
    public void onAccountDeleted(AccountDb account) {
        accountList.remove(account);
        if (TextUtils.equals(account.getAccount(), mEtLoginAccount.getText().toString())) {
            // 对应此账号，如果有输入过此账号的密码，清除密码
            mEtLoginAccount.setText("");
            mEtLoginPwd.setText("");
        }

        if (accountList != null && accountList.size() > 0) {
            mIvShowPop.setVisibility(View.VISIBLE);
            RecyclerViewUtils.limitVisibleItems(accountRecyclerView, accountPopAdapter, 6);
        } else {
            accountPopupWindow.dismiss();
            mIvShowPop.setVisibility(View.GONE);
        }

    }

    @Override
    public void onTicketReceived(String success, String error) {

    }

    @Override
    public void onUpdatePasswordCheck(boolean isUpdate) {
    }
}
