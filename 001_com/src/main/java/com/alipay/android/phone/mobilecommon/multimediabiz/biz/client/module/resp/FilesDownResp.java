package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The answer of the media server to a FilesDownReq: the http code (200 for a whole body, 206 for
 * the asked range), the length of the body, the trace id of the server, and the body to read.
 * A code of -1 means no answer came (the message says why).
 */
public class FilesDownResp extends BaseResp {
    private long contentLength = -1;
    private InputStream inputStream;
    private HttpURLConnection connection;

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

    @Override
    public boolean isSuccess() {
        return getCode() == HttpURLConnection.HTTP_OK || getCode() == HttpURLConnection.HTTP_PARTIAL;
    }

    /** True when the body starts at the asked range, not at the file's first byte. */
    public boolean isPartial() {
        return getCode() == HttpURLConnection.HTTP_PARTIAL;
    }

    /** Closes the body and its connection. */
    public void close() {
        IOUtils.closeQuietly(inputStream);
        if (connection != null) {
            connection.disconnect();
        }
    }
}
