package com.alipay.android.phone.mobilecommon.multimedia.file.data;

/**
 * Answer to a file upload: the request it answers (its cloud id is set once the file is up), the
 * return code (0 is success), the message and the trace id of the transfer.
 */
public class APFileUploadRsp {

    private APFileReq fileReq;
    private int retCode;
    private String msg;
    private String traceId;

    public APFileReq getFileReq() {
        return fileReq;
    }

    public void setFileReq(APFileReq fileReq) {
        this.fileReq = fileReq;
    }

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
}
