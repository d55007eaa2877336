/*
 * Builds Bundles and maps from Pair varargs while skipping null pairs, plus shorthands for
 * creating a Pair or an empty HashMap.
 */
package com.alipay.mobile.payee.util.stream;

import android.os.Bundle;
import android.support.v4.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class Maps {
    public static Bundle toBundle(Pair... pairs) {
        Bundle args = new Bundle();

        // every pair is handled
        for (int i = 0; i < pairs.length; ++i) {
            Pair pair = pairs[i];
            if (pair != null) {
                // Both key and value are cast to String, so non-string pairs throw
                // ClassCastException; a repeated key keeps the last value.
                args.putString((String) pair.first, (String) pair.second);
            }
        }

        return args;
    }

    public static Pair pair(Object k, Object v) {
        return new Pair(k, v);
    }

    public static HashMap newHashMap() {
        return new HashMap();
    }

    public static Map putPairs(Map m, Pair... pairs) {
        for (Pair p : pairs) {
             if (p != null) {
                 // Writes into the given map and returns that same map; a repeated key keeps the
                 // last value.
                 m.put(p.first, p.second);
             }
        }

        return m;
    }
}
