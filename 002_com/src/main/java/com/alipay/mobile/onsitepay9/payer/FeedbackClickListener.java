/*
 * Opens a feedback web page in the H5 container when clicked, then logs the click. The target URL
 * is fixed when the listener is built.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class FeedbackClickListener implements OnClickListener {
    final String        url;
    final PaySuccessActivity activity;

    FeedbackClickListener(PaySuccessActivity paySuccessActivity, String url) {
        this.activity = paySuccessActivity;
        this.url = url;
    }

    public final void onClick(View view) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "feed back onclick, goto" + this.url);
        H5Service h5Service = ServiceUtil2.getH5Service();
        H5Bundle h5Bundle = new H5Bundle();
        Bundle bundle = new Bundle();
        // The URL reaches the H5 page under the parameter key "u". It is wrapped first in a plain
        // Bundle and then in an H5Bundle.
        bundle.putString("u", this.url);
        h5Bundle.setParams(bundle);
        h5Service.startPage(this.activity.mApp, h5Bundle);
        // The click is logged only after startPage returns, so an exception while starting the
        // page leaves no click record.
        BehaviorLogUtils.logClickView(this.activity, "a19.b66.c582.d887", "UC-KB");
    }
}
