/*
 * Handles the positive button of the scheme intercept dialog. It opens the scheme through the
 * provider's startExtApp for the given app id, and saves the scheme first when the checkbox was
 * checked.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.nebula.util.H5Log;

final class SchemeInterceptPositiveListener implements OnClickPositiveListener {
    final String appId;
    final boolean checkBoxIsChecked;
    final String scheme;
    final H5SchemeInterceptProviderImpl provider;

    SchemeInterceptPositiveListener(H5SchemeInterceptProviderImpl provider, boolean checkBoxIsChecked, String scheme, String appId) {
        this.provider = provider;
        this.checkBoxIsChecked = checkBoxIsChecked;
        this.scheme = scheme;
        this.appId = appId;
    }

    public final void onClick() {
        H5Log.d("H5SchemeInterceptProviderImpl", "setPositiveListener");
        // The checkbox state is fixed when this listener is built, so toggling it afterwards does
        // not change what this click does.
        if (this.checkBoxIsChecked) {
            this.provider.saveScheme(this.scheme);
        }
        this.provider.startExtApp(this.appId, this.scheme);
    }
}
