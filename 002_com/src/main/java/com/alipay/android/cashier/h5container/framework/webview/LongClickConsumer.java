/*
 * Long-click listener that returns true for every long click, consuming it so no default
 * long-press action runs.
 */
package com.alipay.android.cashier.h5container.framework.webview;

import android.view.View;

final class LongClickConsumer implements View.OnLongClickListener {
    final H5WebviewImpl webView;

    LongClickConsumer(H5WebviewImpl webView) {
        this.webView = webView;
    }

    public final boolean onLongClick(View view) {
        return true;
    }
}
