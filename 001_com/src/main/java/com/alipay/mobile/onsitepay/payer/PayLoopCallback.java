/*
 * Reacts to the outcomes of the onsite-pay loop query. An automatic payment goes straight to
 * PaySuccessActivity, flagged to need a pay-result acknowledgement. A payment that needs
 * confirmation is turned into a key="value" order string and booted in the phone cashier, whose
 * result comes back through CashierPayCallback. The pre-auth variants set payType to "pre_auth"
 * first and then reuse the normal paths. That makes payType shared state that later success pages
 * read, and nothing shown resets it to "normal". Seed deletion is pushed to a background thread.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService.LoopCallBack;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.json.JSONObject;

final class PayLoopCallback implements LoopCallBack {
    /**
     * Business type put on the success page; it starts as "normal" and is overwritten by the
     * pre-auth callbacks.
     */
    protected String payType = "normal";
    /**
     * Set once at construction and copied onto the intents of both success paths.
     */
    final String sourceAppId;

    public PayLoopCallback(String sourceAppId) {
        this.sourceAppId = sourceAppId;
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Starts an activity from the application's base context. Android requires
     * FLAG_ACTIVITY_NEW_TASK when the starting context is not an activity, and without it the
     * start call throws at runtime. CashierPayCallback shares this helper.
     */
    static void startActivityWithFlags(Intent intent) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        microApplicationContext.getApplicationContext().getBaseContext().startActivity(intent);
    }

    /**
     * Returns at once; DeleteSeedTask runs later on the executor's thread.
     */
    public final void deleteSeed() {
        BackgroundExecutor.execute(new DeleteSeedTask(this));
    }

    /**
     * The whole response JSON is passed as a string under the return-caller key. The source is
     * KEY_LOOP_QUERY here, whereas CashierPayCallback sends SOURCE_CASHIER.
     */
    public final void onAutoPaySuccess(JSONObject response) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PaySuccessActivity.class);
        BehaviorTracker.logClickWithAppId("UC_SSS_1611031736_02", "20000056", "SEED_OSP_SSS_ORDERPAY", null, null, null, null);
        intent.putExtra(PaySuccessInfo.KEY_BIZ_TYPE, this.payType);
        intent.putExtra(PaySuccessInfo.KEY_SOURCE_APP_ID, this.sourceAppId);
        intent.putExtra(PaySuccessInfo.KEY_SOURCE, PaySuccessInfo.KEY_LOOP_QUERY);
        intent.putExtra(PaySuccessInfo.KEY_RETURN_CALLER_RESULT, response.toString());
        intent.putExtra(PaySuccessInfo.KEY_NEED_PAY_RESULT_ACK, true);
        DebugLog.logDebug("get here go to pay success activity");
        startActivityWithFlags(intent);
    }

    public final void onC2BConfirm(JSONObject response, String logParam) {
        LoggerFactory.getTraceLogger().debug("Standalone", "doCashierConfirmAndPay " + response.toString());
        // optString yields an empty string for a missing key, so absent fields become empty quoted
        // values such as trade_no="" rather than null.
        String action = response.optString("action");
        String tradeNo = response.optString("tradeNo");
        String bizSubType = response.optString("bizSubType");
        String bizType;
        // A fund-auth freeze push takes its biz type from cashierBizType; every other action is
        // sent as "trade".
        if (TextUtils.equals("fundAuthFreezeOrderPush", action)) {
            bizType = response.optString("cashierBizType");
        } else {
            bizType = "trade";
        }
        BehaviorTracker.logClickWithAppId("UC_SSS_1611031736_03", "20000056", "SEED_OSP_SSS_ORDERPAY_FAILED", logParam, null, null, null);
        String payUrl = "";
        // Builds the cashier order string as key="value" pairs joined by '&'. With tradeNo T1 and
        // bizSubType S it begins
        // biz_type="trade"&biz_sub_type="S"&trade_no="T1"&needConfirm="true", and biz_from and
        // display_pay_result follow.
        payUrl = payUrl + "biz_type=\"" + bizType + "\"";
        payUrl = (payUrl + "&") + "biz_sub_type=\"" + bizSubType + "\"";
        payUrl = (payUrl + "&") + "trade_no=\"" + tradeNo + "\"";
        payUrl = (payUrl + "&") + "needConfirm=\"true\"";
        payUrl = (payUrl + "&") + "biz_from=\"ali_barcode_pay\"";
        payUrl = (payUrl + "&") + "display_pay_result=\"false\"";
        // The action is compared without regard to case, so "ChooseVoucher" also matches. The
        // bizcontext pair holding outBizId is put in front and ends with '&', so the rest of the
        // string stays joined.
        if ("chooseVoucher".equalsIgnoreCase(action)) {
            payUrl = String.format("bizcontext=\"{\"action\":\"chooseVoucher\",\"agreementPayOrderId\":\"%s\",\"biz_from\":\"ali_barcode_pay\"}\"&", new Object[]{response.optString("outBizId")}) + payUrl;
        }
        // The cashier is looked up by interface name and booted with this string. A new
        // CashierPayCallback per call keeps its own logParam but reads this object's payType and
        // sourceAppId.
        LoggerFactory.getTraceLogger().debug("Standalone", "call phonecasher with " + payUrl);
        ((PhoneCashierServcie) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhoneCashierServcie.class.getName())).boot(payUrl, new CashierPayCallback(this, logParam));
    }

    public final void onC2BFail(String logParam, String reason) {
    }

    public final void onDelSeedAndIndexSuccess() {
    }

    /**
     * payType stays "pre_auth" after this call, so later payments through this same object also
     * report pre_auth unless something else changes it.
     */
    public final void onPreAuthAutoPaySuccess(JSONObject response) {
        LoggerFactory.getTraceLogger().debug("Standalone", "onPreAuthAutoPaySuccess: response=" + response);
        this.payType = "pre_auth";
        onAutoPaySuccess(response);
    }

    /**
     * Closes the waiting phase before opening the pay phase of the pay-code link record. It then
     * sets pre_auth so that the cashier callback created in onC2BConfirm reads it.
     */
    public final void onPreAuthConfirmPay(JSONObject response, String logParam) {
        LoggerFactory.getTraceLogger().debug("Standalone", "onPreAuthConfirmPay: response=" + response);
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
        this.payType = "pre_auth";
        onC2BConfirm(response, logParam);
    }

    /**
     * The app-level callback has no page to open a url or to switch to an online code on; both
     * are left to the pay fragments.
     */
    public final void onOpenUrl(JSONObject response) {
    }

    public final void onSwitchOnlineCode() {
    }
}
