/*
 * Minimal view of a resource request: its target Uri and its HTTP method.
 */
package com.alipay.android.cashier.h5container.framework.webview;

import android.net.Uri;

public interface IWebResourceRequest {

    Uri getUrl();
    String getMethod();

}
