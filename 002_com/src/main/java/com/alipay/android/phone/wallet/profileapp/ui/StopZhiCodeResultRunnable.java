/*
 * Updates the stop page from a fetched code result. An empty middle segment shows the no-code
 * layout. Otherwise it shows the code layout and displays the front segment, the verified middle
 * segment and the back segment joined together.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobilerelation.rpc.protobuf.result.GetZhiCodeResult;

final class StopZhiCodeResultRunnable implements Runnable {

    final GetZhiCodeResult result;

    final StopZhiCodeRpcSubscriber subscriber;

    StopZhiCodeResultRunnable(StopZhiCodeRpcSubscriber stopZhiCodeRpcSubscriber, GetZhiCodeResult getZhiCodeResult) {
        this.subscriber = stopZhiCodeRpcSubscriber;
        this.result = getZhiCodeResult;
    }

    public final void run() {
        // A null or empty middle segment shows only the no-code layout and returns. The has-code
        // layout is left as it was.
        if (TextUtils.isEmpty(this.result.middleSegment)) {
            this.subscriber.activity.layoutHasNoZhiCode.setVisibility(View.VISIBLE);
            return;
        }
        this.subscriber.activity.layoutHasZhiCode.setVisibility(View.VISIBLE);
        String str;
        if (TextUtils.isEmpty(this.result.middleSegment)) {
            str = "";
        } else {
            str = this.result.middleSegment;
        }
        // Looks up ShareTokenService from the micro-application context and converts the middle
        // segment with getVerifiedToken.
        String verifiedToken = ((ShareTokenService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareTokenService.class.getName())).getVerifiedToken(str);
        String str2;
        // Null or empty front and back segments become empty strings, so a missing segment adds
        // nothing. Example: front ab, token X and back cd give abXcd.
        if (TextUtils.isEmpty(this.result.frontSegment)) {
            str2 = "";
        } else {
            str2 = this.result.frontSegment;
        }
        String str3;
        if (TextUtils.isEmpty(this.result.behindSegment)) {
            str3 = "";
        } else {
            str3 = this.result.behindSegment;
        }
        // Runs on the UI thread because StopZhiCodeRpcSubscriber posts this runnable with
        // runOnUiThread.
        this.subscriber.activity.zhiCodeText.setText(str2 + verifiedToken + str3);
    }
}
