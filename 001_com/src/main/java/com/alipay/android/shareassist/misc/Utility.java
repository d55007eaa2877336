/*
 * Turns a WeiboParameters list into an ampersand-joined key=value string by walking its keys by
 * index, so keys keep their insertion order. Both methods return an empty string for null input.
 */
package com.alipay.android.shareassist.misc;

import com.tencent.mm.sdk.platformtools.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * this unitity class contains some commcon methods.
 */
public class Utility {

    /**
     * encode the WeiboParameters into string.
     * 
     * @param parameters
     *            {@link WeiboParameters} all the parameters.
     * @return {return the encoded string like region_id=UT&group=500016&keyword=CN&type=0}
     */
    public static String encodeUrl(WeiboParameters parameters) {
        if (parameters == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < parameters.keys.size(); i++) {
            if (first)
                first = false;
            else
                sb.append("&");
            String value = null;
            String key = parameters.getKey(i);

            // check the null
            value = parameters.getValue(key);
            // The null check looks up the first entry with this key, while the value written below
            // is the one at index i; the two differ only when a key repeats.
            if (value == null) {
                Log.b("encodeUrl", "key:" + key + " 's value is null");
                continue;
            }

            String indexedValue;
            if (i >= 0 && i < parameters.keys.size()) {
                indexedValue = (String) parameters.values.get(i);
            } else {
                indexedValue = null;
            }
            // The one-argument URLEncoder.encode uses the platform default charset; for example,
            // keys [a, b] with values [x y, 1] give a=x+y&b=1.
            sb.append(URLEncoder.encode(parameters.getKey(i)) + "=" + URLEncoder.encode(indexedValue));
        }
        return sb.toString();
    }

    /**
     * URL encode the given parameters.
     * 
     * @param bundle
     *            the parameters to encode
     * @return {return the encoded string}
     */
    public static String encodeParameters(final WeiboParameters bundle) {
        if (bundle == null) {
            return "";
        }
        // No keys yields an empty string before any building starts.
        if (bundle.keys.size() == 0) {
            return "";
        }

        StringBuilder encodedParams = new StringBuilder();
        boolean first = true;
        int size = bundle.keys.size();
        for (int loc = 0; loc < size; loc++) {
            String key = bundle.getKey(loc);
            if (!first)
                encodedParams.append("&");

            try {
                // Values come from getValue(key), the first entry with that key, and both parts
                // are UTF-8 encoded, so the same example gives a=x+y&b=1.
                encodedParams.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(bundle.getValue(key), "UTF-8"));
            } catch (UnsupportedEncodingException e) {

            }
            first = false;
        }
        return encodedParams.toString();
    }
}
