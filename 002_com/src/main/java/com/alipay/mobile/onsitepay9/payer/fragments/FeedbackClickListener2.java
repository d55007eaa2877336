/*
 * On click, calls startApp with ids 20000056 and 20000049 and a bundle whose feedBackBizId is
 * 20000056, then logs the click.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class FeedbackClickListener2 implements View.OnClickListener {
    final BarcodePayFragment fragment;

    FeedbackClickListener2(BarcodePayFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
    }

    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("feedBackBizId", "20000056");
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000056", "20000049", bundle);
        // The click is logged only after startApp returns, so if startApp throws, no log is
        // written.
        BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d12925", null);
    }
}
