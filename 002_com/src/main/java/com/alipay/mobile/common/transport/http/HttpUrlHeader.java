package com.alipay.mobile.common.transport.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * HTTP headers of an answer; names are matched without regard to case.
 */
public class HttpUrlHeader {

    private final Map<String, List<String>> headers = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);

    /**
     * The first value of the header, or null.
     */
    public String getHead(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public void setHead(String name, String value) {
        List<String> values = new ArrayList<String>(1);
        values.add(value);
        headers.put(name, values);
    }

    public void addHead(String name, String value) {
        List<String> values = headers.get(name);
        if (values == null) {
            values = new ArrayList<String>(1);
            headers.put(name, values);
        }
        values.add(value);
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * Every header with all its values (the same map as getHeaders).
     */
    public Map<String, List<String>> toMultimap() {
        return headers;
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}
