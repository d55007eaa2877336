/*
 * Receives merchant voice-message broadcasts and stores the kbOperationId extra in the merchant
 * preferences under sp_kb_operation_id, replacing any earlier value. Broadcasts with another
 * action, no extras or no operation ID are logged and ignored. Any exception is caught, so
 * onReceive never throws.
 */
package com.alipay.mobile.rome.pushservice.merchant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 商户推送广播接收器
 */
public class MerchantBroadcastReceiver extends BroadcastReceiver {
    
    
    public MerchantBroadcastReceiver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        final String ACTION_MERCHANT_VOICE_MSG = "com.eg.android.AlipayGphone.push.action.MERCHANT_VOICE_MSG";
        try {
            // The action is compared exactly and case-sensitively; a null action fails this check
            // and is logged as unsupported.
            if (!ACTION_MERCHANT_VOICE_MSG.equals(intent.getAction())) {
                LoggerFactory.getTraceLogger().info("MerchantBroadcastReceiver",
                        "unsupported action: " + intent.getAction());
                return;
            }

            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                LoggerFactory.getTraceLogger().error("MerchantBroadcastReceiver", "Can't extract param because bundle is null!");
                return;
            }

            // An empty string passes this check and is stored; only an absent or null extra is
            // rejected.
            String operationId = bundle.getString("kbOperationId", null);
            if (operationId == null) {
                LoggerFactory.getTraceLogger().error("MerchantBroadcastReceiver", "Can't extract param because operationId is null!");
                return;
            }

            // putString's boolean result only chooses which log line is written; a failed write is
            // not retried.
            if (MerchantPreferences.getInstance(context).putString("sp_kb_operation_id", operationId)) {
                LoggerFactory.getTraceLogger().info("MerchantBroadcastReceiver", "Update kbOperationId successfully!");
            } else {
                LoggerFactory.getTraceLogger().error("MerchantBroadcastReceiver", "Update kbOperationId occurs error!");
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("MerchantBroadcastReceiver", "onHandleIntent", t);
        }
    }


}
