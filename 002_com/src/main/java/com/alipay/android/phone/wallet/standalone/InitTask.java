/*
 * Runs the fragment's start-up steps off the main thread. It refreshes the channel, shortcut
 * channel and channel tips, announces that the barcode page is open, registers the bridge
 * listener, and only then asks for a tip.
 */
package com.alipay.android.phone.wallet.standalone;

import android.os.AsyncTask;

import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;

final class InitTask extends AsyncTask {
    InitTask(BarcodePayFragment owner) {
        this.owner = owner;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        BarcodePayFragment.updateChannel(this.owner);
        BarcodePayFragment.updateShortcutChannel(this.owner);
        BarcodePayFragment.updateChannelTips(this.owner);
        ServiceBridge.getInstance().sendAction(this.owner.getContext(), "ACTION_NOTIFY_BARCODE_PAGE_OPEN", null);
        // Placed before the tip request, so a listener is registered by the time the tip is asked
        // for.
        BarcodePayFragment.registerBridgeListener(this.owner);
        ServiceBridge.getInstance().sendAction(this.owner.getContext(), "ACTION_GET_TIP", null);
        return null;
    }

    final BarcodePayFragment owner;
}
