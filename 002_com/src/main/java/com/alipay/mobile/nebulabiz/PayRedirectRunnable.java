/*
 * Runs on the main thread after payment. It closes the current H5 page when required and opens the
 * callback URL in a new page built from the current page's parameters.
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
	PayRedirectRunnable(PayRedirectCallback callback, String url, String resultCode) {
		this.callback = callback;
		this.url = url;
		this.resultCode = resultCode;
	}

	final String url;
	final String resultCode;
	private final PayRedirectCallback callback;

	public final void run() {
		H5Log.d("H5PayPlugin", "pay redirect [url] " + url);
		if (callback.plugin.h5Page != null) {
			// Works on a clone so the live page's params stay unchanged. asyncIndex is dropped and
			// url is replaced before the bundle is built.
			Bundle args = (Bundle) callback.plugin.h5Page.getParams().clone();
			if (args.containsKey("asyncIndex")) {
				args.remove("asyncIndex");
			}
			args.putString("url", url);
			H5Bundle bundle = new H5Bundle();
			bundle.setParams(args);
			H5Service h5service = (H5Service) NebulaBiz.getExtServiceByInterface(H5Service.class.getName());
			MicroApplication microApp = NebulaBiz.getMicroApplication(callback.event.getActivity());
			H5Log.d("H5PayPlugin", "closeAfterPay is " + callback.plugin.closeAfterPay + " resultCode " + resultCode);
			if (callback.plugin.h5Page != null
					&& (callback.plugin.closeAfterPay || !TextUtils.isEmpty(url) || !"6001".equals(resultCode))) {
				callback.plugin.h5Page.exitPage();
			}
			if (!TextUtils.isEmpty(url) && h5service != null) {
				h5service.startPage(microApp, bundle);
			}
		}
	}
}
