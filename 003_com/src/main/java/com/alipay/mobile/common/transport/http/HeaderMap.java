package com.alipay.mobile.common.transport.http;

import java.util.Comparator;
import java.util.TreeMap;

/**
 * HTTP headers by name: names are matched whatever their case ("content-length" finds
 * "Content-Length"), as HTTP wants; other keys are compared as they are.
 */
public class HeaderMap<K, V> extends TreeMap<K, V> {

    private static final Comparator<Object> NAME_ORDER = new Comparator<Object>() {
        @Override
        public int compare(Object a, Object b) {
            return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
        }
    };

    public HeaderMap() {
        super(NAME_ORDER);
    }
}
