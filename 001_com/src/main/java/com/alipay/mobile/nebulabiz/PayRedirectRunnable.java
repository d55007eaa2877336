/*
 * Runs after a payment result to decide whether the current page closes and whether the callback
 * URL opens in a new page. The new page gets a clone of the current page's params with url
 * replaced and asyncIndex dropped; nothing happens when the plugin has no page.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class PayRedirectRunnable implements Runnable {
    final PayResultCallback callback;
    final String callbackUrl;
    final String resultCode;

    PayRedirectRunnable(PayResultCallback payResultCallback, String callbackUrl, String resultCode) {
        this.callback = payResultCallback;
        this.callbackUrl = callbackUrl;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        H5Log.d("H5PayPlugin", "pay redirect [url] " + this.callbackUrl);
        if (this.callback.plugin.h5Page != null) {
            // Cloning keeps the current page's own params unchanged while the copy is edited.
            Bundle bundle = (Bundle) this.callback.plugin.h5Page.getParams().clone();
            if (bundle.containsKey("asyncIndex")) {
                bundle.remove("asyncIndex");
            }
            bundle.putString("url", this.callbackUrl);
            H5Bundle h5Bundle = new H5Bundle();
            h5Bundle.setParams(bundle);
            H5Service h5Service = (H5Service) NebulaBiz.getExtServiceByInterface(H5Service.class.getName());
            MicroApplication microApplication = NebulaBiz.getMicroApplication(this.callback.event.getActivity());
            H5Log.d("H5PayPlugin", "closeAfterPay is " + this.callback.plugin.closeAfterPay + " resultCode " + this.resultCode);
            // The page stays only when closeAfterPay is false, callbackUrl is empty and resultCode
            // is exactly "6001"; for example an empty URL with code "6001" keeps it, while an
            // empty URL with any other code exits it.
            if (this.callback.plugin.h5Page != null && (this.callback.plugin.closeAfterPay || !TextUtils.isEmpty(this.callbackUrl) || !"6001".equals(this.resultCode))) {
                this.callback.plugin.h5Page.exitPage();
            }
            if (!TextUtils.isEmpty(this.callbackUrl) && h5Service != null) {
                h5Service.startPage(microApplication, h5Bundle);
            }
        }
    }
}
