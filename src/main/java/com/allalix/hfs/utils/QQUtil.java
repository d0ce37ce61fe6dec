/*
 * Helpers for joining a QQ group: detect the app by package name, copy the group name to the
 * clipboard, then open the group through a custom-scheme intent built from url. Missing input, a
 * missing app or a failed launch each end in a toast or dialog instead of an exception.
 */
package com.allalix.hfs.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.allalix.hfs.R;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ToastUtils;

public class QQUtil {

    /**
     * 检查qq是否安装
     */
    public static boolean isQqInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException when the package is absent, which is the
        // only path to false.
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq",
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showQqNotFoundDialog( Context mContext){
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(mContext);
        builder.setMessage((CharSequence) "找不到QQ！请更新最新版QQ再试")
                .setPositiveButton(R.string.confirm, null);
        builder.create().show();
    }


    public static void joinQqGroup(String groupName, String url, Context mContext) {
        if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(url)) {
            ToastUtils.showToast(mContext, "加群失败，请手动添加");
            return;
        }
        if (CommonUtils.isAppInstalled(mContext, "com.tencent.mobileqq")) {
            // The group name goes onto the clipboard before the group page is launched.
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", groupName);
            cmb.setPrimaryClip(clip);
            boolean startQq = openQqGroupQrCode(url, mContext);
            if (!startQq) {
                ToastUtils.showToast(mContext, "加群失败，请手动添加");
            }

        } else {
            showQqNotFoundDialog(mContext);
        }
    }


    /**
     * url is appended unencoded after an already percent-encoded query, so it must be URL-safe as
     * given. FLAG_ACTIVITY_NEW_TASK lets non-Activity contexts start it. Any launch exception
     * shows the not-found dialog and returns false, after which joinQqGroup also shows its toast.
     */
    public static boolean openQqGroupQrCode(String url, Context mContext) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            showQqNotFoundDialog(mContext);
            return false;
        }
    }

}
