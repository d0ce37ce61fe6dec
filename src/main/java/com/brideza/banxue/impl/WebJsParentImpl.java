/*
 * Registers under "/api_main/js" as the WebJsApi implementation; every method has an empty body,
 * so init and each open call return with no effect.
 */
package com.brideza.banxue.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.api.WebJsApi;

@Route(path = "/api_main/js")
public class WebJsParentImpl implements WebJsApi {

    @Override
    public void init(Context context) {

    }

    @Override
    public void openHome(Context context) {

    }

    @Override
    public void openStudy(Context context) {

    }

    @Override
    public void openMine(Context context) {

    }

    @Override
    public void openShop(Context context) {

    }
}
