/*
 * Wraps a YxAlertDialog that shows a loading image, a message and a close icon. The dialog is
 * built once in the constructor, so setMessage and setCancelable may be called before show().
 * Tapping the close icon first notifies the optional dismiss listener and then calls dismiss().
 * dismiss() also removes pending messages with code 1003 from the supplied handler.
 */
package com.allalix.hfs.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.hfs.R;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.utils.GlideUtil;

public class GifLoadingDialog {
    private Context context;
    private YxAlertDialog alertDialog;
    private TextView messageView;
    private OnLoadingDialogDismissListener dismissListener;
    private Handler handler;

    public GifLoadingDialog(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        initDialog();
    }

    private void initDialog() {
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_intelligent_start_loading, null);
        builder.setView(view);
        ImageView loadingImageView = (ImageView) view.findViewById(R.id.loading_iv);
        messageView = (TextView) view.findViewById(R.id.loading_message_tv);
        ImageView closeImageView = (ImageView) view.findViewById(R.id.close_iv);
        GlideUtil.loadImage(context, R.drawable.practice_start_loading, loadingImageView);
        // Starts with a message from a string resource; setMessage replaces it later.
        messageView.setText(context.getResources().getString(R.string.intelligent_practice_start_loading_msg_first));
        // The listener runs before dismiss(), so the dialog is still showing when it is notified.
        // It is not notified when dismiss() is called from code.
        closeImageView.setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            GifLoadingDialog.this.dismiss();
        });
        alertDialog = builder.create();
        // Buttons 1 and 0 of the built dialog are hidden, so the close icon in the layout is the
        // way to close it.
        alertDialog.getButton(1).setVisibility(View.GONE);
        alertDialog.getButton(0).setVisibility(View.GONE);
    }

    public void show() {
        // Calling show() again while the dialog is showing does nothing.
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }

    /**
     * The method is final, so subclasses cannot skip the handler cleanup. The messages are cleared
     * even if the dialog is not showing, and a null handler only skips that step.
     */
    public final void dismiss() {
        if (handler != null) {
            handler.removeMessages(1003);
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void setCancelable(boolean cancelable) {
        alertDialog.setCancelable(cancelable);
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and passing null removes it.
     */
    public void setDismissListener(OnLoadingDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnLoadingDialogDismissListener {
        void onDismiss();
    }
}
