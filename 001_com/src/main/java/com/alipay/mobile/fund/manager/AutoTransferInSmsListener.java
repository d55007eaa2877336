/*
 * Bridges the SMS check component to the transfer-in manager. It keeps the manager, micro
 * application, pending update result and starting activity. It forwards the component's two
 * callbacks to the manager's static sendSmsCode and checkSmsCode, so both requests are tied to the
 * same stored update result.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.component.SmsCheckComponent.SmsCheckListener;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInUpdateResult;

final class AutoTransferInSmsListener implements SmsCheckListener {
    final MicroApplication application;
    final FundAutoTransferInUpdateResult updateResult;
    final Activity activity;
    final FundAutoTransferInClientManager manager;

    AutoTransferInSmsListener(FundAutoTransferInClientManager manager, MicroApplication microApplication, FundAutoTransferInUpdateResult fundAutoTransferInUpdateResult, Activity activity) {
        this.manager = manager;
        this.application = microApplication;
        this.updateResult = fundAutoTransferInUpdateResult;
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Called when the component needs a code sent. The component's success callback is passed
     * through unchanged, so the manager decides when it runs.
     */
    @Override
    public final void runAfterCheck(Runnable sendSmsSuccessCallback) {
        FundAutoTransferInClientManager.sendSmsCode(this.manager, this.application, this.updateResult, sendSmsSuccessCallback);
    }

    /**
     * Passes both the stored activity and the component's topActivity, and forwards riskToken as
     * the final argument of checkSmsCode.
     */
    @Override
    public final void startCheck(String riskToken, Activity topActivity) {
        FundAutoTransferInClientManager.checkSmsCode(this.manager, this.application, this.updateResult, this.activity, topActivity, riskToken);
    }
}
