/*
 * Sends users who need a membership either to the recharge screen or to a notice dialog, and
 * builds the dialogs shown when a feature is restricted. openVipPage decides by client type: on
 * the parent client it may open the recharge route for a result, and elsewhere it shows a not-open
 * dialog whose confirm button jumps to the parent app. The policy dialog methods form a chain of
 * overloads, each filling in defaults and delegating down to
 * showPolicyRestrictedDialogWithMessage, which alone builds the dialog.
 */
package com.allalix.hfs;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.ParentJumpUtil;
import com.allalix.yxdnaui.AfdDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class OpenVipUtil {
    public static final String FROM_KEY = "from";
    public static final String SUCCESS_CODE = "SUC";

    /**
     * Passes needReload through as skipRecharge with an empty source, so true suppresses the
     * recharge navigation entirely.
     */
    public static void openVipPageWithoutSource(BaseActivity ctx, Function0<Unit> onCancel,
                                                Boolean needReload) {
        openVipPage(ctx, onCancel, needReload, "");
    }

    /**
     * 跳转开通会员页面
     *
     * @param ctx        activity
     * @param onCancel   回调，当前未调用
     * @param skipRecharge 为true时不跳转充值页
     * @param source     点击来源、默认空
     */
    public static void openVipPage(BaseActivity ctx, Function0<Unit> onCancel,
                                   Boolean skipRecharge, String source) {
        // Non-parent clients never reach the recharge page; they always get the not-open dialog
        // with its default text.
        if (HfsApp.getInstance().isParentClient()) {
            // skipRecharge is unboxed here, so it must not be null. Request code 100 lets the
            // calling activity receive the recharge result, and a null or empty source is sent as
            // an empty from extra.
            if (!skipRecharge) {
                ARouter.getInstance().build(RouterTable.User.RECHARGE_PATH)
                       .withString("from", TextUtils.isEmpty(source) ? "" : source)
                       .navigation(ctx, 100);
            }


        } else {
            showNotOpenDialog(ctx, "");
        }

    }

    public static void showNotOpenDialog(BaseActivity ctx, String msg) {
        // A null or empty msg falls back to the default notice text, and confirming jumps to the
        // parent app using the clicked view's context.
        AfdDialogsKt.createDialog1a(ctx, (dialog1a) -> {
            dialog1a.setDialogTitle("温馨提示");
            dialog1a.setContent(TextUtils.isEmpty(msg) ?
                                "该功能暂未开放，可在家长端进行查看" : msg);

            dialog1a.setPositiveButton("确认", true, ((baseDialog, view) -> {
                ParentJumpUtil.jumpToParentApp(view.getContext());
                return Unit.INSTANCE;
            }));

            return Unit.INSTANCE;
        }).display();
    }


    /**
     * Default variant: the dialog can be dismissed by an outside touch, has no confirm or dismiss
     * callbacks and shows the default policy message.
     */
    public static void showPolicyRestrictedDialog(BaseActivity ctx) {
        showPolicyRestrictedDialogWithCallbacks(ctx, true, null, null);
    }

    public static void showPolicyRestrictedDialogWithCallbacks(
            BaseActivity ctx, boolean canceledOnTouchOutside,
            Function0<Unit> onConfirm, Function1<DialogInterface,
            Unit> onDismiss) {
        showPolicyRestrictedDialogWithMessage(ctx, canceledOnTouchOutside, onConfirm, onDismiss, "");
    }

    public static void showPolicyRestrictedDialogWithMessage(
            BaseActivity ctx,
            boolean canceledOnTouchOutside,
            Function0<Unit> onConfirm,
            Function1<DialogInterface, Unit> onDismiss,
            String msg) {

        AfdDialogsKt.createDialog1b(ctx, (dialog1a) -> {
            dialog1a.setContent(TextUtils.isEmpty(msg) ?
                                "应政策要求，暂不支持使用该功能" : msg);
            dialog1a.setDialogTitle("温馨提示");
            // The same flag is also handed to the positive button below, so both settings always
            // match.
            dialog1a.getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The dismiss listener is always installed and forwards only when onDismiss is
            // non-null, so either callback may be passed as null.
            dialog1a.setOnDismissListener((dialogInterface) -> {
                if (onDismiss != null) {
                    onDismiss.invoke(dialogInterface);
                }
            });

            dialog1a.setPositiveButton("知道了", canceledOnTouchOutside, (baseDialog, view) -> {
                if (onConfirm != null) {
                    onConfirm.invoke();
                }

                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }).display();
    }

}
