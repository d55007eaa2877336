/*
 * Receives broadcasts for the group box page and applies them to its GroupBoxActivity. onReceive
 * builds an AspectJ join point from the static part prepared in the class initializer. It then
 * passes the receiver, context, intent and join point to AliAspectCenter inside an
 * IntentDispatchClosure. handleBroadcast_aroundBody0 holds the handling: it switches on the intent
 * action to update the message count, reload the presenter, or refresh one box entry.
 */
package com.alipay.mobile.group.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.db.table.GroupBox;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupBoxReceiver extends BroadcastReceiver {
    /**
     * Static join point that describes onReceive; it is created once in the static initializer and
     * reused for every broadcast.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final GroupBoxActivity activity;

    static {
        Factory factory = new Factory("GroupBoxActivity.java", GroupBoxReceiver.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.group.view.activity.GroupBoxActivity$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 61);
    }

    GroupBoxReceiver(GroupBoxActivity groupBoxActivity) {
        this.activity = groupBoxActivity;
    }

    static final void handleBroadcast_aroundBody0(GroupBoxReceiver groupBoxReceiver, Intent intent) {
        // A null intent, or an action that matches none of the three strings, is ignored.
        if (intent != null) {
            String action = intent.getAction();
            if ("com.alipay.mobile.group.view.activity.GroupBoxActivity".equals(action)) {
                try {
                    // A missing messageNum extra yields 0; any throwable from updateMsgNum is
                    // logged and swallowed, so the receiver does not crash.
                    groupBoxReceiver.activity.updateMsgNum(intent.getIntExtra("messageNum", 0));
                } catch (Throwable e) {
                    LogCatLog.e("GroupBoxActivity.class", e);
                }
            } else if ("GroupBoxActivity_notifyGroupMsg".equals(action)) {
                boolean booleanExtra = intent.getBooleanExtra("GroupBoxActivity_needRefresh", false);
                // The reload runs only when the sender set GroupBoxActivity_needRefresh to true
                // and a presenter exists; a missing extra counts as false.
                if (groupBoxReceiver.activity.presenter != null && booleanExtra) {
                    groupBoxReceiver.activity.presenter.reload();
                }
            } else if ("NEBULANOTIFY_RecommendIsNullNotification".equals(action)) {
                LogCatLog.d("GroupBoxActivity.class", "remove recommend h5");
                // A new GroupBox with the fixed itemId below is handed to refreshBox only when the
                // presenter exists.
                GroupBox groupBox = new GroupBox();
                groupBox.itemId = "00000000000000000000000000000000";
                if (groupBoxReceiver.activity.presenter != null) {
                    groupBoxReceiver.activity.presenter.refreshBox(groupBox);
                }
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, context, intent);
        AliAspectCenter aspectOf = AliAspectCenter.aspectOf();
        aspectOf.doAspect(new IntentDispatchClosure(new Object[]{this, context, intent, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
