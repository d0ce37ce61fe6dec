/*
 * Shows an error page that is left only through its refresh button, which reports RESULT_OK to the
 * launching screen and finishes.
 */
package com.allalix.user.error;

import android.os.Bundle;
import android.view.KeyEvent;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;

public class SetErrorActivity extends BaseActivity{
    public static final int REQUEST_ERROR_CODE = 404;

    public void returnResultOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_error);
        findViewById(R.id.refresh).setOnClickListener(view -> returnResultOk());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down, back included, is consumed here, so the default back handling never
        // closes this screen.
        if (event.getAction()==KeyEvent.ACTION_DOWN) {
            return true;
        }
        return false;
    }
}
