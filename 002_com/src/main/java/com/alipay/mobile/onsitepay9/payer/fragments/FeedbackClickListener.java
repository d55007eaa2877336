/*
 * Opens the feedback micro-app when its view is clicked, passing a feedback business ID in the
 * bundle, and then records the click in the behavior log.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class FeedbackClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    FeedbackClickListener(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("feedBackBizId", "20000056");
        // The bundle's feedBackBizId matches the target app ID passed as the first argument.
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000056","20000049", bundle);
        BehaviorLogUtils.logClickView(this,"a16.b63.c3807.d12925",null);
    }
}
