/*
 * Holds one RPC reply: its header map, its body string and, when known, a time-cost string.
 */
package com.alipay.mobile.nebulabiz.rpc;

import java.util.Map;

public class H5Response {
    private Map headers;
    private String response;
    private String timeCost;

    /**
     * With this constructor timeCost stays null, so callers of getTimeCost must handle that case.
     */
    public H5Response(Map headers, String response) {
        this.headers = headers;
        this.response = response;
    }

    public H5Response(Map headers, String response, String timeCost)  {
        this.headers = headers;
        this.response = response;
        this.timeCost = timeCost;
    }

    public Map getHeaders() {
        return headers;
    }

    public String getResponse() {
        return response;
    }

    public String getTimeCost() {
        return timeCost;
    }
}
