/*
 * Holds the outcome of a failed RPC: an error code, the result view text that getMsg returns,
 * optional extra info and the originating RpcException. All of these are set only through the
 * constructors, and no setters are shown.
 */
package com.belrovia.wealth.uiwidget.rpc;

import com.alipay.mobile.common.rpc.RpcException;

/**
 * @ClassName: RpcError
 * @Description: rpc 错误信息类
 */
public class RpcError {

    private final String mCode;
    private final String mResultView;
    /**
     * Not final, and it stays null when the three-argument constructor is used.
     */
    private String mExtraInfo;
    private final RpcException mException;

    public RpcError(String errorCode, String resultView, RpcException e) {
        mCode = errorCode;
        mResultView = resultView;
        mException = e;
    }

    public RpcError(String errorCode, String resultView, String extra, RpcException e) {
        mCode = errorCode;
        mResultView = resultView;
        mExtraInfo = extra;
        mException = e;
    }

    public String getCode() {
        return mCode;
    }

    public RpcException getException()
    {
        return mException;
    }

    public String getExtraInfo() {
        return mExtraInfo;
    }

    public String getMsg() {
        return mResultView;
    }
}
