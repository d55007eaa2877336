/*
 * Opens the link attached to a tip. The URL held by the owning UpdateLinkRunnable is sent as a
 * schema jump through the service bridge, using the fragment's context reached through that
 * runnable.
 */
package com.alipay.android.phone.wallet.standalone;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;

final class LinkClickListener implements OnClickListener {
    LinkClickListener(UpdateLinkRunnable owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SCHEMA", this.owner.url);
        ServiceBridge.getInstance().sendAction(this.owner.owner.getContext(), "ACTION_JUMP_SCHEMA", bundle);
    }

    final UpdateLinkRunnable owner;
}
