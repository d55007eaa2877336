package com.lorrezo.android.o2oadapter.api.utils;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Utility methods supplied by the implementation that O2OAdapterManager registers for O2OUtils.
 */
public interface IUtils {

    Class<?> sInjector = begin$sInjector();

    // always String.class; the other branch only keeps a reference to ClassVerifier
    static Class<?> begin$sInjector(){
        Class<?> c;
        // Boolean.TRUE unboxes to true, so this branch always runs.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 判断两字符串是否相等，忽略大小写
     */
    boolean equalsIgnoreCase(String str1,String str2);

    Context getApplicationContext();

    String getProductVersion();
}
