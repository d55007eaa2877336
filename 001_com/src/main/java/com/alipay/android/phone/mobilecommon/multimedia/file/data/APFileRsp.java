package com.alipay.android.phone.mobilecommon.multimedia.file.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer to a file request: the return code (0 is success), the message, the trace id of the
 * transfer, and extra values (such as the md5 of an upload) for the logs.
 */
public class APFileRsp {
    private int retCode;
    private String msg;
    private String traceId;
    private final Map<String, String> extras = new HashMap<String, String>();

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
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

    public void addExtra(String key, String value) {
        extras.put(key, value);
    }
}
