/*
 * Shows an image captcha, sent as SVG text, in one dialog that is built on first use and then
 * reused. A caller passes an already fetched result to showCaptcha or showCancelableCaptcha
 * together with a phone number and a listener; both are kept in fields. The dialog's refresh
 * control calls onClick, which requests a new captcha for the stored phone and redraws the same
 * dialog. Confirm hands the stored phone and the typed code to the listener, but the dialog stays
 * open until the caller calls dismissDialog.
 */
package com.allalix.user;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.allalix.hfs.base.BaseView;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.users.entity.CaptchaData;

/**
 * des : {@link UserTask#getCaptcha(String)}
 */
public class CaptchaHelper implements View.OnClickListener {
    /**
     * Supplies the context, the disposable list and progress dismissal for refresh requests.
     */
    private BaseView view;
    private OnVerifyConfirmListener confirmListener;
    private ImageView verifyImageView;
    private EditText verifyEditText;
    private UserTask userTask;
    /**
     * Overwritten on every show call; refresh and confirm both use the latest value.
     */
    private String phone;
    private YxAlertDialog alertDialog;
    /**
     * Time of the last accepted refresh, used to ignore taps within one second.
     */
    private long lastClickTime;

    public interface OnVerifyConfirmListener {
        void onVerify(String phone, String code);
    }

    public CaptchaHelper(BaseView view) {
        this.view = view;
        userTask = new UserTask();
    }

    @Override
    public void onClick(View v) {
        // Taps at 0ms and 600ms: the second is dropped; one at 1200ms is accepted.
        if(System.currentTimeMillis() - lastClickTime < 1000){
            return;
        }
        lastClickTime = System.currentTimeMillis();
        view.addDisposable(userTask.getCaptcha(phone)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<CaptchaData>>() {
                    @Override
                    public void onResult(YxHttpResult<CaptchaData> result) {
                        if (result.isSuccess()) {
                            // A refresh always goes through showCaptcha, so it passes false as the
                            // cancelable flag, but an existing dialog keeps the flag it was built
                            // with.
                            showCaptcha(view.getViewContext(), phone, result, confirmListener);
                        } else {
                            result.showMessage(view.getViewContext());
                        }
                    }
                }));
    }


    private void showCaptchaDialog(boolean disMissable, Context context, String phone, YxHttpResult<CaptchaData> result, OnVerifyConfirmListener confirmListener) {
        this.phone = phone;
        this.confirmListener = confirmListener;

        // Only codes 0 and 4048 go on to draw an image; any other code gives a toast and the
        // dialog is left as it is.
        if (result.getCode() != 0 && result.getCode() != 4048) {
            ToastUtils.showToast(context, "获取验证码错误");
            return;
        }
        CaptchaData data = result.getData();
        if (data == null || TextUtils.isEmpty(data.getPic())) {
            ToastUtils.showToast(context, "获取验证码错误");
            return;
        }
        SVG svg = parseSvg(data.getPic());

        if (svg == null) {
            ToastUtils.showToast(context, "获取验证码错误");
            return;
        }
        // Built once, so the context and cancelable flag from the first call stay fixed; later
        // calls only swap the image and clear the input.
        if (alertDialog == null) {
            YxAlertDialog.Builder builder = new YxAlertDialog.Builder(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_verifycode, null);
            builder.setView(dialogView);
            // Auto-dismiss is off, so the dialog stays open after confirm; an empty code shows a
            // toast instead of calling the listener.
            builder.setPositiveButton(R.string.confirm, (di, which) -> {
                if (this.confirmListener == null) {
                    throw new IllegalArgumentException("OnVerifyConfirmListener 不能为空");
                }
                String code = verifyEditText.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(context, "请输入验证码");
                    return;
                }
                // Reads the phone field, so the number from the latest call is reported.
                this.confirmListener.onVerify(this.phone, code);
            }).setAutoDismiss(false)
                    .setCancelable(disMissable);
            verifyImageView = (ImageView) dialogView.findViewById(R.id.verify_code_iv);
            dialogView.findViewById(R.id.refresh_tv).setOnClickListener(this);
            verifyEditText = (EditText) dialogView.findViewById(R.id.verify_code_et);
            verifyEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Left-aligned while empty, centred once text is typed.
                    if (TextUtils.isEmpty(s)) {
                        verifyEditText.setGravity(Gravity.LEFT);
                    } else {
                        verifyEditText.setGravity(Gravity.CENTER);
                    }

                }
            });

            alertDialog = builder.create();
        }


        // Software layer because a Picture-backed drawable may not draw on a hardware-accelerated
        // canvas.
        verifyImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        verifyImageView.setImageDrawable(new PictureDrawable(svg.renderToPicture()));
        // Clears any earlier input for each new image.
        verifyEditText.setText("");
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        } else {
            // The dialog is already showing, so this is a redraw; with code 4048 the user also
            // gets an error toast.
            if (result.getCode() == 4048) {
                ToastUtils.showToast(context, "验证码错误");
            }
        }
    }

    public void showCancelableCaptcha(boolean cancelable, Context context, String phone, YxHttpResult<CaptchaData> result, OnVerifyConfirmListener confirmListener) {
        showCaptchaDialog(cancelable, context, phone, result, confirmListener);
    }


    public void showCaptcha(Context context, String phone, YxHttpResult<CaptchaData> result, OnVerifyConfirmListener confirmListener) {
        showCaptchaDialog(false, context, phone, result, confirmListener);

    }

    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Returns null for empty or unparsable input, which the caller reports as a load error.
     */
    private SVG parseSvg(String svg) {
        if (TextUtils.isEmpty(svg)) {
            return null;
        }
        SVG svg1 = null;
        try {
            svg1 = SVG.getFromString(svg);
        } catch (SVGParseException e) {
            // unparsable captcha image yields null
        }
        return svg1;
    }
}
