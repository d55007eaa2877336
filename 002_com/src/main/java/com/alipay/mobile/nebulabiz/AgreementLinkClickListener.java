package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.ui.H5LinkMovementMethod;

/**
 * Link in the agreements line of the auth dialog: opens the agreement's page in a new page of the
 * container.
 */
final class AgreementLinkClickListener implements H5LinkMovementMethod.OnLinkClickListener {
    final AuthDialogRunnable parent;

    AgreementLinkClickListener(AuthDialogRunnable authDialogRunnable) {
        this.parent = authDialogRunnable;
    }

    @Override
    public final void onLinkClick(String url) {
        H5Log.d("H5OpenAuthPlugin", "h5OpenAuthDialog click agreement " + url);
        H5Utils.openUrl(url);
    }
}
