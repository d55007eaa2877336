package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the connections of one DjangoClient to its server, with the client's timeouts.
 */
public class ConnectionManager {
    public static final int CONNECT_TIMEOUT = 15000;
    public static final int READ_TIMEOUT = 30000;

    private final String serverUrl;

    public ConnectionManager(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /** A connection to the path (with its query) on the server, not yet connected. */
    public HttpURLConnection open(String path) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        return conn;
    }
}
