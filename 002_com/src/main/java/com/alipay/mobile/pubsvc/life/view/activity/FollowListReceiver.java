/*
 * Broadcast receiver for follow-status changes on the follow feeds screen, keyed by the intent
 * action. onReceive does none of the work itself: it wraps itself, the context and the intent with
 * an AspectJ join point and hands them to the aspect center, and the work for each action is in
 * handleFollowChange. A remove or refresh broadcast reloads the activity's data at once, an add
 * records a pending id and schedules a delayed reload, and a sort-time update is only logged.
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

class FollowListReceiver extends BroadcastReceiver {
    /**
     * Static join point that describes onReceive; it is built once in the static block and reused
     * for each broadcast.
     */
    private static final JoinPoint.StaticPart joinPoint;

    final LifeFollowFeedsActivity activity;

    static {
        Factory factory = new Factory("LifeFollowFeedsActivity.java", FollowListReceiver.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.pubsvc.life.view.activity.LifeFollowFeedsActivity$FollowListReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 509);
    }

    private FollowListReceiver(LifeFollowFeedsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    FollowListReceiver(LifeFollowFeedsActivity activity, byte unused) {
        this(activity);
    }

    static final void handleFollowChange(FollowListReceiver receiver, Intent intent) {
        // This variable holds the intent action at first, and is later reused for the object id.
        String publicId = intent.getAction();
        LogCatUtil.debug("PP_LifeFollowFeedsActivity", "receiver follow status changed" + publicId);
        if("com.alipay.mobile.android.main.publichome.remove".equals(publicId)) {
            publicId = intent.getStringExtra("objectId");
            // ids ending in "_rec" were added locally and need no refresh
            if(!TextUtils.isEmpty(publicId) && !publicId.contains("_rec")) {
                receiver.activity.presenter2.refreshFollows(receiver.activity.pendingItems);
            }

            // The reload runs for every remove broadcast, whether or not the follow list was
            // refreshed above.
            receiver.activity.reloadData();
        }
        else {
            if("com.alipay.mobile.android.main.publichome.add".equals(publicId)) {
                // The Handler binds to the looper of the thread running this code, and
                // DelayedFollowRefresher reloads the data 500 ms later.
                new Handler().postDelayed(new DelayedFollowRefresher(receiver), 500);
                // Example: objectId abc is stored as abc_rec, and the contains check below keeps
                // it from being added twice.
                publicId = intent.getStringExtra("objectId") + "_rec";
                LogCatUtil.debug("PP_LifeFollowFeedsActivity", "com.alipay.mobile.android.main.publichome.add && publicId = " + publicId);
                if(!receiver.activity.pendingItems.contains(publicId)) {
                    receiver.activity.pendingItems.add(publicId);
                }
            }
            else {
                if("com.alipay.mobile.android.main.publichome.refresh".equals(publicId)) {
                    if(TextUtils.equals(intent.getStringExtra("action"), "remove")) {
                        // A null event is forwarded to the feeds view before the reload only when
                        // the action extra equals remove.
                        receiver.activity.feedsView.forwardEvent(null);
                    }

                    receiver.activity.reloadData();
                }
                else if("com.alipay.mobile.android.main.publichome.sorttimeupdate".equals(publicId)) {
                    LogCatUtil.debug("PP_LifeFollowFeedsActivity", "onReceive PUBLIC_HOME_SORT_TIME_UPDATE");
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // runs handleFollowChange through the aspect center
        JoinPoint point = Factory.makeJP(joinPoint, this, this, context, intent);
        // The closure receives the receiver, the context, the intent and the join point in this
        // order.
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = context;
        args[2] = intent;
        args[3] = point;
        AliAspectCenter.aspectOf().doAspect(new IntentHandlerClosure(args).linkClosureAndJoinPoint(69648));
    }
}
