/*
 * Handles the onsite-pay loop service's results for a payment code. A C2B or pre-auth confirmation
 * boots the phone cashier with a key="value"& string, which CashierPayCallback later parses back.
 * An automatic pay success opens either the unified result app or a pay-success activity.
 * Activities are started through launchIntent, which hands the call to the aspect center with a
 * closure that ends in startActivity. payType is shared state: the pre-auth entry points set it
 * before delegating, and the success pages read it.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageLoader;
import com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class PayResultHandler implements OnsitepayLoopService.LoopCallBack {

    /**
     * App id of the caller, copied into the pay-success intents built here and by
     * CashierPayCallback.
     */
    final String sourceAppId;
    /**
     * Set to pre_auth by both pre-auth entry points; nothing here sets it back, so it stays
     * pre_auth for later results on the same instance.
     */
    protected String payType = "normal"; // 普通支付

    public PayResultHandler(String sourceAppId) {
        this.sourceAppId = sourceAppId;
    }

    final void launchIntent(Intent intent) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        // The start goes through the application's base context, not an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // startActivity is routed through the AOP aspect center
        Context applicationContext = microApplicationContext.getApplicationContext().getBaseContext();
        JoinPoint makeJP = Factory.makeJP(startActivityJoinPoint, this, applicationContext, intent);
        AliAspectCenter aspectOf = AliAspectCenter.aspectOf();
        // The state array order (this, context, intent, join point) must match indexes 1 and 2,
        // which StartActivityClosure.run reads.
        StartActivityClosure startActivityClosure = new StartActivityClosure(new Object[]{this, applicationContext, intent, makeJP});
        aspectOf.doAspect(startActivityClosure.linkClosureAndJoinPoint(4112));
    }

    /**
     * Final step of launchIntent, called from StartActivityClosure.run.
     */
    static final void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Left empty, so URL-open results from the loop service are ignored here; onSwitchOnlineCode,
     * onDelSeedAndIndexSuccess and onC2BFail below are empty too.
     */
    @Override
    public void onOpenUrl(JSONObject response) {
    }

    public void onSwitchOnlineCode() {
    }

    /**
     * C2B
     */
    @Override
    public void onC2BConfirm(JSONObject response, String clientSeed) {
        LoggerFactory.getTraceLogger().debug("Standalone", "doCashierConfirmAndPay " + response.toString());
        // optString returns an empty string for a missing key, so absent fields become empty
        // quoted values rather than null.
        String tradeNo = response.optString("tradeNo");
        String mcashierParamStr = response.optString("mcashierParamStr");
        String action = response.optString("action");
        String cashierBizSubType = response.optString("cashierBizSubType");
        String cashierBizType = "trade";
        if (!TextUtils.isEmpty(response.optString("cashierBizType"))) {
            cashierBizType = response.optString("cashierBizType");
        }
        // 调用phonecashier
        String bizContext = "";
        // A server-built mcashierParamStr is used as is; otherwise the string is assembled below.
        // Example: tradeNo T1, subtype S and no cashierBizType give
        // biz_type="trade"&biz_sub_type="S"&trade_no="T1"&needConfirm="true"&biz_from="ali_barcode_pay"&display_pay_result="false".
        if (!TextUtils.isEmpty(mcashierParamStr)) {
            bizContext = mcashierParamStr;
        } else {
            bizContext += "biz_type=" + "\"" + cashierBizType + "\"";
            bizContext += "&";
            bizContext += "biz_sub_type=" + "\"" + cashierBizSubType + "\"";
            bizContext += "&";
            bizContext += "trade_no=" + "\"" + tradeNo + "\"";
            bizContext += "&";
            bizContext += "needConfirm=\"true\"";
            bizContext += "&";
            bizContext += "biz_from=\"ali_barcode_pay\"";
            bizContext += "&";
            bizContext += "display_pay_result=\"false\"";
        }
        // For chooseVoucher, whichever string was chosen gets a bizcontext="{...}"& entry in front
        // of it, carrying outBizId as agreementPayOrderId.
        if ("chooseVoucher".equalsIgnoreCase(action)) {
            String outBizId = response.optString("outBizId");
            String bizContext2 = String.format(
                    "bizcontext=\"{\"action\":\"chooseVoucher\",\"agreementPayOrderId\":\"%s\",\"biz_from\":\"ali_barcode_pay\"}\"&",
                    outBizId);
            bizContext = bizContext2 + bizContext;
        }
        // Each boot gets a fresh CashierPayCallback holding clientSeed and this handler, whose
        // payType it reads when the cashier replies.
        LoggerFactory.getTraceLogger().debug("Standalone", "call phonecasher with " + bizContext);
        ((PhoneCashierServcie) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(PhoneCashierServcie.class.getName()))
                .boot(bizContext, new CashierPayCallback(this, clientSeed));
    }

    /**
     * 预授权
     */
    public void onPreAuthConfirmPay(JSONObject response, String clientSeed) {
        LoggerFactory.getTraceLogger().debug("Standalone", "onPreAuthConfirmPay: response=" + response);
        // Closes the waiting phase of the payment-code link record, then opens the pay phase, in
        // that order.
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE",
                "PHASE_PAY_CODE_WAITING_PAY");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE",
                "PHASE_PAY_CODE_PAY");
        // Must be set before delegating, since the cashier callback and the success pages read
        // payType.
        payType = "pre_auth"; //预授权支付
        onC2BConfirm(response, clientSeed);
    }


    @Override
    public void onAutoPaySuccess(JSONObject response) {
        BehaviorLogUtils.logClickWithTimestamp("UC_SSS_1611031736_02", "20000056", "SEED_OSP_SSS_ORDERPAY", null, null, null, null);
        // 如果后台返回的结果中包含sdkBizData字段，则使用新的结果页
        String pageData = response.optString("sdkBizData");
        // sdkBizData takes priority: when it is present, no pay-success activity is started and
        // payType is not passed on.
        if (!TextUtils.isEmpty(pageData)) {
            LoggerFactory.getTraceLogger().debug("Standalone", "go to unified result page activity");
            Bundle bundle = new Bundle();
            bundle.putString("pageData", pageData);
            bundle.putString("succNotifyName", "RESULT_PAGE_LOAD_SUCC");
            bundle.putString("failNotifyName", "RESULT_PAGE_LOAD_FAIL");

            AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000992", "20001001", bundle);

        } else {
            Intent finalIntent = new Intent();

            finalIntent.putExtra(PaySuccessPageInfo.bizTypeKey, payType);
            finalIntent.putExtra(PaySuccessPageInfo.sourceAppIdKey, sourceAppId);
            finalIntent.putExtra(PaySuccessPageInfo.sourceKey, PaySuccessPageInfo.loopQueryKey);

            finalIntent.putExtra(PaySuccessPageInfo.returnCallerResultKey, response.toString());
            // Only this loop-query path asks the page for a pay-result ack; the cashier path does
            // not set it.
            finalIntent.putExtra(PaySuccessPageInfo.needPayResultAckKey, true);

            // getExtras returns a copy of the extras put so far, so the page info sees exactly the
            // keys set above.
            PaySuccessPageInfo pageInfo = PaySuccessPageLoader.buildPaySuccessPageInfo(finalIntent.getExtras());
            // Lorrezo trades get the Lorrezo page unless IS_USE_KB_PAGE is "false" in any letter
            // case. A missing value keeps the Lorrezo page on.
            if (pageInfo.isLorrezoTrade
                    && !"false".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("IS_USE_KB_PAGE"))) {
                finalIntent.setClass(LauncherApplicationAgent.getInstance().getApplicationContext(),
                        LorrezoPaySuccessActivity.class);
            } else {
                finalIntent.setClass(LauncherApplicationAgent.getInstance().getApplicationContext(),
                        PaySuccessActivity.class);
            }
            finalIntent.putExtra(PaySuccessPageInfo.pageInfoKey, pageInfo);

            DebugLog.logDebug("get here go to pay success activity");
            launchIntent(finalIntent);
        }
    }

    @Override
    public void onDelSeedAndIndexSuccess() {
    }

    @Override
    public void onC2BFail(String errorCode, String errorMessage) {
    }

    public void onPreAuthAutoPaySuccess(JSONObject response) {
        LoggerFactory.getTraceLogger().debug("Standalone", "onPreAuthAutoPaySuccess: response=" + response);
        // Set before delegating, because onAutoPaySuccess copies payType into the intent extras.
        payType = "pre_auth";
        onAutoPaySuccess(response);
    }

    public void deleteSeed() {
        // Runs DeleteSeedTask off the calling thread, so this returns before the seed is deleted.
        BackgroundExecutor.execute(new DeleteSeedTask(this));
    }

    //***********************AOP切面
    private static final JoinPoint.StaticPart startActivityJoinPoint;

    static {
        Factory factory = new Factory("FastStartHelper.java", PayResultHandler.class);
        // Static part describing a call to startActivity(Context, Intent) returning void;
        // launchIntent builds each join point from it.
        startActivityJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context",
                        "android.content.Intent", "arg0", "", "void"), 268);
    }


}
