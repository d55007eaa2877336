/*
 * Holds two compile-time boolean flags, ALIPAY and LORREZO, both fixed to true.
 */
package com.lorrezo.android.o2oadapter.tools.core.tag;

public class O2OAdapterUtils {

    public static final boolean ALIPAY = true;

    public static final boolean LORREZO = true;
}
