/*
 * Micro-application that redirects to a fixed platform app scheme URL whenever it starts or
 * restarts, passing on its launch bundle. On destroy it clears the bank-card selection callback
 * and resets both auto-transfer client singletons.
 */
package com.alipay.mobile.fund.app;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.FundAutoTransferOutClientManager;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.FundCommonUtil;

public class FamilyFundApp extends ActivityApplication {
    /**
     * Launch bundle kept from onCreate so that onStart, which receives no bundle, can forward it.
     */
    private Bundle savedBundle;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        FundSelectBankCardManager.clearCallBack();
        FundAutoTransferInClientManager.resetInstance();
        FundAutoTransferOutClientManager.resetInstance();

    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedBundle = bundle;
    }

    @Override
    protected void onStart() {
        String url = "alipays://platformapi/startapp?appId=66666784";
        FundCommonUtil.openUrl2(url, this.savedBundle);
    }


    @Override
    protected void onStop() {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        // Replaces the stored bundle so that a later onStart forwards the newest parameters.
        this.savedBundle = bundle;
        String url = "alipays://platformapi/startapp?appId=66666784";
        FundCommonUtil.openUrl2(url, bundle);
    }
}
