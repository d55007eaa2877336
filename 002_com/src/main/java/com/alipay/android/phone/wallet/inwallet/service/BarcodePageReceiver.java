/*
 * Local-broadcast receiver that StandAloneInterfaceImpl registers for the barcode-page-open
 * filter. Each broadcast is handed to a ReceiveBroadcastTask, so the binder callbacks run on a
 * background thread rather than inside onReceive.
 */
package com.alipay.android.phone.wallet.inwallet.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver for intent from LocalBroadcastManager
 */
final class BarcodePageReceiver extends BroadcastReceiver {
    // StandAloneService
    final StandAloneService service;

    BarcodePageReceiver(StandAloneService standAloneService) {
        service = standAloneService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // run in background
        new ReceiveBroadcastTask(this, intent).execute();
    }
}
