/*
 * Static factories that create ArrayLists, either empty or filled from varargs, with raw element
 * types.
 */
package com.lorrezo.android.asyncdisplay.collect;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.Collections;

public class Lists {
    public Lists() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static ArrayList newArrayList() {
        return new ArrayList<>();
    }

    public static ArrayList newArrayList(Object... elements) {
        // about 10% headroom plus a few extra slots
        int capacity = elements.length * 110 / 100 + 5;
        ArrayList list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }
}
