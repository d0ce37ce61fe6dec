/*
 * Runs a runtime-permission request for one activity through a headless retained fragment.
 * request() stores the listeners and, when every permission is already held, reports granted at
 * once. Otherwise it adds or reuses the fragment and asks the system through it. The fragment
 * passes results and onResume back here, and a refusal either shows a dialog offering the app
 * settings or reports denial. requesting blocks overlapping system prompts, finished stops resume
 * rechecks after a grant, and both outcomes remove the fragment.
 */
package com.allalix.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.allalix.permission.callback.OnDeniedListener;
import com.allalix.permission.callback.OnDeniedListener2;
import com.allalix.permission.callback.OnGrantedListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionHandler {
    /**
     * A result carrying any other code is not checked for a grant and goes straight to the denial
     * path.
     */
    private static final int REQUEST_CODE = 200;
    private Activity activity;
    private String[] permissions;
    private static final String FRAGMENT_TAG = "com.allalix.permission.fragment";

    private OnGrantedListener grantedListener;
    private OnDeniedListener deniedListener;
    private OnDeniedListener2 deniedListener2;

    /**
     * Set when the system prompt is shown, and cleared on grant, on denial and when the app
     * settings are opened.
     */
    private boolean requesting = false;
    private boolean showDialogOnDenied;
    private AlertDialog rationaleDialog;
    private RequestPermissionFragment fragment;
    private boolean finished = false;

    /**
     * Package-private; showDialogOnDenied starts true.
     */
    PermissionHandler(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        showDialogOnDenied = true;
    }

    private void checkAndRequest() {
        finished = false;
        if (hasPermissions()) {
            notifyGranted();
            return;
        }
        if (fragment == null) {
            fragment = getOrAddFragment();
        }
        requestFromSystem(permissions);
    }

    private RequestPermissionFragment getOrAddFragment() {
        FragmentManager fm = activity.getFragmentManager();
        // Looking the fragment up by tag reuses one retained across a rotation rather than adding
        // a second.
        RequestPermissionFragment fragment = (RequestPermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestPermissionFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // Running the add at once attaches the fragment before requestFromSystem calls
            // requestPermissions on it.
            fm.executePendingTransactions();
        }
        fragment.setHandler(this);
        return fragment;
    }



    private void removeFragment() {
        FragmentManager fm = activity.getFragmentManager();
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        fragment = null;
    }

    /**
     * The dialog was built with the old activity as context, so it is dropped and rebuilt on next
     * use.
     */
    void setActivity(Activity activity) {
        this.activity = activity;
        rationaleDialog = null;
    }

    String[] getPermissions() {
        return permissions;
    }

    /**
     * Called on every fragment resume, including the return from the app settings. If a system
     * prompt is still pending, requestFromSystem returns without prompting.
     */
    void recheckPermissions() {
        if (finished) {
            return;
        }
        if (hasPermissions()) {
            notifyGranted();
        } else {
            requestFromSystem(permissions);
        }
    }

    /**
     * State is reset and the fragment removed before the listener runs, so the listener may start
     * a new request.
     */
    void notifyGranted() {
        requesting = false;
        finished = true;
        if (rationaleDialog != null && rationaleDialog.isShowing()) {
            rationaleDialog.dismiss();
        }
        removeFragment();
        if (grantedListener != null) {
            grantedListener.onGranted();
        }
    }

    /**
     * Clearing requesting and keeping the fragment lets its onResume recheck, and prompt again if
     * needed, when the user comes back.
     */
    private void openAppSettings() {
        requesting = false;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds a URI such as "package:com.example.app", which the settings action uses to open
        // this app's detail page.
        Uri uri = Uri.parse(PACKAGE_SCHEME + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }

    private static final String PACKAGE_SCHEME = "package:";
    /**
     * The dialog is built once for each activity; later calls reshow it, and its close action
     * reports the denied list captured at the first call.
     */
    private void showPermissionDialog(final List<String> denied) {
        if (rationaleDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("授权失败");
            builder.setMessage("当前应用缺少必要权限。\n\n请到应用详情-权限-打开相关的权限。\n\n授权成功后返回即可。");
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    notifyDenied(denied);
                }
            });
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    openAppSettings();
                }
            });
            builder.setCancelable(false);
            rationaleDialog = builder.create();
        }
        rationaleDialog.show();
    }

    void onRequestPermissionsResult(int requestCode,
                                    @NonNull String[] permissions,
                                    @NonNull int[] grantResults) {
        // Every requested permission is rechecked here, not only the entries in grantResults.
        if (requestCode == REQUEST_CODE && hasPermissions()) {
            notifyGranted();
            return;
        }
        // permissions and grantResults are parallel arrays. An empty result, as when the prompt is
        // interrupted, gives an empty denied list but still reaches the denial path.
        int len = grantResults.length;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String permission = permissions[i];
                denied.add(permission);
            }
        }
        if (showDialogOnDenied) {
            showPermissionDialog(denied);
        } else {
            notifyDenied(denied);
        }
    }

    /**
     * Each overload replaces the granted listener but leaves any denied listener set by an earlier
     * call.
     */
    public void request(OnGrantedListener grantedListener) {
        this.grantedListener = grantedListener;
        checkAndRequest();
    }

    public void request(OnGrantedListener grantedListener, OnDeniedListener deniedListener) {
        this.grantedListener = grantedListener;
        this.deniedListener = deniedListener;
        checkAndRequest();
    }

    public void request(OnGrantedListener grantedListener, OnDeniedListener2 deniedListener) {
        this.grantedListener = grantedListener;
        this.deniedListener2 = deniedListener;
        checkAndRequest();
    }

    /**
     * Read when a result arrives, not when the request starts.
     */
    public PermissionHandler setShowDialogOnDenied(boolean showDialogOnDenied) {
        this.showDialogOnDenied = showDialogOnDenied;
        return this;
    }

    boolean hasPermissions() {
        // Below API 23 permissions are granted at install, so this always returns true there. An
        // empty permissions array also returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean hasPermissions = true;
        for (String permission : this.permissions) {
            int r = ContextCompat.checkSelfPermission(activity, permission);
            if (r != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break;
            }
        }
        return hasPermissions;
    }

    /**
     * finished stays false here, and when both listeners are set the list form is called first.
     */
    void notifyDenied(List<String> denied) {
        requesting = false;
        removeFragment();
        if (deniedListener2 != null) {
            deniedListener2.onDenied(denied);
        }
        if (deniedListener != null) {
            deniedListener.onDenied();
        }
    }

    /**
     * requestPermissions needs API 23. It is reached only after hasPermissions returned false,
     * which cannot happen below API 23.
     */
    @SuppressLint("NewApi")
    private void requestFromSystem(String[] permissions) {
        if (requesting) {
            return;
        }
        requesting = true;
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }
}
