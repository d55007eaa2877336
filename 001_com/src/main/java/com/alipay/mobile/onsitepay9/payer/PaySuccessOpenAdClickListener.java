/*
 * On tap, passes the schema of the AdInfo given at construction to AppServices.openUrlOrScheme.
 * The field is read at click time, so a schema changed after construction is the one that gets
 * opened.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class PaySuccessOpenAdClickListener implements View.OnClickListener {
	PaySuccessOpenAdClickListener(PaySuccessActivity activity, AdInfo adInfo) {
        this.activity = activity;
        renderInfo = adInfo;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        AppServices.openUrlOrScheme(renderInfo.schema);
    }

    private final PaySuccessActivity activity;
    private final AdInfo renderInfo;
}
