/*
 * Opens the activity's gotoUrl according to its scheme. http and https go to the in-app web view,
 * and alipays is handed to the SchemeService found in the micro-app context. Any other scheme, or
 * a URL with no scheme, does nothing.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

final class BaseDetailUriRunnable implements Runnable {
    final BaseDetailActivity activity;

    BaseDetailUriRunnable(BaseDetailActivity baseDetailActivity) {
        this.activity = baseDetailActivity;
    }

    public final void run() {
        Uri uri = Uri.parse(this.activity.gotoUrl);
        if (TextUtils.equals(uri.getScheme(), "http") || TextUtils.equals(uri.getScheme(), "https")) {
            this.activity.jumpToWebView(this.activity.gotoUrl);
        } else if (TextUtils.equals(uri.getScheme(), "alipays")) {
            SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
            // If the service lookup returns null, the link is dropped with no message.
            if (schemeService != null) {
                schemeService.process(uri);
            }
        }
    }
}
