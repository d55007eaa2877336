/*
 * Dialog listener that turns a selected channel into a ChannelSelectedRunnable posted on the
 * fragment's message handler 200 milliseconds later. Dismissal does nothing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class PayChannelSelectCallback implements ChannelSwitchListener {
    final PayChannelClickListener parent;

    PayChannelSelectCallback(PayChannelClickListener payChannelClickListener) {
        this.parent = payChannelClickListener;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onChannelSelected(OspPayChannelMode ospPayChannelMode) {
        // A null selection is dropped without posting anything.
        if (ospPayChannelMode != null) {
            this.parent.fragment.messageHandler.postDelayed(new ChannelSelectedRunnable(this, ospPayChannelMode), 200);
        }
    }

    @Override
    public void onDismissed() {
    }
}
