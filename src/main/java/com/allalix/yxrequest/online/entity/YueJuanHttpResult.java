/*
 * Overrides getMessage to prefer this class's own message, fall back to the inherited getMsg() and
 * never return null; for example, a message of "" with getMsg() of "timeout" gives "timeout".
 */
package com.allalix.yxrequest.online.entity;

import android.text.TextUtils;

import com.allalix.networkmodule.request.YxHttpResult;

public class YueJuanHttpResult<T> extends YxHttpResult<T> {
    private String message = "";

    @Override
    public String getMessage() {
        if (!TextUtils.isEmpty(message)){
            return message;
        }
        return TextUtils.isEmpty(getMsg()) ? "" : getMsg();
    }

}
