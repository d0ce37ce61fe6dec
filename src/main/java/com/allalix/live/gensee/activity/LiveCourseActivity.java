/*
 * Shows the live course home full screen in a container made in code; start launches it with a
 * plain explicit intent.
 */
package com.allalix.live.gensee.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.live.gensee.R;
import com.allalix.live.gensee.fragment.LiveFragment1;

/**
 * Hosts the live course home (LiveFragment1): course packs by grade and version.
 */
@Route(path = "/live/gensee/activity/LiveCourseActivity")
public class LiveCourseActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveCourseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment transaction target the container, and lets the restored
        // fragment find it again after recreation.
        container.setId(R.id.cal_live_container);
        setContentView(container);
        // Runs only on first creation. After recreation the fragment manager has already restored
        // LiveFragment1, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.cal_live_container, new LiveFragment1())
                    .commit();
        }
    }
}
