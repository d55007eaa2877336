/*
 * Reloads the feed detail when a join-club notification arrives. handleJoinClubIntent builds a
 * detail query from the activity's feed id, source id and cache flag, fills in a location, and
 * hands the query to the presenter. Broadcasts with any other action are logged and ignored.
 */
package com.alipay.mobile.group.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.CommunityLocationHelper;
import com.alipay.mobilecommunity.common.service.rpc.model.COMLocationInfo;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryFeedDetailInfoReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class JoinClubReceiver extends BroadcastReceiver {
    /**
     * Built once in the static block and passed to every join point made in onReceive.
     */
    private static final StaticPart onReceiveStaticPart;
    final GroupFeedDetailActivity activity;

    static {
        Factory factory = new Factory("GroupFeedDetailActivity.java", JoinClubReceiver.class);
        onReceiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive",
                "com.alipay.mobile.group.view.activity.GroupFeedDetailActivity$19",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 1369);
    }

    JoinClubReceiver(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    static final void handleJoinClubIntent(JoinClubReceiver receiver, Intent intent) {
        // The intent is read without a null check, so this relies on the system always passing
        // one.
        String action = intent.getAction();
        LogCatLog.d("GroupFeedDetailActivity", "broadcastReceiver intent: " + action);
        if ("NEBULANOTIFY_JoinClubNotification".equals(action)) {
            QueryFeedDetailInfoReq req = new QueryFeedDetailInfoReq();
            req.feedId = receiver.activity.feedId;
            req.sourceId = receiver.activity.sourceId;
            req.realLocation = new COMLocationInfo();
            req.cache = receiver.activity.fromCache;
            // Each query gets its own location object, which the helper fills.
            CommunityLocationHelper.fillLocation(req.realLocation);
            // The second argument tells the presenter whether the activity already holds a feed
            // detail.
            receiver.activity.presenter.queryFeedDetail(req, receiver.activity.feedDetail != null);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The body runs through the aspect center as an around closure
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        // JoinClubClosure reads the receiver back from index 0 and the intent from index 2.
        AliAspectCenter.aspectOf().doAspect(new JoinClubClosure(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
