/*
 * Registers an ExternalExceptionInfoCallback bound to the given context through the log context's
 * setupExceptionHandler, passing 0 as the second argument.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class SetupBundle  {
    public static void setupBundle(Context context)
    {
        LoggerFactory.getLogContext().setupExceptionHandler(new ExternalExceptionInfoCallback(context), 0);
    }

}
