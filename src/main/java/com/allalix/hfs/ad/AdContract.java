/*
 * Pairs an ad slot's view callbacks with the presenter that loads the slot. The presenter starts a
 * load with loadAds and answers later through the View methods of the same view; AdPresenter
 * implements it.
 */
package com.allalix.hfs.ad;

import android.content.Context;
import android.content.Intent;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.config.entity.AdData;

import java.util.List;

/**
 * Loading the ads of one ad slot and opening an ad.
 */
public interface AdContract {

    /**
     * Every callback has an empty default, so a view overrides only the ones its slot needs;
     * AdPresenter calls onAdLoaded only with a non-empty list.
     */
    interface View extends BaseView {
        /** The ads of the slot (the list may be empty). */
        default void onAdLoaded(List<AdData> ads, int slotId) {
        }

        /** The slot has no ad, or loading failed. */
        default void onEmptyAction(int slotId) {
        }

        /** Loading the ads failed (errorCode -1 when the request itself failed). */
        default void onAdsFailed(int errorCode) {
        }

        /** The slot's ads are gone: the view drops what shows them. */
        default void onAdEmpty() {
        }

        /** The ad at this position was closed by the user. */
        default void onAdRemoved(int position) {
        }

        /** The ad configuration (which slots show for members and non-members) was loaded. */
        default void onControlConfigLoaded(com.allalix.yxrequest.config.entity.ControlConfig controlConfig) {
        }
    }

    interface Presenter {
        /**
         * Returns at once; the outcome arrives through the View callbacks, tagged with this
         * slotId.
         */
        void loadAds(int slotId);

        /** The intent that opens the ad's target, or null when it has none. */
        Intent createAdIntent(Context context, AdData adData);
    }
}
