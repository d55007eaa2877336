/*
 * Handles the negative button of the scheme intercept dialog by logging the click and nothing
 * else; the scheme is neither saved nor opened.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;
import com.alipay.mobile.nebula.util.H5Log;

final class SchemeInterceptNegativeListener implements OnClickNegativeListener {
    final H5SchemeInterceptProviderImpl provider;

    SchemeInterceptNegativeListener(H5SchemeInterceptProviderImpl provider) {
        this.provider = provider;
    }

    public final void onClick() {
        H5Log.d("H5SchemeInterceptProviderImpl", "setNegativeListener");
    }
}
