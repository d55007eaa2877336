package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp;

/**
 * The answer of the media server: its code (0 for success; an http status when the request failed
 * before the server could answer in its own terms, -1 when no answer came), message and trace id.
 */
public class BaseResp {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NO_RESPONSE = -1;

    private int code = CODE_NO_RESPONSE;
    private String msg;
    private String traceId;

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

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", msg=" + msg + ", traceId=" + traceId + "}";
    }
}
