/*
 * On click, opens the URL given at construction as a page in the H5 container under the activity's
 * app, then logs a click event.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class FeedbackClickListener implements OnClickListener {
    final PaySuccessActivity activity;
    final String url;
    
    FeedbackClickListener(PaySuccessActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "feed back onclick, goto" + url);
        //跳转网页
        H5Service h5Service = AppServices.getH5Service();
        H5Bundle bundle = new H5Bundle();
        // The URL travels to the H5 container as the "u" entry of this params bundle, which is set
        // on the H5Bundle before startPage.
        Bundle params = new Bundle();
        params.putString("u", url);
        bundle.setParams(params);
        // The page is started under the activity's mApp field, so that field must be set before
        // the first click.
        h5Service.startPage(activity.mApp, bundle);
        //feed back click
        BehaviorTracker.logClickEvent(activity, "a19.b66.c582.d887", "UC-KB");
    }
}
