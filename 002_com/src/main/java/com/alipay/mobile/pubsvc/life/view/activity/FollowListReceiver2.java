/*
 * Keeps LifeServiceActivity's follow list in step with follow-status broadcasts. onReceive does
 * not handle the intent itself: it builds a join point and a closure and passes them to the aspect
 * center, and the closure calls the static dispatchFollowBroadcast. That method branches on the
 * intent action and uses the activity's presenter, pendingList and reloadFollowData to refresh,
 * queue or reload followed accounts.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.utils.LogCatUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowListReceiver2 extends BroadcastReceiver {
    /**
     * A static descriptor of onReceive, built once in the static block and reused for every join
     * point.
     */
    private static final JoinPoint.StaticPart onReceiveStaticPart;
    final LifeServiceActivity activity;

    static {
        Factory factory = new Factory("LifeServiceActivity.java", FollowListReceiver2.class);
        onReceiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.pubsvc.life.view.activity.LifeServiceActivity$FollowListReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 464);
    }

    private FollowListReceiver2(LifeServiceActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    FollowListReceiver2(LifeServiceActivity lifeServiceActivity, byte b) {
        this(lifeServiceActivity);
    }

    static final void dispatchFollowBroadcast(FollowListReceiver2 receiver, Intent intent) {
        String action = intent.getAction();
        LogCatUtil.debug("PP_LifeServiceActivity", "receiver follow status changed" + action);
        if ("com.alipay.mobile.android.main.publichome.remove".equals(action)) {
            String objectId = intent.getStringExtra("objectId");
            // Only a non-empty id without the "_rec" marker refreshes follows from the pending
            // list. The follow data is reloaded in either case.
            if (!TextUtils.isEmpty(objectId) && !objectId.contains("_rec")) {
                receiver.activity.presenter4.refreshFollows(receiver.activity.pendingList);
            }
            receiver.activity.reloadFollowData();
        } else if ("com.alipay.mobile.android.main.publichome.add".equals(action)) {
            // A follow causes a reload 500 ms later through a Handler on the current thread. The
            // id gets the "_rec" suffix and is queued at most once, so id "x" queues "x_rec".
            new Handler().postDelayed(new FollowListRefreshTask(receiver), 500L);
            String publicId = intent.getStringExtra("objectId") + "_rec";
            LogCatUtil.debug("PP_LifeServiceActivity", "com.alipay.mobile.android.main.publichome.add && publicId = " + publicId);
            if (!receiver.activity.pendingList.contains(publicId)) {
                receiver.activity.pendingList.add(publicId);
            }
        } else if ("com.alipay.mobile.android.main.publichome.refresh".equals(action)) {
            TextUtils.equals(intent.getStringExtra("action"), "remove");
            receiver.activity.reloadFollowData();
        } else if ("com.alipay.mobile.android.main.publichome.sorttimeupdate".equals(action)) {
            // Sort-time updates are only logged.
            LogCatUtil.debug("PP_LifeServiceActivity", "onReceive PUBLIC_HOME_SORT_TIME_UPDATE");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The actual handling runs in dispatchFollowBroadcast through the aspect center's closure.
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        Object[] objArr = new Object[]{this, context, intent, joinPoint};
        aspectCenter.doAspect(new FollowListReceiverClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
