/*
 * Runs the ad load of one slot and turns its outcome into View callbacks, and leaves intent
 * building to the app's IntentHelp. The request comes from AdTask, gets the Rx schedulers and is
 * registered with the view so it ends with the screen.
 */
package com.allalix.hfs.ad;

import android.content.Context;
import android.content.Intent;

import com.allalix.hfs.HfsApp;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.config.entity.AdData;

import java.util.List;

/**
 * Loads the ads of a slot for its view and builds the intent that opens an ad.
 */
public class AdPresenter implements AdContract.Presenter {

    private final AdContract.View view;
    private final AdTask adTask = new AdTask();

    public AdPresenter(AdContract.View view) {
        this.view = view;
    }

    @Override
    public void loadAds(final int slotId) {
        view.addDisposable(adTask.getAds(slotId)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<List<AdData>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<AdData>> result) {
                        // A null result, a failure flag, null data and an empty list all count as
                        // an empty slot, so the view hears either onAdLoaded or onEmptyAction,
                        // never both.
                        if (result != null && result.isSuccess() && result.getData() != null
                                && !result.getData().isEmpty()) {
                            view.onAdLoaded(result.getData(), slotId);
                        } else {
                            view.onEmptyAction(slotId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request first reports the slot as empty, then the failure with
                        // the fixed code -1, so a view overriding only onEmptyAction still hears
                        // of it.
                        super.onError(t);
                        view.onEmptyAction(slotId);
                        view.onAdsFailed(-1);
                    }
                }));
    }

    @Override
    public Intent createAdIntent(Context context, AdData adData) {
        // A null ad yields null without reaching the app's IntentHelp.
        if (adData == null) {
            return null;
        }
        return HfsApp.getInstance().getIntentHelp().prepare(context, adData).createIntent(context, adData);
    }
}
