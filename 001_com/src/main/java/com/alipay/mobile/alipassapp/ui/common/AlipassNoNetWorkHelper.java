/*
 * Keeps a context and a Handler bound to the looper of the thread that constructs it; it declares
 * no methods.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.os.Handler;

import com.alipay.android.hackbyte.ClassVerifier;

public class AlipassNoNetWorkHelper {
    private static final String TAG = AlipassNoNetWorkHelper.class.getName();

    private final Context context;

    /**
     * The no-argument Handler constructor needs a Looper on the constructing thread, so this class
     * must be built on the main thread or another looper thread.
     */
    private final Handler handler = new Handler();

    public AlipassNoNetWorkHelper(Context context) {
        this.context = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
