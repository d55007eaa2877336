/*
 * Receives broadcasts for the ticket list activity and logs each action. Broadcasts that carry a
 * passId extra are forwarded to the activity's dispatchAction, together with the optional
 * presentSupport extra.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PassActionReceiver2 extends BroadcastReceiver {

    final BaseTicketListActivity activity;

    PassActionReceiver2(BaseTicketListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is ignored before any logging.
        if (intent == null) {
            return;
        }

        activity.mLogger.debug("onReceive action:" + intent.getAction());
        if (intent.getExtras() != null
                && intent.getExtras().getString("passId") != null) {
            String passId = intent.getExtras().getString("passId");
            // presentSupport may be absent, in which case null is passed through as read.
            String presentSupport = intent.getExtras().getString("presentSupport");
            activity.mLogger.debug("onReceive passId:" + passId);

            activity.dispatchAction(intent, passId, presentSupport);
        }
    }
}
