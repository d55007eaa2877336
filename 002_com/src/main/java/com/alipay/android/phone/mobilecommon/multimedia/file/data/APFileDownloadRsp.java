package com.alipay.android.phone.mobilecommon.multimedia.file.data;

/**
 * Answer to a file download: the request it answers (its save path is where the file now is),
 * the return code (0 is success), the message and the trace id of the transfer.
 */
public class APFileDownloadRsp {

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
