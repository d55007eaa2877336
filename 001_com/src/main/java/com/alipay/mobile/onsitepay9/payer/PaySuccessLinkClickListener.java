/*
 * On tap, parses the AdInfo's schema into a Uri and passes it to the scheme service from
 * AppServices. The sibling click listeners use openUrlOrScheme instead.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.net.Uri;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class PaySuccessLinkClickListener implements View.OnClickListener {
	PaySuccessLinkClickListener(PaySuccessActivity activity, AdInfo adInfo) {
        this.activity = activity;
        renderInfo = adInfo;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View v) {
        AppServices.getSchemeService().process(Uri.parse(renderInfo.schema));
    }

    private final PaySuccessActivity activity;
    private final AdInfo renderInfo;
}
