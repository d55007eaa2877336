/*
 * Supplies UC-core web views to the cashier H5 framework. attach does nothing, and each
 * createWebView call builds a new WebViewAdapter, whose constructor can throw
 * IllegalStateException.
 */
package com.alipay.android.h5container.uccore;

import android.content.Context;

import com.alipay.android.cashier.h5container.framework.webview.IWebView;
import com.alipay.android.cashier.h5container.framework.webview.UCService;

public class UCServiceImpl extends UCService {

    @Override
    public void attach() {

    }

    @Override
    public IWebView createWebView(Context context) {
        return new WebViewAdapter(context);
    }

}
