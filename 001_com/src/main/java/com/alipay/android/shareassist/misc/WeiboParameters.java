package com.alipay.android.shareassist.misc;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * This class store all the request parameters.
 */
public class WeiboParameters {

    public byte[] body;

    /**
     * the keys for the params
     */
    public ArrayList keys = new ArrayList();

    /**
     * the values of params.
     */
    public ArrayList values = new ArrayList();

    /**
     * An out-of-range position gives an empty string rather than throwing.
     */
    public final String getKey(int loc) {
        if (loc >= 0 && loc < keys.size()) {
            return (String) keys.get(loc);
        }
        return "";
    }

    /**
     * returns the value for the key, or null if the key is absent.
     */
    public final String getValue(String key) {
        // Only the first entry for a key is found, since keys may repeat.
        int loc = keys.contains(key) ? keys.indexOf(key) : -1;

        if (loc >= 0 && loc < keys.size()) {
            return (String) values.get(loc);
        }
        return null;
    }

    /**
     * Unlike add, this always appends, even for an empty key.
     */
    public final void addInt(String key, int value) {
        keys.add(key);
        values.add(String.valueOf(value));
    }

    public final void add(String key, int value) {
        addInt(key, value);
    }

    public final void add(String key, String value) {
        // Pairs with a null or empty key or value are dropped, so keys and values keep the same
        // length.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            keys.add(key);
            values.add(value);
        }
    }
}
