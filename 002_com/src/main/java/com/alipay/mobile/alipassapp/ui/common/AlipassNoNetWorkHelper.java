/*
 * Holds a context and a Handler bound to the looper of the thread that builds it, and keeps the
 * class name as a static string.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.os.Handler;

public class AlipassNoNetWorkHelper {
    private static final String className = AlipassNoNetWorkHelper.class.getName();

    private final Handler handler = new Handler();
    private final Context context;

    public AlipassNoNetWorkHelper(Context context) {
        this.context = context;
    }

}
