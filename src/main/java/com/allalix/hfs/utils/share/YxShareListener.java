/*
 * Reports each stage of a Umeng share as a short toast on the stored context, for start, success,
 * error and cancel. onError picks its text from the platform and the error message. For QQ, QZone,
 * WeChat and WeChat moments, a message containing the 2008 error-code text gets its own toast, and
 * any other error gets a generic one.
 */
package com.allalix.hfs.utils.share;

import android.content.Context;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.allalix.utils.ToastUtils;

/**
 * 自定义分享回调
 *
 */

public class YxShareListener implements UMShareListener {

    private Context context;
    private static final String TAG = "YxShareListener";

    public YxShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        ToastUtils.showShort(context,"开始分享");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShort(context,"分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Every other platform skips the message check and always gets the generic error toast.
        if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE || share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // The null checks send a missing throwable or message to the generic toast instead of
            // throwing.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("错误码：2008")) {
                //没安装应用
                ToastUtils.showShort(context,"没有安装应用");
            } else {
                ToastUtils.showShort(context,"分享错误");
            }
        } else {
            ToastUtils.showShort(context,"分享错误");
        }
        if (throwable != null ) {
            throwable.getMessage();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShort(context,"取消分享");
    }
}
