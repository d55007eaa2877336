/*
 * Collects what is known about a failure: the RPC result fields, an optional caught exception, and
 * a free-text message for business-logic errors that have no exception.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

/**
 * 异常信息
 *
 */
public class AlertExceptionInfo {
    public int         rpcType;
    public String      resultCode;
    public String      resultDesc;
    public String      resultView;
    /**
     * Boxed, so it can stay null when no show type is given, whereas rpcType defaults to 0.
     */
    public Integer     showType;
    public String      followAction;

    public Exception           exception;
    // 对于业务逻辑的异常记载
    public String customExceptionMessage;

    public AlertExceptionInfo() {
    }

    public AlertExceptionInfo(String customExceptionMessage) {
        this.customExceptionMessage = customExceptionMessage;
    }

    @Override
    public String toString() {
        return "AlertExceptionInfo{" + "rpcType=" + rpcType + ", resultCode='" + resultCode + '\''
                + ", resultDesc='" + resultDesc + '\'' + ", resultView='" + resultView + '\''
                + ", showType=" + showType + ", followAction='" + followAction + '\''
                + ", exception=" + exception + ", customExceptionMessage='"
                + customExceptionMessage + '\'' + '}';
    }
}
