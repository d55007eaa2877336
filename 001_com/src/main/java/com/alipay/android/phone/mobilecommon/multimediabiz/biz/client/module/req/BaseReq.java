package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What every request to the media server has: its extra parameters, sent in the query, and the
 * connection it runs on, which abort closes.
 */
public class BaseReq {
    private final Map<String, String> extras = new LinkedHashMap<String, String>();
    private volatile HttpURLConnection connection;
    private volatile boolean aborted;

    /**
     * Adds a query parameter; a null value is left out.
     *
     * @param encode whether the value is url-encoded (false for a value that already is)
     */
    public void addExtra(String key, Object value, boolean encode) {
        if (key == null || value == null) {
            return;
        }
        String text = String.valueOf(value);
        if (encode) {
            text = encode(text);
        }
        extras.put(encode(key), text);
    }

    /** The extra parameters as "&k=v&k2=v2", empty when there are none. */
    public String getExtrasQuery() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : extras.entrySet()) {
            query.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        return query.toString();
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** The connection the request runs on, set by the client once it is open. */
    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
        if (aborted && connection != null) {
            connection.disconnect();
        }
    }

    public boolean isAborted() {
        return aborted;
    }

    /** Stops the request: its connection is closed, so a transfer in progress fails. */
    public void abort() {
        aborted = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }
}
