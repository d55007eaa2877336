package com.alipay.mobile.common.transport.h5;

import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The answer to an H5HttpUrlRequest: status, headers and the body as the server sent it (a gzip
 * body stays compressed; the page's caller unpacks it).
 */
public class H5HttpUrlResponse extends HttpUrlResponse {

    public H5HttpUrlResponse(HttpUrlHeader header, int code, String msg, byte[] data) {
        super(header, code, msg, data);
    }

    /**
     * A new stream over the body each time; an empty one for an answer without body.
     */
    public InputStream getInputStream() {
        byte[] data = getResData();
        return new ByteArrayInputStream(data == null ? new byte[0] : data);
    }
}
