/*
 * Builds a pay-method chooser. show inflates the view and wires the WeChat and Alipay checkboxes
 * so that only one can be checked; configurePrice can add a study-coin row that lowers the
 * displayed price. The OK button reports a pay type code to the listener. The constructor calls
 * show, and configurePrice and dismissDialog use the view fields set by its builder. dismissDialog
 * puts the dialog on screen and hideDialog closes it, while the dismissed flag tracks whether the
 * dialog is up.
 */
package com.allalix.hfs.fudao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxdnaui.NewDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class PayDialog {
    private NewDialog dialog;
    private CheckBox wechatCheckBox, alipayCheckBox, vipXuebiCheckBox;
    private View vipXuebiRow;
    private TextView actualPriceText, priceLabel, xuebiBalanceText;
    private Activity activity;
    /**
     * configurePrice reads this once, so it must be set before that call; when false the coin row
     * is hidden and the balance is never read.
     */
    private boolean useXuebi = false;

    public boolean dismissed;

    public PayDialog setUseXuebi(boolean useXuebi) {
        this.useXuebi = useXuebi;
        return this;
    }

    public void dismissDialog() {
        // A second call while the dialog is up does nothing.
        if (dismissed || dialog == null)
            return;
        wechatCheckBox.setChecked(false);
        alipayCheckBox.setChecked(false);
        // On a finishing activity the show is deferred through showLater instead of running now.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        } else {
            dialog.showLater();
        }
        dismissed = true;
    }


    public interface OnPayDialogResultInterface {
        void onPayTypeSelected(int payType);
    }

    OnPayDialogResultInterface resultListener;

    public PayDialog(Activity activity, OnPayDialogResultInterface resultListener) {
        this.resultListener = resultListener;
        this.activity = activity;
        show();
    }

    /**
     * callback receives whether study coins are applied and the deductible amount kr.
     */
    public PayDialog configurePrice(final float originalPrice, final Function2<Boolean, Float, Unit> callback) {
        if (useXuebi) {
            final float balance = HfsCommonPref.getStudentScore();
            if (balance > 0) {
                vipXuebiCheckBox.setEnabled(true);
                // kr is the most coin that can be spent. For example, price 30 and balance 12 give
                // kr 12, so checking shows ￥18; price 30 and balance 50 give kr 30, so checking
                // shows ￥0.
                final float kr = Math.min(originalPrice, balance);
                xuebiBalanceText.setText(activity.getString(R.string.xuebi_balance_count, CommonUtils.formatNumber(balance))
                        + activity.getString(R.string.xuebi_as_money_count, CommonUtils.formatNumber(kr)));
                vipXuebiCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        final float k = Math.max(originalPrice - kr, 0.0f);
                        actualPriceText.setText("￥" + CommonUtils.formatNumber(k));
                    } else {
                        actualPriceText.setText("￥" + CommonUtils.formatNumber(originalPrice));
                    }
                    // Fires on both check and uncheck with the same kr, so the caller can apply or
                    // drop the deduction.
                    callback.invoke(isChecked, kr);
                });
            } else {
                // With no positive balance the box is disabled and the callback is never invoked.
                vipXuebiCheckBox.setEnabled(false);
                xuebiBalanceText.setText(activity.getString(R.string.xuebi_balance_count, CommonUtils.formatNumber(balance)));
            }
        }
        vipXuebiRow.setVisibility(useXuebi ? View.VISIBLE : View.GONE);
        // Runs in every case, so the shown price starts at the full amount.
        actualPriceText.setText("￥" + CommonUtils.formatNumber(originalPrice));
        return this;
    }

    public void hideDialog() {
        // Closes only while the flag says the dialog is up.
        if (dialog != null && dismissed) {
            dialog.close();
        }
    }

    public PayDialog show() {
        dialog = AfdDialogsKt.createCustomDialog(activity, (d) -> {
            final View v = LayoutInflater.from(activity).inflate(com.allalix.hfs.R.layout.layout_pay_new_dialog, null);
            d.setContentView(v);

            final TextView tv = v.findViewById(com.allalix.hfs.R.id.titleTv);
            tv.setText("请选择支付方式");

            vipXuebiCheckBox = v.findViewById(R.id.cb_vip_xuebi);
            xuebiBalanceText = v.findViewById(R.id.tv_vip_xuebi);
            actualPriceText = v.findViewById(R.id.tv_actual_pay_price);
            // Bound to the same view id as actualPriceText, so the color applies to the price
            // text.
            priceLabel = v.findViewById(R.id.tv_actual_pay_price);
            priceLabel.setTextColor(ContextCompat.getColor(activity, R.color.r25));
            wechatCheckBox = v.findViewById(com.allalix.hfs.R.id.cb_wechat);
            alipayCheckBox = v.findViewById(com.allalix.hfs.R.id.cb_alipay);
            vipXuebiRow = v.findViewById(com.allalix.hfs.R.id.rl_vip_xuebi);
            wechatCheckBox.setChecked(false);
            alipayCheckBox.setChecked(false);

            wechatCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    alipayCheckBox.setChecked(false);
                }
            });
            alipayCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    wechatCheckBox.setChecked(false);
                }
            });
            v.findViewById(com.allalix.hfs.R.id.cancelBtn).setOnClickListener(v1 -> hideDialog());
            v.findViewById(com.allalix.hfs.R.id.okBtn).setOnClickListener(v1 -> {
                // Alipay gives code 111 and WeChat gives 14; 0 means nothing was picked, so a
                // toast shows and the dialog stays open.
                int payType = 0;
                if (alipayCheckBox.isChecked()) {
                    payType = 111;
                } else if (wechatCheckBox.isChecked()) {
                    payType = 14;
                }
                if (payType == 0) {
                    ToastUtils.showToast(activity, "请选择支付类型");
                    return;
                } else {
                    if (resultListener != null) {
                        resultListener.onPayTypeSelected(payType);
                    }
                    d.getDialog().dismiss();
                }
            });
            // Clears the flag on dismissal, so dismissDialog can show the dialog again and
            // hideDialog does nothing meanwhile.
            d.setOnDismissListener((dialogInterface) -> {
                dismissed = false;
            });
            return Unit.INSTANCE;
        });
        return this;
    }
}
