/*
 * Builds the transfer-out renderer for an activity. The constructor always creates a
 * FundTransferOut993Renderer and exposes it through the public renderer field, where callers drive
 * loadData and renderResult.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.ui.FundTransferOutActivity;

public class FundTransferOutAdapter {
    private FundTransferOutActivity activity;
    public FundTransferOutRenderer renderer;

    public FundTransferOutAdapter(FundTransferOutActivity activity) {
        this.activity = activity;
        this.renderer = new FundTransferOut993Renderer(this.activity);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
