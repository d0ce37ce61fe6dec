/*
 * Supplies the two splash-ad identifiers that HfsSplashActivity asks its subclasses for. The
 * launcher flow itself is inherited, and the route annotation registers this class under
 * RouterTable.App.SPLASH_PATH so ARouter can open it by that path.
 */
package com.brideza.banxue.start.launcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.RouterTable;
import com.allalix.hfs.start.HfsSplashActivity;

/**
 * The parent app's launcher: privacy consent, first-run guide, then home or login.
 */
@Route(path = RouterTable.App.SPLASH_PATH)
public class ParentSplashActivity extends HfsSplashActivity {

    /** Ad app id of the splash ad (redacted). */
    @Override
    protected String getAdAppId() {
        return "YOUR_AD_APP_ID";
    }

    /** Ad position id of the splash ad (redacted). */
    @Override
    protected String getSplashPosId() {
        return "YOUR_SPLASH_POS_ID";
    }
}
