/*
 * Sends a fixed schema jump request through the service bridge on each click, using the fragment's
 * context. Unlike LinkClickListener, its target does not depend on any tip data.
 */
package com.alipay.android.phone.wallet.standalone;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;

final class SchemaClickListener implements OnClickListener {
    SchemaClickListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SCHEMA", "examplepay://platformapi/startapp?appId=YOUR_APP_ID");
        ServiceBridge.getInstance().sendAction(this.owner.getContext(), "ACTION_JUMP_SCHEMA", bundle);
    }

    final BarcodePayFragment owner;
}
