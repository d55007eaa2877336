/*
 * Holds the outcome of an operation: a success flag that starts false, plus an optional message
 * and result value that stay null until set.
 */
package com.lorrezo.android.mist.core.internal;

public class Result {
    private boolean success = false;
    private String msg;
    private Object result;

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
