package com.calnelio.tsm.agentlibrary.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP POST of an OTA session: the server URL, the headers and the body.
 */
public class ProxyRequest {

    protected String url;

    protected final Map<String, String> headers = new LinkedHashMap<String, String>();

    protected byte[] body;

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }
}
