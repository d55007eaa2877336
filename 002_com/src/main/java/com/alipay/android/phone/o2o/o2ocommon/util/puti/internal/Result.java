/*
 * Holds a result of any type together with a success flag, which stays false until set, and a
 * message. Callers fill it through the setters and read it back through the getters.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

public class Result {

    private Object result;
    private boolean success = false;
    private String msg;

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
