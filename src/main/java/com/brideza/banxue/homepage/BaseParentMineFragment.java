/*
 * Base class for parent-side "mine" screens. The subclass supplies the layout int through
 * refreshMailRedDot() and binds its views in initViews(). This class then wires an optional scan
 * button behind the camera permission and loads the school message and mail counts. The inflated
 * view is cached in contentView, so only the first onCreateView logs the analytics event and
 * requests user info; a ReChargeEvent requests user info again. Request code 1 is shared by the
 * bind-student flow and the scanner, and onActivityResult tells them apart by result code.
 */
package com.brideza.banxue.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brideza.banxue.impl.IntentHelpImpl;
import com.brideza.banxue.mine.activity.ChildrenInfoActivity;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.event.ReChargeEvent;
import com.allalix.hfs.event.RefreshInformEvent;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.scan.CaptureActivity;
import com.allalix.user.BaseMineFragment;
import com.allalix.user.bind.activity.NewBindStudentActivity;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseParentMineFragment extends BaseMineFragment {

    protected ImageView scanButton;

    private View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // contentView is inflated only once per fragment instance; later calls return the same
        // view and skip the one-time work below.
        if (contentView == null) {
            // The int returned by the subclass's refreshMailRedDot() is the layout resource that
            // gets inflated here.
            contentView = inflater.inflate(refreshMailRedDot(), container, false);
            // The inherited activity field is set here, and openChildrenInfo and onActivityResult
            // later read it.
            activity = getActivity();
            com.allalix.hfs.utils.UmengEvent.onEvent(getActivity(), "wd_home_self_in");
            requestUserInfo();
        }
        return contentView;
    }

    //初始化view
    public abstract void initViews(View contentView);


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReChargeEvent(final ReChargeEvent event) {
        //充值完成刷新个人信息
        requestUserInfo();
    }

    public abstract int refreshMailRedDot();

    private void loadData() {
        loadSchoolMsgCount();
        loadMailCount();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before the null check so that a subclass can assign scanButton; if it
        // stays null, no scan handler is attached.
        initViews(view);
        if (scanButton != null) {
            scanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the fragment is detached getActivity() is null, so the click is
                    // ignored instead of building an Intent without a context.
                    if (getActivity() == null) {
                        return;
                    }

                    // From API 23 the camera is a runtime permission, so the scanner starts only
                    // inside onGranted; on older versions it starts directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        PermissionUtil permissionUtil = new PermissionUtil(getActivity());
                        permissionUtil.withPermissions(new String[]{"android.permission.CAMERA"}).onGranted(() -> {
                            // Request code 1 is the same one the bind flow uses; onActivityResult
                            // separates the two by result code, not by request code.
                            startActivityForResult(new Intent(getActivity(), CaptureActivity.class),
                                    1);
                            return Unit.INSTANCE;
                        });
                    } else {
                        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1);
                    }
                }
            });
        }
        loadData();
    }

    public void openChildrenInfo() {

        // There are three routes: with no bound student, the bind screen opens; with a bound but
        // unverified virtual student, the bind screen opens with the virtual id; otherwise
        // ChildrenInfoActivity opens with an analytics event.
        if (!HfsApp.isBindStudent()) {
            Intent intent = new Intent(getContext(), NewBindStudentActivity.class);
            startActivityForResult(intent, 1);
        } else {
            // The bind screen reopens only when the student is both unverified and virtual; a
            // verified student or a non-virtual one goes to children info.
            if (!HfsCommonPref.isStudentVerified() && HfsCommonPref.isVirtualStudent()) {
                Intent intent = new Intent(getContext(), NewBindStudentActivity.class);
                intent.putExtra("key_virtual_student_id", HfsCommonPref
                        .getVirtualStudentId());
                startActivityForResult(intent, 1);
            } else {
                UmengEvent.onEvent(activity, "kf_wd_hzxx_Bksxm");
                Intent intent = new Intent();
                intent.setClass(activity, ChildrenInfoActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK (-1) with request 1 marks a completed binding. The DAO session is reset and
        // RefreshInformEvent is posted before ChildrenInfoActivity opens.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(activity, ChildrenInfoActivity.class);
            HfsApp.resetDaoSession();
            EventBus.getDefault().post(new RefreshInformEvent());
            startActivity(intent);
        } else if (resultCode == 1) {
            String requestCodeResult = data.getStringExtra("CaptureResult");
            // An empty CaptureResult is ignored, and a result that parseScanResult maps to null
            // opens nothing.
            if (!TextUtils.isEmpty(requestCodeResult)) {
                Intent captureIntent = new IntentHelpImpl().parseScanResult(getActivity(), requestCodeResult);
                if (captureIntent != null) {
                    startActivity(captureIntent);
                }
            }
        }
    }
}
