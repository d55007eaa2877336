package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The answer of the media server to a FilesDownReq: the http code (200 for a whole body, 206 for
 * the asked range), the length of the body, the trace id of the server, and the body to read.
 * A code of -1 means no answer came (the message says why).
 */
public class FilesDownResp {
    public static final int CODE_NO_RESPONSE = -1;

    private int code = CODE_NO_RESPONSE;
    private String msg;
    private String traceId;
    private long contentLength = -1;
    private InputStream inputStream;
    private HttpURLConnection connection;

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

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream, HttpURLConnection connection) {
        this.inputStream = inputStream;
        this.connection = connection;
    }

    public boolean isSuccess() {
        return code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL;
    }

    /** True when the body starts at the asked range, not at the file's first byte. */
    public boolean isPartial() {
        return code == HttpURLConnection.HTTP_PARTIAL;
    }

    /** Closes the body and its connection. */
    public void close() {
        IOUtils.closeQuietly(inputStream);
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public String toString() {
        return "FilesDownResp{code=" + code + ", msg=" + msg + ", traceId=" + traceId + ", contentLength="
                + contentLength + "}";
    }
}
