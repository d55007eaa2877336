/*
 * Receives the phone cashier's outcome for one C2B payment started by
 * PayResultHandler.onC2BConfirm. Install and pay failures are only logged, and an install failure
 * also shows a short toast. A success reply is parsed from its key="value"&... string. When that
 * reply asks for confirmation and carries a caller result, it becomes a pay-success page that the
 * owning handler launches. The owner's payType and sourceAppId are read when the reply arrives, so
 * a pre_auth payType set before boot reaches the page bundle.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageLoader;
import com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class CashierPayCallback implements PhoneCashierCallback {
    /**
     * Client seed given to onC2BConfirm; here it only fills the seed field of the behavior logs.
     */
    final String seed;
    /**
     * Handler that booted the cashier; it supplies payType and sourceAppId and starts the success
     * page.
     */
    final PayResultHandler owner;

    CashierPayCallback(PayResultHandler payResultHandler, String clientSeed) {
        this.owner = payResultHandler;
        this.seed = clientSeed;
    }

    public final void onInstallFailed() {
        LoggerFactory.getTraceLogger().debug("Standalone", "phonecashier onInstallFailed");
        LoggerFactory.getTraceLogger().debug("Standalone", "调用移动快捷失败");
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Resources resourcesByBundle = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-onsitepay");
        // Duration 0 is Toast.LENGTH_SHORT; the text is read from the resources of the
        // android-phone-wallet-onsitepay bundle.
        Toast.makeText(microApplicationContext.getApplicationContext(), resourcesByBundle.getString(StringIds.sys_busy_try_later), 0).show();

        BehaviorLogUtils.logClickWithTimestamp("UC_SSS_1611031736_05", "20000056", "SEED_OSP_SSS_CASHIERPAY_FAILED", seed, "N", "phonecashier2", null);
    }

    /**
     * Nothing is shown to the user on a pay failure; it is recorded as a behavior event and the
     * memo goes to the trace log.
     */
    public final void onPayFailed(PhoneCashierPaymentResult paymentResult) {
        BehaviorLogUtils.logClickWithTimestamp("UC_SSS_1611031736_05","20000056","SEED_OSP_SSS_CASHIERPAY_FAILED", seed, "N", "phonecashier", null);
        LoggerFactory.getTraceLogger().debug("Standalone", paymentResult.getMemo());

    }

    public final void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
        LoggerFactory.getTraceLogger().debug("Standalone", "phonecashier onPaySuccess paymentResult=" + paymentResult);
        BehaviorLogUtils.logClickWithTimestamp("UC_SSS_1611031736_04", "20000056", "SEED_OSP_SSS_CASHIERPAY", seed, "Y", "phonecashier", null);
        String result = paymentResult.getOriginalString();
        LoggerFactory.getTraceLogger().debug("Standalone", "onCashierPaySuccess result=" + result);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // A null reply skips all parsing and page launching, and only the final trace line is
        // written.
        if (result != null) {
            // result entries look like key="value"
            String[] arr = result.split("&");
            Map<String, String> resultMap = new HashMap<String, String>();
            for (String item : arr) {
                int key = item.indexOf("=");
                try {
                    // Worked example: for trade_no="123", indexOf gives 8, so the key is
                    // substring(0, 8) = trade_no. Then substring(10, 13) skips the = and the
                    // opening quote and drops the closing quote, leaving 123 to URL-decode. An
                    // item with no = gives -1, so substring throws and the catch skips that item;
                    // a repeated key keeps its last value.
                    resultMap.put(item.substring(0, key), URLDecoder.decode(item.substring(key + 2, item.length() - 1), "UTF-8"));
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug("Standalone", String.valueOf(e));
                }
            }
            Set<String> keys = resultMap.keySet();
            for (String key : keys) {
                LoggerFactory.getTraceLogger().debug("Standalone", String.format("%s %s", key, resultMap.get(key)));
            }
            String needConfirm = resultMap.get("needConfirm");
            // TextUtils.equals is null-safe, so a missing needConfirm counts as not true; the
            // string assembled in onC2BConfirm sends needConfirm="true", but a server-supplied
            // mcashierParamStr decides this for itself.
            if (!TextUtils.equals(needConfirm, "true")) {
                LoggerFactory.getTraceLogger().debug("Standalone", " need confirm is not true do not call the pay success activity.");
            } else if (resultMap.containsKey(PaySuccessPageInfo.returnCallerResultKey) && !TextUtils.isEmpty(resultMap.get(PaySuccessPageInfo.returnCallerResultKey))) {
                // Reached only when the caller result is present and non-empty; it is passed on to
                // the page unchanged.
                LoggerFactory.getTraceLogger().debug("Standalone", "onCashierPaySuccess start PaySuccessActivity");
                Bundle bundle = new Bundle();
                // payType is read at reply time, so a pre_auth value set by onPreAuthConfirmPay
                // before boot is what the page receives.
                bundle.putString(PaySuccessPageInfo.bizTypeKey, owner.payType);
                bundle.putString("sourceAppId", owner.sourceAppId);
                bundle.putString(PaySuccessPageInfo.sourceKey, PaySuccessPageInfo.cashierKey);
                bundle.putString(PaySuccessPageInfo.returnCallerResultKey, resultMap.get(PaySuccessPageInfo.returnCallerResultKey));
                bundle.putString(PaySuccessPageInfo.tradeNoKey, resultMap.get("trade_no"));
                // The page info is derived from this bundle, so every key it needs must already be
                // in place.
                PaySuccessPageInfo pageInfo = PaySuccessPageLoader
                        .buildPaySuccessPageInfo(bundle);
                Intent finalIntent = new Intent();
                // Same Lorrezo switch as PayResultHandler.onAutoPaySuccess.
                if (pageInfo.isLorrezoTrade
                        && !"false"
                        .equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("IS_USE_KB_PAGE"))) {
                    finalIntent.setClass(microApplicationContext.getApplicationContext(),
                            LorrezoPaySuccessActivity.class);
                } else {
                    finalIntent.setClass(microApplicationContext.getApplicationContext(), PaySuccessActivity.class);
                }
                finalIntent.putExtras(bundle);
                finalIntent.putExtra(PaySuccessPageInfo.pageInfoKey, pageInfo);

                // launchIntent adds FLAG_ACTIVITY_NEW_TASK, which is needed because the start goes
                // through the application context.
                owner.launchIntent(finalIntent);
                LoggerFactory.getTraceLogger().debug("Standalone", "onCashierPaySuccess start PaySuccessActivity done");
                LoggerFactory.getTraceLogger().debug("Standalone", "phonecashier onPaySuccess 333");
            } else {
                LoggerFactory.getTraceLogger().debug("Standalone", "onCashierPaySuccess no key " + PaySuccessPageInfo.returnCallerResultKey);
            }
        }
        // Written on every success, whether or not a page was launched.
        LoggerFactory.getTraceLogger().debug("Standalone", "phonecashier onPaySuccess 222");
    }
}
