/*
 * Static factories returning new empty maps, either an android.util.ArrayMap or a
 * java.util.HashMap, both raw-typed.
 */
package com.lorrezo.android.asyncdisplay.collect;

import android.util.ArrayMap;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;

public class Maps {
    public Maps() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static ArrayMap newArrayMap() {
        return new ArrayMap();
    }

    public static HashMap newHashMap() {
        return new HashMap<>();
    }
}
