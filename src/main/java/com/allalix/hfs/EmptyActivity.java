/*
 * Activity that only runs the base class setup in onCreate and sets no layout of its own.
 */
package com.allalix.hfs;

import android.os.Bundle;

import com.allalix.hfs.base.BaseActivity;

public class EmptyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
