package com.alipay.mobile.common.nbnet.biz.token;

import com.alipay.mobile.common.nbnet.biz.util.NBNetEnvUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The request for an upload token: posted as JSON to the token server, naming the app and the
 * device it is for.
 */
public class NBNetTokenRequest {

    // The app's upload server is not rebuilt and no part names its address: a placeholder host.
    static final String TOKEN_URL = "https://upload.example/token";

    public final URL url;
    public final String requestLine;

    public NBNetTokenRequest() throws MalformedURLException {
        url = new URL(TOKEN_URL);
        requestLine = "POST " + url.getFile() + " HTTP/1.1";
    }

    public String getBody() {
        return "{\"appKey\":\"" + escape(NBNetEnvUtils.getAppKey())
                + "\",\"deviceId\":\"" + escape(NBNetEnvUtils.getDeviceId()) + "\"}";
    }

    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
