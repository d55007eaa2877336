/*
 * Generic holder pairing a result value with a success flag and a message, where success starts
 * false and must be set explicitly.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

public class Result<T> {
    private T result;
    private boolean success = false;
    private String exceptionMsg;


    public T getResult() {
        return this.result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    public String getMsg() {
        return this.exceptionMsg;
    }

    public void setMsg(String msg) {
        this.exceptionMsg = msg;
    }

}
