/*
 * Opens a redirect target from a dialog button, handing the final link to the platform
 * SchemeService.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.net.Uri;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.net.URLEncoder;

final class RedirectClickListener implements OnClickListener {
    final FundsCreateCallback callback;
    final String url;

    RedirectClickListener(FundsCreateCallback fundsCreateCallback, String str) {
        this.callback = fundsCreateCallback;
        this.url = str;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        if (this.url.startsWith("alipays")) {
            str = this.url;
        } else {
            // Wrap a plain URL into an alipays scheme link
            str = "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(this.url);
        }
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        schemeService.process(Uri.parse(str));
    }
}
