/*
 * Registers the ad splash screen under the router path "/app/adsplash" and supplies the ad app id
 * and splash position id that AdSplashActivity requests through these overrides.
 */
package com.brideza.banxue.start.launcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.start.AdSplashActivity;

@Route(path = "/app/adsplash")
public class ParentAdSplashActivity extends AdSplashActivity {
    @Override
    protected String getAdAppId() {
        return "YOUR_AD_APP_ID";
    }

    @Override
    protected String getSplashPosId() {
        return "YOUR_SPLASH_POS_ID";
    }
}
