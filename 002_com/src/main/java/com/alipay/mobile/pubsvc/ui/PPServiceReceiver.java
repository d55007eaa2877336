/*
 * Broadcast receiver that updates PPServiceActivity for public-home add and remove actions.
 * onReceive puts itself, the context, the intent and a join point into a PPServiceReceiverClosure
 * and passes it to AliAspectCenter. The closure calls handleBroadcast, which updates itemList,
 * removes recommended follows in the background and schedules delayedTask on the activity's
 * handler.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.utils.LogCatUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PPServiceReceiver extends BroadcastReceiver {
    /**
     * Join point for onReceive, built once in the static block and reused for every broadcast.
     */
    private static final JoinPoint.StaticPart onReceiveJoinPoint;
    final PPServiceActivity activity;

    static {
        Factory factory = new Factory("PPServiceActivity.java", PPServiceReceiver.class);
        onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.pubsvc.ui.PPServiceActivity$2", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 151);
    }

    PPServiceReceiver(PPServiceActivity activity) {
        this.activity = activity;
    }

    final static void handleBroadcast(PPServiceReceiver receiver, Intent intent) {
        PPServiceReceiver pPServiceReceiver = receiver;
        String str = intent.getAction();
        if ("com.alipay.mobile.android.main.publichome.add".equals(str)) {
            String addPublicId;
            // An add action schedules delayedTask after 500 ms and stores the id with a _rec
            // suffix, so objectId abc becomes abc_rec; the contains check keeps duplicates out of
            // itemList.
            pPServiceReceiver.activity.handler.postDelayed(pPServiceReceiver.activity.delayedTask, 500);
            addPublicId = intent.getStringExtra("objectId") + "_rec";
            LogCatUtil.debug("PP_PPServiceActivity", "com.alipay.mobile.android.main.publichome.add && publicId = " + addPublicId);
            if (!pPServiceReceiver.activity.itemList.contains(addPublicId)) {
                pPServiceReceiver.activity.itemList.add(addPublicId);
            }
            // The recommended follow is removed even when the id was already in itemList.
            PPServiceActivity.backgroundDeleteRecommendFollow(pPServiceReceiver.activity, addPublicId);
        } else if ("com.alipay.mobile.android.main.publichome.remove".equals(str)) {
            String removePublicId = intent.getStringExtra("objectId");
            // A remove action deletes only a non-empty id without _rec whose _rec form is in
            // itemList; delayedTask runs after 1000 ms in every remove case. Other actions are
            // ignored.
            if (!(TextUtils.isEmpty(removePublicId) || removePublicId.contains("_rec") || !pPServiceReceiver.activity.itemList.contains(removePublicId + "_rec"))) {
                PPServiceActivity.backgroundDeleteRecommendFollow(pPServiceReceiver.activity, removePublicId + "_rec");
            }
            pPServiceReceiver.activity.handler.postDelayed(pPServiceReceiver.activity.delayedTask, 1000);
        }
    }

    // Routes the broadcast through the aspect center, which runs handleBroadcast via the closure
    @Override
    public void onReceive(final Context context, Intent intent) {
        Object[] messedIntent = new Object[]{this, context, intent, Factory.makeJP(onReceiveJoinPoint, this, this, context, intent)};
        AliAspectCenter.aspectOf().doAspect(new PPServiceReceiverClosure(messedIntent).linkClosureAndJoinPoint(69648));
    }
}
