/*
 * Shows a dialog with three follow choices and sends the chosen OperationType to the server before
 * reporting it to the listener. Each button records an analytics event and calls requestOperation.
 * That method shows the activity's progress indicator, queries through WxAdPresenter and adds the
 * subscription to the activity's disposables. On result code 0 the listener receives the type and
 * the dialog closes; any other code shows the server's message as a toast.
 */
package com.allalix.hfs.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.allalix.hfs.R;
import com.allalix.hfs.ad.wxAd.WxAdPresenter;
import com.allalix.hfs.ad.wxAd.enums.OperationType;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.userCenter.request.WxAdsReq;

/**
 * 微信公众号Dialog
 *
 **/
public class WXAttentionHfsDialog extends Dialog implements View.OnClickListener {

    private Context context;

    /**
     * The context must be a BaseActivity, because requestOperation casts it to reach the progress
     * indicator and the disposables.
     */
    public WXAttentionHfsDialog(Context context, OnItemClickListener listener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(OperationType type);
    }
    OnItemClickListener listener;


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_to_follow) {
            UmengEvent.onEvent(context, "kf_sy_qxgztc_Bgzlfl");
            requestOperation(OperationType.NOW_FOLLOW);
        } else if (id == R.id.tv_next_attention) {
            UmengEvent.onEvent(context, "kf_sy_qxgztc_Bklyx");
            requestOperation(OperationType.NEXT_FOLLOW);
        } else if (id == R.id.tv_cancel_attention) {
            UmengEvent.onEvent(context, "kf_sy_qxgztc_Bwygz");
            requestOperation(OperationType.NO_FOLLOW);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_wx_attention);
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.tv_to_follow).setOnClickListener(this);
        findViewById(R.id.tv_next_attention).setOnClickListener(this);
        findViewById(R.id.tv_cancel_attention).setOnClickListener(this);
    }


    private void requestOperation(final OperationType type) {

        final BaseActivity activity = (BaseActivity) context;
        activity.showDefaultProgress();

        WxAdPresenter wxAdPresenter = new WxAdPresenter();

        // The type's getValue() is the request argument, and adding the subscription to the
        // activity lets the activity dispose it along with its others.
        activity.addDisposable(wxAdPresenter.queryWxAds(new WxAdsReq(type.getValue())).subscribeWith(new YxSubscriber<YxHttpResult>() {
            @Override
            public void onResult(YxHttpResult yxHttpResult) {
                activity.hideProgress();

                // Only code 0 counts as success. The dialog is dismissed only when a listener is
                // set, so without one it stays open after a successful request.
                if (yxHttpResult.getCode() == 0) {
                    if (null != listener) {
                        listener.onItemClick(type);
                        WXAttentionHfsDialog.this.dismiss();
                    }
                } else {
                    ToastUtils.show(WXAttentionHfsDialog.this.context, yxHttpResult.getMessage());
                }

            }


        }));
    }
}
