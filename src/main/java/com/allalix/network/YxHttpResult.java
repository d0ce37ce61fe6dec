/*
 * A plain holder of code, msg and data for one API answer, with getters, setters and a factory for
 * failures made locally. Because it is Serializable, a result serializes only if its data does
 * too.
 */
package com.allalix.network;

/**
 * Envelope of every API answer: {"code": 0, "msg": "...", "data": ...}; code 0 means success.
 */
public class YxHttpResult<T> implements java.io.Serializable {
    /** Code given to results made locally when a request failed without a handler. */
    public static final int CODE_UNHANDLED = -1;

    /**
     * A fresh instance reads code 0, the success code.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * A failed result standing for a request error no handler turned into an answer.
     */
    public static <T> YxHttpResult<T> unhandled() {
        YxHttpResult<T> result = new com.allalix.networkmodule.request.YxHttpResult<>();
        result.setCode(CODE_UNHANDLED);
        result.setMsg("数据或网络异常,请稍后再试!");
        return result;
    }
}
