/*
 * Shows the signed-in user's avatar and name and, once the user confirms, hands a login token back
 * to whoever started this activity. On create it either starts AuthLoginActivity with request code
 * 10 or, if the user is already logged in, fills in the profile. The login button checks the
 * installed package version and the login state before asking AuthPresenter for a token. The
 * presenter answers through onLoginSuccess or onLoginFailed, and a token is returned as the
 * "token" extra with RESULT_OK.
 */
package com.allalix.user.fdLogin;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.user.R;
import com.allalix.user.UserTask;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class AuthActivity extends BaseActivity implements AuthContract.View {

    ImageView avatarView;
    TextView nameView;
    TextView loginView;

    AuthContract.Presenter presenter;

    /**
     * Returns the versionCode of the queried package, or 0 when it is not installed, so a missing
     * package always fails the 136 check in the click handler.
     */
    private int getAifudaoVersionCode() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo("com.aifudao", 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        findViewById(R.id.backIv).setOnClickListener((v) -> {
            finish();
        });
        avatarView = (ImageView) findViewById(R.id.avatar_iv);
        nameView = (TextView) findViewById(R.id.name_tv);
        loginView = (TextView) findViewById(R.id.loginTv);
        presenter = new AuthPresenter(this, new UserTask());
        // When not logged in, the login screen's result decides whether this screen stays open;
        // see onActivityResult.
        if (!HfsApp.isUserLogin()) {
            openLoginPage();
        } else {
            refreshUserInfo();
        }

        loginView.setOnClickListener((v) -> {
            // Checked before the login state, so an outdated or absent package (version 0) is
            // rejected even for a logged-in user.
            if (getAifudaoVersionCode() < 136) {
                toast("请更新辅导版本后再来尝试～");
                return;
            }
            // Login may have lapsed since onCreate, so it is checked again on every click.
            if (!HfsApp.isUserLogin()) {
                ToastUtils.show(this, "登录失效，请重新登录");
                openLoginPage();
                return;
            }
            presenter.requestToken();
        });
    }

    private void refreshUserInfo() {
        UmengEvent.onEvent(this, "uc_fdsq_Pfddly");
        GlideUtil.loadImage(this, HfsCommonPref.getAvatar(), R.drawable.bitmap_student, avatarView);
        if (HfsApp.getInstance().isStudentClient()) {
            showStudentName();
        } else {
            showParentName();
        }
    }

    /**
     * Shows the stored student name with a suffix appended, or the raw account when that name is
     * null or empty.
     */
    void showParentName() {
        String name = HfsCommonPref.getStudentName();
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name + "家长");
        } else {
            String account = HfsCommonPref.getUserInfo().getAccount();
            nameView.setText(account);
        }
    }

    /**
     * Fallback order for student clients: student name, then nickname, then account.
     */
    void showStudentName() {
        String name = HfsCommonPref.getStudentName();
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        } else {
            name = HfsCommonPref.getNickName();
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
            } else {
                String account = HfsCommonPref.getUserInfo().getAccount();
                nameView.setText(account);
            }
        }
    }

    @Override
    public void onLoginSuccess(@NotNull String token) {
        UmengEvent.onEvent(this, "uc_dlsq_Bljdl");
        Intent intent = new Intent();
        intent.putExtra("token", token);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoginFailed() {
        ToastUtils.show(this, "登录失败");
    }

    void openLoginPage() {
        startActivityForResult(new Intent(this, AuthLoginActivity.class), 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including a cancelled login, closes this screen, because it has no
        // logged-in user to show.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            refreshUserInfo();
        } else {
            finish();
        }
    }
}
