/*
 * Closes one NFC card away from the bridge thread. H5OfflineCodePlugin.closeNfc first rejects an
 * empty cardType or cardNo, then starts this runnable on a new thread. run passes both values to
 * NfcOperationAPI.close. The owner wraps the returned status under resultMsg and sends it back;
 * any throwable is answered with an ERR_INNER_EX error instead.
 */
package com.alipay.android.phone.offlinepay.h5plugin;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.nfc.api.NfcOperationAPI;
import com.alipay.android.phone.offlinepay.nfc.model.CardIdentify;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;

/**
 * 关闭 NFC 卡
 *
 */
class CloseNfcRunnable implements Runnable {

    private final String cardType;

    private final String cardNo;

    private final H5BridgeContext bridgeContext;

    private final H5OfflineCodePlugin owner;

    /**
     * @param cardType 卡类型
     * @param cardNo   卡号
     */
    CloseNfcRunnable(H5OfflineCodePlugin owner, String cardType, String cardNo,
                                  H5BridgeContext bridgeContext) {
        // cardType comes before cardNo here; both are Strings, so swapping them at the
        // construction site would still compile.
        this.owner = owner;
        this.cardType = cardType;
        this.cardNo = cardNo;
        this.bridgeContext = bridgeContext;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        Application context = AlipayApplication.getInstance().getApplicationContext();
        try {
            JSONObject statusJo = NfcOperationAPI.close(context, new CardIdentify(cardType, cardNo));
            bridgeContext.sendBridgeResult(owner.buildNfcResult(statusJo));
            LoggerFactory.getTraceLogger().info(H5OfflineCodePlugin.TAG, "H5OfflineCodePlugin::closeNfc > status:" + statusJo);
        } catch (Throwable t) {
            // Catching Throwable rather than Exception means a failing NFC call still gets an
            // answer, so the page's callback is not left waiting.
            LoggerFactory.getTraceLogger().error(H5OfflineCodePlugin.TAG, t);
            bridgeContext.sendBridgeResult(owner.buildErrorResult(H5OfflineCodePlugin.ERR_INNER_EX, "NfcOperationAPI.closeNfc ex!"));
        }
    }
}
