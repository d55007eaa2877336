package com.alipay.mobile.beehive.api;

import android.net.Uri;

/**
 * Runs a scheme uri and gives the scheme service's result code.
 */
public interface SchemaExecutor {

    int process(Uri uri);
}
