/*
 * Receives the phone cashier's outcome for one order started by
 * FragmentAdapter.doCashierConfirmAndPay. It turns each outcome into a runnable posted through the
 * adapter's runOnUiThread. Pay success and pay failure first log the same behaviour event with the
 * trade number and a "Y" or "N" flag; install failure only writes a trace. PaySuccessRunnable and
 * PayFailedRunnable read the trade number, biz scene and source app id from this object.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class CashierPayCallback implements PhoneCashierCallback {
    final String tradeNo;
    final String bizScene;
    final String sourceAppId;
    final FragmentAdapter adapter;

    /**
     * Arguments arrive as trade number, biz scene, source app id, and doCashierConfirmAndPay
     * passes them in that order, so changing the order on either side would mix up the fields.
     */
    CashierPayCallback(FragmentAdapter adapter, String str, String str2, String str3) {
        this.adapter = adapter;
        this.tradeNo = str;
        this.bizScene = str2;
        this.sourceAppId = str3;
    }

    public final void onPayFailed(PhoneCashierPaymentResult phoneCashierPaymentResult) {
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "phonecashier onPayFailed paymentResult=" + phoneCashierPaymentResult);
        BehaviorLogUtils.logClickWithTimestamp("UC-DMF-05", "20000056", "orderpay", this.tradeNo, "N", "phonecashier", null);
        // When the adapter's activity is null or finishing, the runnable is dropped, so this path
        // never exits the host.
        this.adapter.runOnUiThread(new PayFailedRunnable(this, phoneCashierPaymentResult));
    }

    public final void onPaySuccess(PhoneCashierPaymentResult phoneCashierPaymentResult) {
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "phonecashier onPaySuccess paymentResult=" + phoneCashierPaymentResult);
        BehaviorLogUtils.logClickWithTimestamp("UC-DMF-05", "20000056", "orderpay", this.tradeNo, "Y", "phonecashier", null);
        this.adapter.runOnUiThread(new PaySuccessRunnable(this, phoneCashierPaymentResult));
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "phonecashier onPaySuccess 222");
    }

    public final void onInstallFailed() {
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "phonecashier onInstallFailed");
        this.adapter.runOnUiThread(new InstallFailedRunnable(this));
    }
}
