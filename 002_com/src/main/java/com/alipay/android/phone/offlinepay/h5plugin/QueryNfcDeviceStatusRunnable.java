/*
 * Reports the device's NFC status, independent of any card.
 * H5OfflineCodePlugin.queryNfcDeviceStatus starts this on a new thread without reading any event
 * parameters. run asks NfcOperationAPI.queryNfcDeviceStatus with the application context and sends
 * the result under resultMsg, or an ERR_INNER_EX error on any throwable.
 */
package com.alipay.android.phone.offlinepay.h5plugin;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.nfc.api.NfcOperationAPI;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;

/**
 * 查询 NFC 设备状态
 *
 */
class QueryNfcDeviceStatusRunnable implements Runnable {

    private final H5BridgeContext bridgeContext;

    private final H5OfflineCodePlugin owner;

    QueryNfcDeviceStatusRunnable(H5OfflineCodePlugin owner, H5BridgeContext bridgeContext) {
        this.owner = owner;
        this.bridgeContext = bridgeContext;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        // The context is fetched on the worker thread; it is the only input this query takes.
        Application context = AlipayApplication.getInstance().getApplicationContext();
        try {
            JSONObject statusJo = NfcOperationAPI.queryNfcDeviceStatus(context);
            bridgeContext.sendBridgeResult(owner.buildNfcResult(statusJo));
            LoggerFactory.getTraceLogger().info(H5OfflineCodePlugin.TAG, "H5OfflineCodePlugin::queryNfcDeviceStatus > status:" + statusJo);
        } catch (Throwable t) {
            // Catching Throwable means even a failing NFC layer still produces a reply for the
            // page.
            LoggerFactory.getTraceLogger().error(H5OfflineCodePlugin.TAG, t);
            bridgeContext.sendBridgeResult(owner.buildErrorResult(H5OfflineCodePlugin.ERR_INNER_EX, "NfcOperationAPI.queryNfcDeviceStatus ex!"));
        }
    }
}
