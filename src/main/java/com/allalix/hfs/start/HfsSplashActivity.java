/*
 * Splash for this app: it opens the home page resolved from the router table and hands on the push
 * bundle it was started with. On a launch that is not yet done, it also clears the stored exam
 * list.
 */
package com.allalix.hfs.start;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.RouterTable;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.utils.ThirdInitUtils;

public abstract class HfsSplashActivity extends SplashActivity {

    protected Boolean wasPaused = false;

    @Override
    protected void launchRouterTarget() {
        ThirdInitUtils.init();
        Bundle jpushBundle = getIntent().getBundleExtra("jpush_bundle");
        Postcard postcard = ARouter.getInstance().build(RouterTable.App.getHomePagePath());
        // Completion resolves the route to its activity class, so an explicit Intent can be built
        // and the push extra attached to it.
        LogisticsCenter.completion(postcard);
        Intent i = new Intent(this, postcard.getDestination());
        i.putExtra("jpush_bundle", jpushBundle);
        startActivity(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a launch that is not yet done clears the cached exam list.
        if (launchDone != true) {
            StudentInfoSPCache.saveExamList("");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasPaused) {
            enterApp();
        }
        wasPaused = true;
    }
}
