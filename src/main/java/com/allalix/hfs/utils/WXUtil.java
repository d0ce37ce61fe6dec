/*
 * Wraps the app's WeChat interactions: copying a public-account name and opening WeChat, sending
 * login, subscribe-message, customer-service and mini-program requests through the open SDK's
 * IWXAPI, and reporting subscribe results to the server. Several entry points first check that
 * WeChat is installed, then go through confirmWeChatJump, which skips its dialog once the user has
 * allowed a jump and otherwise asks. runWithWeChatConfirm adds a server-side ControlConfig switch
 * that decides whether that confirmation is shown at all. Each call builds a fresh IWXAPI from the
 * app's WeChat id instead of keeping a shared one.
 */
package com.allalix.hfs.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.allalix.hfs.AttentionAccountFrom;
import com.allalix.hfs.ClientType;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.utils.share.WxShareHelper;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.ad.entity.AdUpdteType;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.messagesPush.MessagesPushService;
import com.allalix.yxrequest.messagesPush.entity.TempLateInfo;

import io.reactivex.Flowable;

import java.net.URLDecoder;
import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WXUtil {

    /**
     * The mode value shareWithWeChat treats as a direct share; it is public and not final, so
     * reassigning it changes which branch that method takes.
     */
    public static int shareMode = 1;
    /** shareWithWeChat mode that opens the mini program (any mode but shareMode). */
    public static final int MINI_PROGRAM_TYPE = 2;
    public static int lastScene = 0;

    /**
     * 复制公众号，并且打开微信APP
     *
     * @param context 上下文
     * @param name    公众号名称
     */
    public static void copyAccountAndOpenWeChat(Context context, String name) {
        // An empty name leaves the clipboard unchanged, but the dialog and the WeChat launch are
        // still offered.
        if (!TextUtils.isEmpty(name)) {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(name);
        }
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cmp = new
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        // WeChat is launched only from the dialog's button; if it is not installed, startActivity
        // throws ActivityNotFoundException, which becomes a tip dialog instead of a crash.
        DialogUtil.showMessageDialog(context, "公众号名称已复制到剪切板，请前往微信-添加朋友-添加公众号-粘贴-关注", (dialogInterface, i) -> {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                DialogUtil.showTipDialog(context, "请确保手机安装微信客户端后再尝试点击");
            }
        });
    }

    /**
     * Registers the app id with the SDK, then asks WeChat for a subscribe message for the given
     * scene, using the app's configured template id.
     */
    private static void sendSubscribeMessage(Context context, int scene) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId());
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showToast(context, "请先安装微信");
        }
        wxapi.registerApp(HfsApp.getInstance().getWxId());
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = scene;
        req.templateID = HfsApp.getInstance().getWxTemplateId();
        req.reserved = "haoFenShu";
        wxapi.sendReq(req);
    }

    public static void openAttentionPage(Context ctx, AttentionAccountFrom from) {

        // The source code goes into a query string after the hash route built by
        // Constants.buildH5Url, and the result is passed to WebViewActivity under the "url" extra.
        String param = "?from=" + from.getFrom();
        Intent intent = new Intent(ctx, WebViewActivity.class);
        intent.putExtra("url", Constants.buildH5Url("#/attentionWethat") + param);
        ctx.startActivity(intent);
    }

    /**
     * 打开微信客服聊天
     */
    public static void openCustomerServiceChat(Context context, String url, String corId) {
        // Going through runWithWeChatConfirm means the install check and the optional confirmation
        // happen before the request.
        runWithWeChatConfirm(context, iwxapi -> {
            // If WeChat reports a supported API level below this threshold, nothing is sent and
            // the user sees no message.
            if (iwxapi.getWXAppSupportAPI() >= 0x2800073A) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = corId; // 企业ID
                req.url = url; // 客服URL
                iwxapi.sendReq(req);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * 发送微信登录认证请求
     */
    public static void sendAuthRequest(Context context, String wxCode) {
        // An empty code returns silently; otherwise it becomes the auth request's state value,
        // which the SDK returns with the response.
        if (TextUtils.isEmpty(wxCode)) {
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId());
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast(context, "请先安装微信");
            return;
        }
        WXUtil.confirmWeChatJump(context, e -> {
            if (e) {
                // The request uses a second IWXAPI built inside the callback, not the one checked
                // for installation above.
                IWXAPI api = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId());
                final SendAuth.Req req = new SendAuth.Req();
                //授权读取用户信息
                req.scope = "snsapi_userinfo";
                req.state = wxCode;
                api.sendReq(req);
            }
        });
    }

    /**
     * 跳转到微信-订阅消息
     */
    public static void launchWeChatAndSubscribe(Context context, int scene) {
        // There is no SDK install check here; a missing WeChat shows up only as
        // ActivityNotFoundException from startActivity.
        WXUtil.confirmWeChatJump(context, e -> {
            if (e) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new
                            ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    // WeChat is brought to the front before the subscribe request is sent; if
                    // startActivity throws, sendSubscribeMessage is skipped.
                    context.startActivity(intent);
                    WXUtil.sendSubscribeMessage(context, scene);
                } catch (ActivityNotFoundException e1) {
                    DialogUtil.showTipDialog(context, "请确保手机安装微信客户端后再尝试点击");
                }
            }
        });
    }

    /**
     * 打开微信扫一扫
     */
    public static void openWeChatScanner(Context ctx) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ctx, HfsApp.getInstance().getWxId());
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast(ctx, "请先安装微信");
            return;
        }
        confirmWeChatJump(ctx, enable -> {
            if (enable) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui" +
                        ".LauncherUI");
                intent.setComponent(comp);
                // This extra asks WeChat's launcher activity to open its scanner;
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ctx.startActivity(intent);
            }
        });
    }

    /**
     * Copies openId, scene (as a string) and template id from the SDK response, sets user type 1
     * for the student client and 2 otherwise, and posts it to the server with the project's
     * scheduler transformer applied.
     */
    public static Flowable<YxHttpResult> reportSubscribeResult(SubscribeMessage.Resp resp) {
        TempLateInfo tempLateInfo = new TempLateInfo();
        tempLateInfo.setOpendId(resp.openId);
        tempLateInfo.setScene(resp.scene + "");
        tempLateInfo.setTemplateId(resp.templateID);
        tempLateInfo.setUserType(HfsApp.getInstance().getClientType() == ClientType.STUDENT ? 1 : 2);
        return ServiceCreator.create(MessagesPushService.class)
                .sendPublicAccountLink(tempLateInfo)
                .compose(YxSchedulers.applySchedulers());
    }

    /**
     * Checks installation, then calls run with the checked IWXAPI. It calls it directly or only
     * after the user allows the jump in confirmWeChatJump, depending on the control config.
     */
    private static void runWithWeChatConfirm(Context context, Function1<IWXAPI, Unit> run) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId());
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showToast(context, "请先安装微信");
            return;
        }
        final ControlConfig controlConfig = HfsCommonPref.getControlConfig();
        // A missing config counts as no confirmation, so run is invoked at once.
        boolean b = controlConfig != null && controlConfig.isConfirm();
        if (b) {
            WXUtil.confirmWeChatJump(context, e -> {
                if (e) {
                    run.invoke(wxapi);
                }
            });
        } else {
            run.invoke(wxapi);
        }
    }

    /**
     * An empty mini-program id returns before any check or dialog.
     */
    public static void shareWithWeChat(Context context, String wxId, String agentId, AdData adData, int mode) {
        if (TextUtils.isEmpty(wxId)) {
            return;
        }
        runWithWeChatConfirm(context, iwxapi -> {
            // For example, mode 1 (the default shareMode) shares through WxShareHelper, while
            // MINI_PROGRAM_TYPE 2, or any other value, opens the mini program.
            if (mode == shareMode) {
                // 直接分享
                WxShareHelper.shareMiniProgram(context, wxId, agentId, adData);
            } else {
                //跳转小程序
                openMiniProgramForAd(context, wxId, agentId, adData);
            }
            return Unit.INSTANCE;
        });
    }

    private static void openMiniProgramForAd(Context context, String wxId, String agentId, AdData adData) {
        // A click is recorded locally only when the ad exists, is flagged for statistics and has a
        // non-empty materia id.
        if (adData != null && adData.isUploadStatistics() && !TextUtils.isEmpty(adData.getMateriaId())) {
            //记录广告点击
            HfsCommonPref.saveAdStatistics(adData.getId(), adData.getMateriaId(), AdUpdteType.CLICK.getValue());
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId());
        final WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = wxId;
        if (!TextUtils.isEmpty(agentId)) {
            req.path = agentId;
            // Tracking parameters are added only when a path was given and the ad's URL parameter
            // type is 0; otherwise the path is sent unchanged.
            if (adData != null && adData.getUrlParamType() == 0) {
                String equip = 2 + "";
                String chatGroupConfig = !TextUtils.isEmpty(adData.getChatGroupConfig()) ? "&chatGroupConfig = " + adData.getChatGroupConfig() : "";
                String xmfId = HfsApp.getInstance().isStudentClient() ? "YOUR_STUDENT_PROJECT_ID" : "YOUR_PARENT_PROJECT_ID";
                String id = !HfsApp.getInstance().isStudentClient() ? "YOUR_PARENT_PROJECT_ID" : "YOUR_STUDENT_PROJECT_ID";
                String param = "&ads_id=" + adData.getId()
                        + "&materia_id=" + adData.getMateriaId()
                        + chatGroupConfig
                        + "&userid=" + HfsCommonPref.getUserId()
                        + "&equip=" + equip
                        + "&project_id=" + id
                        + "&uuid=" + CommonUtils.getUuid(HfsApp.getInstance().getApplicationContext())
                        + xmfId;
                try {
                    // Decoding tests whether the path is already URL-encoded. If decoding changes
                    // nothing, the parameters are appended as they are; otherwise the appended
                    // part is encoded too, so the path stays in one form. The separator is "&"
                    // when the path already has "?", and "?" otherwise.
                    String decode = URLDecoder.decode(req.path, "UTF-8");
                    if (decode.equals(req.path)) {
                        req.path += req.path.contains("?") ? "&" + param : "?" + param;
                    } else {
                        req.path += URLEncoder.encode(req.path.contains("?") ? "&" + param : "?" + param, "UTF-8");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // This path always launches the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);
    }

    /**
     * 跳转到指定小程序
     */
    public static void launchMiniProgram(Context context, String wxId, String agentId) {
        if (TextUtils.isEmpty(wxId)) {
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId());
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast(context, "请先安装微信");
            return;
        }
        // The mini-program launch waits for the user's permission (stored or given in the dialog);
        // on reject nothing is sent.
        confirmWeChatJump(context, e -> {
            if (e) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId());
                final WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = wxId;
                if (!TextUtils.isEmpty(agentId)) {
                    req.path = agentId;
                }
                // 可选开发版，体验版和正式版
                req.miniprogramType = WXLaunchMiniProgram.Req
                        .MINIPROGRAM_TYPE_TEST;
                api.sendReq(req);
            }
        });
    }

    /** Opens the mini program an ad of mode 3 targets. */
    public static void openTarget(androidx.fragment.app.FragmentActivity activity, String target) {
        // A null agentId means no path is set on the request.
        launchMiniProgram(activity, target, null);
    }

    /**
     * 打开微信（如保存图片后去微信发送）
     */
    public static void openWeChat(Context context) {
        // Starts WeChat's launcher activity directly without the SDK; a missing app is caught and
        // shown as a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "请先安装微信");
        }
    }

    /**
     * 判断是否安装微信
     */
    public static boolean isWeChatInstalled(Context ctx) {
        return WXAPIFactory.createWXAPI(ctx, HfsApp.getInstance().getWxId()).isWXAppInstalled();
    }

    /**
     * Tapping allow invokes the callback with true and then saves the permission, so later calls
     * skip the dialog. Tapping reject passes false and saves nothing, so the next call asks again.
     */
    private static void confirmWeChatJump(Context ctx, final WeChatOpenCallback callback) {
        if (CommonSPCache.isDirectToWx()) {
            //已经允许直接跳转微信
            callback.onResult(true);
            return;
        }
        DialogUtil.createDialogBuilder(ctx, "是否允许跳转到微信").setPositiveButton("允许", (e, v) -> {
            callback.onResult(true);
            CommonSPCache.setDirectToWx();
        }).setNegativeButton("拒绝", (e, v) -> callback.onResult(false)).create().show();
    }

    /**
     * Pairs a display label with a numeric scene value, for example SCENE_HFS with 100 and
     * SCENE_FU_DAO with 200.
     */
    public enum Scene {
        SCENE_FU_DAO("关注辅导公众号", 200),
        SCENE_HFS("关注好分数公众号", 100);

        Scene(String name, int scene) {
            this.name = name;
            this.scene = scene;
        }

        // 场景名称
        public String name;
        // 场景
        public int scene;
    }

    /**
     * Called with true when the jump is allowed, either from the stored flag or the allow button,
     * and with false on reject.
     */
    public interface WeChatOpenCallback {
        void onResult(boolean enable);
    }
}
