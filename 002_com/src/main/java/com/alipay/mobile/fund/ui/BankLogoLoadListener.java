/*
 * Image loader callback for the bank logo. A failed load only writes a warning to the trace log. A
 * loaded bitmap is handed to the UI thread through SetLeftImageRunnable, which sets it as the left
 * image of the activity's super tip text.
 */
package com.alipay.mobile.fund.ui;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.ImageLoaderListener;

final class BankLogoLoadListener implements ImageLoaderListener {

    final FundTransferInActivity activity;

    BankLogoLoadListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onCancelled(String arg0) {
    }

    @Override
    public void onFailed(String arg0, int arg1, String arg2) {
        LoggerFactory.getTraceLogger().warn("fund-transfer-in", "loadBankImg fail");
    }

    @Override
    public void onPostLoad(String arg0, Bitmap arg1) {
        // A null bitmap is ignored, so the current left image stays as it is.
        if (arg1 != null) {
            activity.runOnUiThread(new SetLeftImageRunnable(this, arg1));
        }
    }

    @Override
    public void onPreLoad(String arg0) {
    }

    @Override
    public void onProgressUpdate(String arg0, double arg1) {
    }

}
