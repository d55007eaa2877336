/*
 * Wraps a short toast of the given text on the given page in a Runnable, so it can be posted to
 * another thread such as the UI thread.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.widget.Toast;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class ShowToastRunnable implements Runnable {
    final H5RpcRequest request;
    final String text;
    final H5Page page;

    ShowToastRunnable(H5RpcRequest request, String text, H5Page page) {
        this.request = request;
        this.text = text;
        this.page = page;
    }

    @Override
    public final void run() {
        NebulaBiz.showToast(text, Toast.LENGTH_SHORT, page);
    }
}
