/*
 * Router provider interface that opens the English word feature from a given Context.
 */
package com.allalix.hfs.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ToEnglishWord extends IProvider {

    void openEnglishWord(Context context);
}
