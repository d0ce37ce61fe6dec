/*
 * Wraps another Handler so that any Throwable thrown while it handles a message is caught and
 * dropped; ToastUtils installs it inside Toast on API 25 and below.
 */
package com.allalix.utils;

import android.os.Handler;
import android.os.Message;

/**
 * 包装Toast内部的Handler，吞掉处理消息时可能抛出的异常（如Bad token异常）。
 */
public class ToastHandlerProxy extends Handler {
    private Handler target;

    public ToastHandlerProxy(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        }catch (Throwable e){
            //压制住Toast可能会抛出的异常
        }
    }
}
