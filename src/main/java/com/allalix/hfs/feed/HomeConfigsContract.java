/*
 * Declares the view and presenter callbacks for loading the home page configuration. The presenter
 * loads or fetches a ControlConfig; the view shows configs, shows or hides the top banner, and
 * signals when loading ends.
 */
package com.allalix.hfs.feed;

import android.view.View;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.home.HomeConfigs;

import io.reactivex.Flowable;

import java.util.List;

/**
 * These interfaces are package-private, so only classes in com.allalix.hfs.feed can implement
 * them.
 */
public class HomeConfigsContract {

    interface HomeConfigsView extends BaseView {

        void onLoadFinished();

        void hideTopBanner();

        void showTopBanner(ControlConfig homeConfigs);

        void showConfigs(HomeConfigs homeConfigs);

        /**
         * Returns the tiny banner views asynchronously as a Flowable.
         */
        Flowable<List<View>> getTinyBannerViews(ControlConfig controlConfig);
    }

    interface HomeConfigsPresent {

        void loadHomeConfigs(ControlConfig controlConfig);

        void fetchConfigs(ControlConfig controlConfig);
    }

}
