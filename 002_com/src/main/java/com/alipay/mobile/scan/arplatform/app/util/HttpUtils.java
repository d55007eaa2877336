/*
 * Helpers for simple HTTP work. buildQuery joins a parameter map into a URL-encoded query string.
 * getResponseAsString reads a whole response stream into a String, using the charset found in a
 * Content-Type style value and falling back to UTF-8.
 */
package com.alipay.mobile.scan.arplatform.app.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class HttpUtils {
    /**
     * Returns null for a null or empty map, but an empty string when every entry is skipped. Only
     * values are encoded; names go in as given. Example with UTF-8: a="1 2", b=null yields
     * "a=1+2". Pairs appear in the map's iteration order.
     */
    public static String buildQuery(Map<String, String> params, String charset) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        StringBuilder query = new StringBuilder();
        Set<Map.Entry<String, String>> entries = params.entrySet();
        boolean hasParam = false;

        for (Map.Entry<String, String> entry : entries) {
            String name = entry.getKey();
            String value = entry.getValue();
            // ignore params with empty name or null value
            if (!TextUtils.isEmpty(name) && value != null) {
                if (hasParam) {
                    query.append("&");
                } else {
                    hasParam = true;
                }

                try {
                    query.append(name).append("=").append(URLEncoder.encode(value, charset));
                } catch (Throwable e) {
                    // rethrow unchanged, including the checked encoding exception
                    throw sneakyThrow(e);
                }
            }
        }

        return query.toString();
    }

    public static String getResponseAsString(InputStream stream, String responseCharset) throws IOException {
        // The argument is parsed as a Content-Type value. "text/html; charset=GBK" selects GBK,
        // while a bare "GBK" has no charset= part and falls back to UTF-8.
        final String charset = getResponseCharset(responseCharset);
        return getStreamAsString(stream, charset);
    }

    private static String getResponseCharset(String contentType) {
        String charset = "UTF-8";

        if (!TextUtils.isEmpty(contentType)) {
            String[] params = contentType.split(";");
            for (String param : params) {
                param = param.trim();
                if (param.startsWith("charset")) {
                    String[] pair = param.split("=", 2);
                    if (pair.length == 2) {
                        if (!TextUtils.isEmpty(pair[1])) {
                            charset = pair[1].trim();
                        }
                    }
                    // The first parameter starting with charset ends the search, even when its
                    // value is empty and the default is kept.
                    break;
                }
            }
        }

        return charset;
    }

    /**
     * Closes the caller's stream in finally, also when InputStreamReader rejects the charset name.
     * Reads 256 chars at a time until read reports no more.
     */
    private static String getStreamAsString(InputStream stream, String charset) throws IOException {
        InputStream in = null;
        try {
            in = stream;
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset));

            StringWriter writer = new StringWriter();

            char[] buffer = new char[256];
            int n = 0;
            while ((n = reader.read(buffer)) > 0) {
                writer.write(buffer, 0, n);
            }

            return writer.toString();
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception passes without a
     * throws clause. The return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
