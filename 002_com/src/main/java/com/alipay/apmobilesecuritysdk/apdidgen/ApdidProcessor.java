/*
 * Contract for a processing step that takes a context and a parameter map and returns a boolean.
 */
package com.alipay.apmobilesecuritysdk.apdidgen;

import android.content.Context;

import java.util.Map;

public interface ApdidProcessor {
    boolean process(Context context, Map map);
}
