/*
 * Shows the message reminder screen by inflating its layout in onCreate, and holds no other logic
 * or state.
 */
package com.allalix.user.noticecenter.message;

import android.os.Bundle;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;

public class MsgRemindActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_remind);
    }
}
