package com.alipay.mobile.nebulabiz;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * Returns the scanned code to the page: the code text comes as the result intent's data, and is
 * sent under "barCode" for a bar code scan and "qrCode" for a QR scan. A cancelled or failed scan
 * answers error 10.
 */
final class ScanResultCallback implements ScanCallback {
    final H5ScanPlugin plugin;
    final H5BridgeContext bridgeContext;
    final String scanType;

    ScanResultCallback(H5ScanPlugin plugin, H5BridgeContext bridgeContext, String scanType) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
        this.scanType = scanType;
    }

    @Override
    public void onScanResult(boolean success, Intent intent) {
        JSONObject result = new JSONObject();
        if (!success || intent == null || intent.getData() == null) {
            H5Log.d(H5ScanPlugin.TAG, "scan canceled or failed");
            result.put("error", 10);
            bridgeContext.sendBridgeResult(result);
            return;
        }
        String code = intent.getData().toString();
        if ("bar".equals(scanType)) {
            result.put("barCode", code);
        } else {
            result.put("qrCode", code);
        }
        bridgeContext.sendBridgeResult(result);
    }
}
