/*
 * Holds one SslErrorHandler reference, set once by the constructor.
 */
package com.alipay.android.cashier.h5container.webview.sys;

import android.webkit.SslErrorHandler;

final class SslErrorHandlerHolder {
    @SuppressWarnings("unused")
    private SslErrorHandler errorHandler;
    
    public SslErrorHandlerHolder(SslErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}
