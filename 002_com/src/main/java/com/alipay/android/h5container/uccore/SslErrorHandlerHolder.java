/*
 * Keeps the UC SSL error handler passed to its constructor and offers no way to read it back.
 */
package com.alipay.android.h5container.uccore;

import com.uc.webview.export.SslErrorHandler;

final class SslErrorHandlerHolder {
    private SslErrorHandler handler;

    public SslErrorHandlerHolder(SslErrorHandler handler) {
        this.handler = handler;
    }
}
