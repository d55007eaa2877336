package com.alipay.mobile.h5container.api;

import android.content.Context;

/**
 * The Android context an H5 page runs in.
 */
public interface H5Context {

    Context getContext();
}
