/*
 * Broadcast receiver that picks up merchant info or rank point data saved in SyncDataStorage for
 * the current trade and hands it to the payment success activity. onReceive routes the call
 * through the aspect center by wrapping itself, the context, the intent and a join point in an
 * IntentAroundClosure. handleSyncBroadcast holds the lookup logic.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.onsitepaystatic.SyncDataStorage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SyncBroadcastReceiver extends BroadcastReceiver {
    private static final JoinPoint.StaticPart pointcut;

    static {
        Factory factory = new Factory("PaySuccessActivity.java", SyncBroadcastReceiver.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.onsitepay9.payer.PaySuccessActivity$30", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 1392);
    }

    final PaySuccessActivity activity;

    SyncBroadcastReceiver(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    /**
     * Each action maps to a key built from a fixed prefix and the trade number, so trade number
     * 123 gives "FACEPAY-ADDITIONAL123" or "FACEPAY-MPOINT123". Any other action does nothing.
     */
    static final void handleSyncBroadcast(SyncBroadcastReceiver syncBroadcastReceiver, Intent intent) {
        String action = intent.getAction();
        String tradeNo = syncBroadcastReceiver.activity.payInfo.tradeNum;
        if ("BROADCAST_ON_GET_MERCHANT_INFO_SYNC".equals(action)) {
            String merchantKey = new StringBuilder("FACEPAY-ADDITIONAL").append(tradeNo).toString();
            JSONObject merchantData = SyncDataStorage.getInstance().get(merchantKey);
            if (merchantData != null) {
                syncBroadcastReceiver.activity.onGetMerchantInfoSync(merchantData);
                // The entry is removed after use, so a repeated broadcast for the same trade finds
                // nothing and does not apply the data twice.
                SyncDataStorage.getInstance().remove(merchantKey);
            }
        }
        else if ("BROADCAST_ON_GET_RANK_POINT_SYNC".equals(action)) {
            String pointKey = new StringBuilder("FACEPAY-MPOINT").append(tradeNo).toString();
            JSONObject pointData = SyncDataStorage.getInstance().get(pointKey);
            if (pointData != null) {
                PaySuccessActivity.showRankPoint(syncBroadcastReceiver.activity, pointData);
                SyncDataStorage.getInstance().remove(pointKey);
            }
        }
    }

    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        // The array uses the same four-slot layout as PaymentResultReceiver: this, context,
        // intent, join point.
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = context;
        args[2] = intent;
        args[3] = joinPoint;
        aspectCenter.doAspect(new IntentAroundClosure(args).linkClosureAndJoinPoint(69648));
    }
}
