/*
 * Splash screen that shows an ad over the current screen instead of at launch. It starts a 6500
 * countdown in onCreate. On every resume while adShown is set, it cancels and restarts that
 * countdown and requests the ad again. Only the first configured ad position is requested, back
 * presses are ignored, and skipping just finishes this activity.
 */
package com.allalix.hfs.start;

import android.os.Bundle;

import com.allalix.hfs.R;
import com.allalix.utils.ListUtils;

import java.util.List;

public abstract class AdSplashActivity extends HfsSplashActivity {

    @Override
    protected void loadSplashAd() {
        List<Integer> adPositionList = getAdPositions();
        if (!ListUtils.isEmpty(adPositionList)) {
            // Keeps only the first position. subList returns a view backed by the list from
            // getAdPositions().
            adPositionList = adPositionList.subList(0, 1);
            requestAd(adPositionList.get(0), 0, adPositionList, null);

        } else {
            // With no positions configured there is no ad, so the main screen opens right away.
            jumpToMain();
        }
    }

    @Override
    public void restartCountDown() {
        // The old timer is cancelled first so that two countdowns never run at once. The
        // replacement uses the shorter count of 1000.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        splashTimer = new SplashActivity.TimeCount(1000, false);
        splashTimer.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so both are already true while the base class sets up: the app
        // has launched, and the base class skips its launch flow.
        adShown = true;
        launchDone = true;
        super.onCreate(savedInstanceState);
        setActivityAnims(R.anim.activity_popup_enter, R.anim.activity_popup_exit,
                R.anim.activity_popup_enter, R.anim.activity_popup_exit);
        //创建倒计时类
        splashTimer = new SplashActivity.TimeCount(6500, false);
        splashTimer.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // adShown is set in onCreate, so the first resume loads the ad. The countdown is restarted
        // so that it counts from this resume.
        if (adShown) {
            if (splashTimer != null) {
                splashTimer.cancel();
            }
            splashTimer = new SplashActivity.TimeCount(6500, false);
            splashTimer.start();
            loadSplashAd();
        }

    }



    @Override
    public void onBackPressed() {

    }

    @Override
    protected void skipSplash() {
        finish();
    }
}
