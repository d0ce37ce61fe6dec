/*
 * Shows an unlock dialog with a close icon and two buttons. Button taps go to a caller-supplied
 * listener, and only the close icon dismisses the dialog. Views are looked up in onCreate, so
 * setUnlockPrice works only once the dialog has been created, for example after show(); before
 * that, columnButton is still null.
 */
package com.allalix.hfs.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.allalix.hfs.R;

/**
 * 课程解锁弹出层
 */

public class ColumnUnlockDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private Button columnButton;

    OnItemClickListener itemClickListener;
    /**
     * The listener may be null, in which case taps on either button do nothing.
     */
    public ColumnUnlockDialog(Context context, OnItemClickListener itemClickListener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    private void initViews() {
        columnButton = (Button)findViewById(R.id.btn_column);
        findViewById(R.id.iv_close).setOnClickListener(this);
        columnButton.setOnClickListener(this);
        findViewById(R.id.btn_member).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            this.dismiss();
        } else if (id == R.id.btn_column) {
            if (itemClickListener != null) {
                itemClickListener.onColumnClick();
            }
        } else if (id == R.id.btn_member) {
            if (itemClickListener != null) {
                itemClickListener.onMemberClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_column_unlock);
        initViews();
    }

    public void setUnlockPrice(String price) {
        // For a price of "9.9", the label reads "¥9.9解锁本栏目".
        columnButton.setText("¥" + price + "解锁本栏目");
    }

    public interface OnItemClickListener{
        void onColumnClick();
        void onMemberClick();
    }
}
