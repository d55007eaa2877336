/*
 * Subclass of SecurityInitServiceImpl that holds an Android Context. getInstance_ builds a new
 * instance on each call, and rebind replaces its context.
 */
package com.alipay.android.widget.security.service;

import android.content.Context;

public final class SecurityInitServiceImpl_ extends SecurityInitServiceImpl {
    private Context context;

    private SecurityInitServiceImpl_(Context context) {
        this.context = context;
    }

    public static SecurityInitServiceImpl_ getInstance_(Context context) {
        return new SecurityInitServiceImpl_(context);
    }

    public final void rebind(Context context) {
        this.context = context;
    }
}
