/*
 * Plain holder for an HTTP status code, response headers and body text; toString formats all three
 * into one line.
 */
package com.xiaomi.channel.commonutils.network;

import java.util.HashMap;
import java.util.Map;

public class HttpResult {
    public int resCode;
    public Map headers = new HashMap();
    public String response;

    public String getResponse() {
        return this.response;
    }

    @Override
    public String toString() {
        return String.format("resCode = %1$d, headers = %2$s, response = %3$s", new Object[]{this.resCode, this.headers.toString(), this.response});
    }
}
