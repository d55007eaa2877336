/*
 * Finishes a delete that was held back until the blacklist page answered. A "comment" broadcast
 * attaches the given reason to the pending reply delete and sends it; a "detail" broadcast does
 * the same for the pending feed delete. Each pending request is cleared after sending, so a
 * repeated broadcast sends nothing.
 */
package com.alipay.mobile.group.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class H5BlackListReceiver extends BroadcastReceiver {
    /**
     * Static join point descriptor for onReceive, built once in the static block and reused for
     * each broadcast.
     */
    private static final StaticPart onReceiveStaticPart;
    final GroupFeedDetailActivity activity;

    static {
        Factory factory = new Factory("GroupFeedDetailActivity.java", H5BlackListReceiver.class);
        onReceiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive",
                "com.alipay.mobile.group.view.activity.GroupFeedDetailActivity$18",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 1348);
    }

    H5BlackListReceiver(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    static final void handleBlackListIntent(H5BlackListReceiver receiver, Intent intent) {
        LogCatLog.d("GroupFeedDetailActivity", "h5BlackListener intent: " + intent);
        // An intent without extras is ignored before either extra is read.
        if (intent != null && intent.getExtras() != null) {
            String type = intent.getStringExtra("type");
            String reason = intent.getStringExtra("reason");
            // Both a pending request and a presenter are required; otherwise the broadcast is
            // dropped and any pending request stays set.
            if ("comment".equals(type) && receiver.activity.deleteReplyReq != null && receiver.activity.presenter != null) {
                receiver.activity.deleteReplyReq.blackReason = reason;
                receiver.activity.presenter.deleteReply(receiver.activity.deleteReplyReq, null);
                receiver.activity.deleteReplyReq = null;
            } else if ("detail".equals(type) && receiver.activity.deleteFeedReq != null && receiver.activity.presenter != null) {
                receiver.activity.deleteFeedReq.blackReason = reason;
                receiver.activity.presenter.deleteFeed(receiver.activity.deleteFeedReq);
                receiver.activity.deleteFeedReq = null;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The body runs through the aspect center as an around closure
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        // The array order must match what H5BlackListClosure reads: the receiver at index 0 and
        // the intent at index 2.
        AliAspectCenter.aspectOf().doAspect(new H5BlackListClosure(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
