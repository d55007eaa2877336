/*
 * Click handler that opens a feedback web page inside the H5 container. The URL given at
 * construction goes into a Bundle under the "u" key. That Bundle is wrapped in an H5Bundle and
 * started under the activity's mApp, and then the click is logged.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class FeedbackClickListener2 implements View.OnClickListener {
    final LorrezoPaySuccessActivity activity;
    final String url;

    FeedbackClickListener2(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, String str) {
        this.activity = lorrezoPaySuccessActivity;
        this.url = str;
    }

    public final void onClick(View v) {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "feed back onclick, goto" + this.url);
        H5Service h5 = ServiceUtil2.getH5Service();
        H5Bundle bundle = new H5Bundle();
        Bundle param = new Bundle();
        // The H5 start parameters carry the page address under the key "u".
        param.putString("u", this.url);
        bundle.setParams(param);
        // The page is started before logging, so an exception from startPage skips the click log.
        h5.startPage(this.activity.mApp, bundle);
        BehaviorLogUtils.logClickView(this.activity, "a19.b66.c582.d887", "UC-KB");
    }
}
