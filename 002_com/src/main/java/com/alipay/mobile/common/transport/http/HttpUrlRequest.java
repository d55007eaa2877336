package com.alipay.mobile.common.transport.http;

import com.alipay.mobile.common.transport.Request;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * An HTTP request: url, method, headers, body and what the transport should know of it.
 */
public class HttpUrlRequest extends Request {

    private String url;
    private String requestMethod;
    private byte[] reqData;
    private String contentType;
    private final List<String[]> headers = new ArrayList<String[]>();
    private long timeout;

    public HttpUrlRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * GET when there is no body, else POST, unless set.
     */
    public String getRequestMethod() {
        if (requestMethod != null) {
            return requestMethod;
        }
        return reqData == null ? "GET" : "POST";
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public byte[] getReqData() {
        return reqData;
    }

    public void setReqData(byte[] reqData) {
        this.reqData = reqData;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public void addHeader(Header header) {
        headers.add(new String[]{header.getName(), header.getValue()});
    }

    public List<String[]> getHeaders() {
        return headers;
    }

    /**
     * The last value given for the header, or null.
     */
    public String getHeader(String name) {
        for (int i = headers.size() - 1; i >= 0; i--) {
            if (headers.get(i)[0].equalsIgnoreCase(name)) {
                return headers.get(i)[1];
            }
        }
        return null;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        return getRequestMethod() + " " + url;
    }
}
