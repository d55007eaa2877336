/*
 * Receives the phone cashier's outcome for a payment started by PayLoopCallback.onC2BConfirm.
 * Install and payment failures are logged and tracked, and the install case also shows a busy
 * toast. On success the raw result string is parsed into key/value pairs. PaySuccessActivity opens
 * only when needConfirm is "true" and a non-empty return-caller result is present, and it carries
 * the parent's payType and sourceAppId. Otherwise a plain success toast is shown or the outcome is
 * only logged. The parent callback is only read here, never changed.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;

import java.net.URLDecoder;
import java.util.HashMap;

final class CashierPayCallback implements PhoneCashierCallback {
    /**
     * Tracking parameter handed in by onC2BConfirm and passed unchanged to the BehaviorTracker
     * event of each of the three outcomes.
     */
    final String logParam;
    /**
     * Supplies payType and sourceAppId for the success page, and its static helper launches that
     * page.
     */
    final PayLoopCallback parent;

    CashierPayCallback(PayLoopCallback parent, String logParam) {
        this.parent = parent;
        this.logParam = logParam;
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The toast uses the application context and the onsitepay bundle's resources. The tracked
     * failure carries the "phonecashier2" tag, which sets it apart from the "phonecashier" tag
     * that onPayFailed uses.
     */
    public final void onInstallFailed() {
        LoggerFactory.getTraceLogger().debug("Standalone", "phonecashier onInstallFailed");
        LoggerFactory.getTraceLogger().debug("Standalone", "调用移动快捷失败");
        Context context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        Toast.makeText(context, LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-onsitepay").getString(OnsitePayStrings.sys_busy_try_later), Toast.LENGTH_SHORT).show();
        BehaviorTracker.logClickWithAppId("UC_SSS_1611031736_05", "20000056", "SEED_OSP_SSS_CASHIERPAY_FAILED", this.logParam, "N", "phonecashier2", null);
    }

    /**
     * Tracks the failure and logs only the result memo; no toast or page is shown.
     */
    public final void onPayFailed(PhoneCashierPaymentResult paymentResult) {
        BehaviorTracker.logClickWithAppId("UC_SSS_1611031736_05", "20000056", "SEED_OSP_SSS_CASHIERPAY_FAILED", this.logParam, "N", "phonecashier", null);
        LoggerFactory.getTraceLogger().debug("Standalone", paymentResult.getMemo());
    }

    public final void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
        LoggerFactory.getTraceLogger().debug("Standalone", "phonecashier onPaySuccess paymentResult=" + paymentResult);
        BehaviorTracker.logClickWithAppId("UC_SSS_1611031736_04", "20000056", "SEED_OSP_SSS_CASHIERPAY", this.logParam, "Y", "phonecashier", null);
        String result = paymentResult.getOriginalString();
        LoggerFactory.getTraceLogger().debug("Standalone", "onCashierPaySuccess result=" + result);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Context applicationContext = microApplicationContext.getApplicationContext();
        Resources resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-onsitepay");
        // A null original string leaves nothing to parse, so only a generic success toast is
        // shown.
        if (result == null) {
            Toast.makeText(applicationContext, resources.getString(OnsitePayStrings.trading_success), Toast.LENGTH_SHORT).show();
        } else {
            // Entries look like key="value"; the quotes are stripped before decoding
            String[] kvs = result.split("&");
            HashMap<String, String> resultMap = new HashMap();
            for (String kv : kvs) {
                int equalIndex = kv.indexOf("=");
                try {
                    // The key is everything before the first '='. The value starts two characters
                    // later, skipping '="', and drops the last character. For trade_no="T1" this
                    // gives key trade_no and value T1, which is then URL-decoded. An entry without
                    // '=', or one too short to hold both quotes, throws inside the try; the
                    // exception is logged and the entry skipped. A later duplicate key overwrites
                    // the earlier one.
                    resultMap.put(kv.substring(0, equalIndex), URLDecoder.decode(kv.substring(equalIndex + 2, kv.length() - 1), "UTF-8"));
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug("Standalone", String.valueOf(e));
                }
            }
            for (String key : resultMap.keySet()) {
                LoggerFactory.getTraceLogger().debug("Standalone", String.format("%s %s", new Object[]{key, resultMap.get(key)}));
            }
            // Only an explicit needConfirm of "true" leads on to the success page; any other
            // value, or none, just logs below.
            if (TextUtils.equals((CharSequence) resultMap.get("needConfirm"), "true")) {
                // A missing key and an empty value are handled alike, so the page is opened only
                // when there is a return-caller result to pass it.
                if (!resultMap.containsKey(PaySuccessInfo.KEY_RETURN_CALLER_RESULT) || TextUtils.isEmpty((CharSequence) resultMap.get(PaySuccessInfo.KEY_RETURN_CALLER_RESULT))) {
                    LoggerFactory.getTraceLogger().debug("Standalone", "onCashierPaySuccess no key " + PaySuccessInfo.KEY_RETURN_CALLER_RESULT);
                    Toast.makeText(applicationContext, resources.getString(OnsitePayStrings.trading_success), Toast.LENGTH_SHORT).show();
                } else {
                    LoggerFactory.getTraceLogger().debug("Standalone", "onCashierPaySuccess start PaySuccessActivity");
                    Bundle b = new Bundle();
                    // payType is read at this moment, so a pre_auth value set on the parent before
                    // the cashier was booted is what the page receives.
                    b.putString(PaySuccessInfo.KEY_BIZ_TYPE, this.parent.payType);
                    b.putString("sourceAppId", this.parent.sourceAppId);
                    b.putString(PaySuccessInfo.KEY_SOURCE, PaySuccessInfo.SOURCE_CASHIER);
                    b.putString(PaySuccessInfo.KEY_RETURN_CALLER_RESULT, resultMap.get(PaySuccessInfo.KEY_RETURN_CALLER_RESULT));
                    b.putString(PaySuccessInfo.KEY_TRADE_NO, resultMap.get("trade_no"));
                    Intent intent = new Intent(applicationContext, PaySuccessActivity.class);
                    intent.putExtras(b);
                    // Goes through the parent's helper, which adds FLAG_ACTIVITY_NEW_TASK because
                    // the intent is started from an application context rather than an activity.
                    PayLoopCallback.startActivityWithFlags(intent);
                    LoggerFactory.getTraceLogger().debug("Standalone", "onCashierPaySuccess start PaySuccessActivity done");
                    LoggerFactory.getTraceLogger().debug("Standalone", "phonecashier onPaySuccess 333");
                }
            } else {
                LoggerFactory.getTraceLogger().debug("Standalone", " need confirm is not true do not call the pay success activity.");
            }
        }
        LoggerFactory.getTraceLogger().debug("Standalone", "phonecashier onPaySuccess 222");
    }
}
