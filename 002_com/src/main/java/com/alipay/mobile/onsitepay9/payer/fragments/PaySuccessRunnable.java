/*
 * Runs on the UI thread after a successful cashier payment. It closes the pay-code link record and
 * parses the cashier's raw result string into a key map. A success page starts only when
 * "needConfirm" is "true" and the return-caller result is non-empty; every other path just exits
 * the host. The page's bundle is built from this callback's biz scene and source app id plus the
 * parsed trade number.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageLoader;
import com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class PaySuccessRunnable implements Runnable {
    final PhoneCashierPaymentResult result;
    final CashierPayCallback callback;

    PaySuccessRunnable(CashierPayCallback cachierCb, PhoneCashierPaymentResult paymentResult) {
        this.callback = cachierCb;
        this.result = paymentResult;
    }

    public final void run() {
        FragmentAdapter owner = this.callback.adapter;
        String originalString = this.result.getOriginalString();
        String bizScene = this.callback.bizScene;
        String sourceAppId = this.callback.sourceAppId;
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "onCashierPaySuccess start result=" + originalString);
        // The phase is ended before the link is committed, and both happen even when the result is
        // null.
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
        MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAY_CODE");
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "onCashierPaySuccess result=" + originalString);
        // A null result exits at once, with no parsing and no page.
        if (originalString == null) {
            owner.host.exit(0);
            return;
        }
        // The result is key="value" pairs joined by '&'; the quotes around each value are stripped
        String[] split = originalString.split("&");
        Map hashMap = new HashMap();
        for (String str : split) {
            // Example: in trade_no="42" the '=' sits at index 8, so the key is "trade_no" and the
            // value runs from index 10 to length-1, giving 42 before URL decoding. A segment
            // without '=' gives -1, so substring throws and that segment is logged and skipped. A
            // repeated key keeps its last value.
            int indexOf = str.indexOf("=");
            try {
                hashMap.put(str.substring(0, indexOf), URLDecoder.decode(str.substring(indexOf + 2, str.length() - 1), "UTF-8"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("FragmentAdapter", "parse cashier pay result exception: ", e);
            }
        }
        for (String str2 : (Set<String>) hashMap.keySet()) {
            LoggerFactory.getTraceLogger().debug("FragmentAdapter", String.format("%s %s", new Object[]{str2, hashMap.get(str2)}));
        }
        // The match is exact and case sensitive, so "TRUE" or a missing key leads to exit(0).
        if (TextUtils.equals((CharSequence) hashMap.get("needConfirm"), "true")) {
            if (hashMap.containsKey(PaySuccessPageInfo.returnCallerResultKey) && !TextUtils.isEmpty((CharSequence) hashMap.get(PaySuccessPageInfo.returnCallerResultKey))) {
                LoggerFactory.getTraceLogger().debug("FragmentAdapter", "onCashierPaySuccess start PaySuccessActivity");
                // PaySuccessPageLoader turns this bundle into page info, and the bundle also
                // travels as intent extras alongside that info.
                Bundle bundle = new Bundle();
                bundle.putString(PaySuccessPageInfo.bizTypeKey, bizScene);
                bundle.putString("sourceAppId", sourceAppId);
                bundle.putString(PaySuccessPageInfo.sourceKey, PaySuccessPageInfo.cashierKey);
                bundle.putString(PaySuccessPageInfo.returnCallerResultKey, (String) hashMap.get(PaySuccessPageInfo.returnCallerResultKey));
                bundle.putString(PaySuccessPageInfo.tradeNoKey, (String) hashMap.get("trade_no"));
                PaySuccessPageInfo build = PaySuccessPageLoader.buildPaySuccessPageInfo(bundle);
                Intent intent = new Intent();
                // The Lorrezo page is used only for a Lorrezo trade, and only while IS_USE_KB_PAGE
                // is anything but "false". A missing config counts as enabled.
                if (!(build.isLorrezoTrade && !"false".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("IS_USE_KB_PAGE")))) {
                    intent.setClass(owner.activity, PaySuccessActivity.class);
                } else {
                    intent.setClass(owner.activity, LorrezoPaySuccessActivity.class);
                }
                intent.putExtras(bundle);
                intent.putExtra(PaySuccessPageInfo.pageInfoKey, build);
                owner.host.startActivityFromFragment(intent);
                LoggerFactory.getTraceLogger().debug("FragmentAdapter", "onCashierPaySuccess start PaySuccessActivity done");
                // Only this path exits with 800 instead of 0, and it does so after the success
                // page has been started.
                owner.host.exit(800);
                LoggerFactory.getTraceLogger().debug("FragmentAdapter", "phonecashier onPaySuccess 333");
                return;
            }
            LoggerFactory.getTraceLogger().debug("FragmentAdapter", "onCashierPaySuccess no key " + PaySuccessPageInfo.returnCallerResultKey);
            owner.host.exit(0);
            return;
        }
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", " need confirm is not true do not call the pay success activity.");
        owner.host.exit(0);
    }
}
