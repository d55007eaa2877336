/*
 * Work run for an AdRefreshReceiver broadcast that keeps an ad's follow button in step with follow
 * and unfollow results. It acts only on the add-result and remove-result actions whose objectId
 * equals the owner's action field. It reads the button from the owner's receiverRef and posts a
 * FollowButtonUpdater to the main looper, because the label change must happen on the UI thread.
 * When the referenced button is gone, it unregisters the receiver instead.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.ui.util.PublicHomeReceiverRegistry;

final class FollowButtonReceiver implements Runnable {
    final Intent intent;
    final BroadcastReceiver receiver;
    final AdRefreshReceiver owner;

    FollowButtonReceiver(AdRefreshReceiver adRefreshReceiver, Intent intent, BroadcastReceiver broadcastReceiver) {
        this.owner = adRefreshReceiver;
        this.intent = intent;
        this.receiver = broadcastReceiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            String action = this.intent.getAction();
            if ("com.alipay.mobile.android.main.publichome.add.result".equals(action) || "com.alipay.mobile.android.main.publichome.remove.result".equals(action)) {
                String stringExtra = this.intent.getStringExtra("objectId");
                // The owner's action field is the value logged as publicId; a null receiverRef
                // skips both the update and the unregistering.
                if (this.owner.action.equals(stringExtra) && this.owner.receiverRef != null) {
                    TextView textView = (TextView) this.owner.receiverRef.get();
                    if (textView != null) {
                        // True for add-result and false for remove-result; FollowButtonUpdater
                        // picks the label from this flag.
                        boolean equals = "com.alipay.mobile.android.main.publichome.add.result".equals(action);
                        LogCatUtil.debug("PP_LifeFollowListModel", "onReceive:" + action + ",update ad follow btn,publicId:" + this.owner.action + ",isFollow:" + equals);
                        new Handler(Looper.getMainLooper()).post(new FollowButtonUpdater(this, textView, equals));
                        return;
                    }
                    LogCatUtil.warn("PP_LifeFollowListModel", "onReceive:" + action + ",follow btn == null,publicId:" + this.owner.action);
                    // The button is no longer reachable, so the receiver has nothing left to
                    // update and is removed from further broadcasts.
                    PublicHomeReceiverRegistry.unregisterPublicHomeReceiver(this.receiver);
                }
            }
        } catch (Exception e) {
            // Any exception in the handling is logged here and not rethrown.
            LogCatUtil.error("PP_LifeFollowListModel", "adViewReceiver", e);
        }
    }
}
