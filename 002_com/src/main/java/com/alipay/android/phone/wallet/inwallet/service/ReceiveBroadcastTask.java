/*
 * Background task that turns one received local broadcast into a callback to the standalone
 * process through StandAloneService.dispatchToCallbacks.
 */
package com.alipay.android.phone.wallet.inwallet.service;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * AsyncTask for broadcastReceiver
 *
 */
final class ReceiveBroadcastTask extends AsyncTask {
    final Intent intent;
    final BarcodePageReceiver receiver;

    ReceiveBroadcastTask(BarcodePageReceiver barcodePageReceiver, Intent intentReceiver) {
        receiver = barcodePageReceiver;
        intent = intentReceiver;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String action = intent.getAction();
        // Only the barcode-page-open action is forwarded, as a Bundle whose ACTION_KEY is
        // ACTION_NOTIFY_BARCODE_PAGE_OPEN; any other action is ignored and the task just returns
        // null.
        if ("FILTER_NEW_BARCODE_PAGE_OPEN".equals(action)) {
            LoggerFactory.getTraceLogger().debug("StandAloneService", "on receive NEW_BARCODE_PAGE_OPEN in service, call back to standalone");
            Bundle responseMessage = new Bundle();
            responseMessage.putString("ACTION_KEY", "ACTION_NOTIFY_BARCODE_PAGE_OPEN");
            receiver.service.dispatchToCallbacks(responseMessage);
        }
        return null;
    }

}
