/*
 * Router-provided service the JS bridge uses to switch to one of the app's main pages; each method
 * takes the context to start from.
 */
package com.allalix.hfs.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * App pages the JS bridge can open ("/api_main/js"): home, study, mine and shop.
 */
public interface WebJsApi extends IProvider {
    void openHome(Context context);

    void openStudy(Context context);

    void openMine(Context context);

    void openShop(Context context);
}
