/*
 * On tap, hands the stored AdInfo's schema string to AppServices.openUrlOrScheme. The field is
 * read only when the view is clicked, which is the same behaviour as
 * PaySuccessOpenAdClickListener.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class PaySuccessOpenUrlClickListener implements View.OnClickListener {
	PaySuccessOpenUrlClickListener(PaySuccessActivity activity, AdInfo adInfo) {
        this.activity = activity;
        renderInfo = adInfo;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View v) {
        AppServices.openUrlOrScheme(renderInfo.schema);
    }

    private final PaySuccessActivity activity;
    private final AdInfo renderInfo;
}
