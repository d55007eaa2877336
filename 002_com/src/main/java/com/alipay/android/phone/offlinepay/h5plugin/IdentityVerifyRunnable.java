/*
 * Runs the identity check for H5OfflineCodePlugin.identityVerify on a worker thread. run copies
 * cardNo, cardType and source into an OfflinepayIdentityVerifyRequest and passes it to
 * IdentifyVerifyProvider.verify. The returned Bundle is turned into JSON by
 * GencodeResultBuildHelper.buildIdentityVerifyRes and sent under resultMsg. Any throwable becomes
 * an ERR_INNER_EX error reply and is then logged.
 */
package com.alipay.android.phone.offlinepay.h5plugin;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.generate.IdentifyVerifyProvider;
import com.alipay.android.phone.offlinepay.request.OfflinepayIdentityVerifyRequest;
import com.alipay.android.phone.offlinepay.util.GencodeResultBuildHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;

/**
 * Holds the raw values from the event's params. The plugin does not check them, so a missing key
 * reaches the request as null.
 */
class IdentityVerifyRunnable implements Runnable {
    
    private final String cardNo;

    private final String cardType;

    private final String source;

    private final Context context;

    private final H5BridgeContext bridgeContext;

    private final H5OfflineCodePlugin owner;

    /**
     * cardNo comes before cardType here, the reverse of the NFC runnables; both are Strings, so a
     * swap would still compile.
     */
    IdentityVerifyRunnable(H5OfflineCodePlugin owner ,String cardNo, String cardType,
                           String source, Context context, H5BridgeContext bridgeContext) {
        this.owner = owner;
        this.cardNo = cardNo;
        this.cardType = cardType;
        this.source = source;
        this.context = context;
        this.bridgeContext = bridgeContext;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        try {
            OfflinepayIdentityVerifyRequest request = new OfflinepayIdentityVerifyRequest();
            request.setCardNo(cardNo);
            request.setCardType(cardType);
            request.setSource(source);
            // A new provider is created for each run, so nothing is kept between calls.
            IdentifyVerifyProvider identifyVerifyProvider = new IdentifyVerifyProvider();
            Bundle response = identifyVerifyProvider.verify(context, request);
            
            JSONObject dataJo = new JSONObject();
            JSONObject resultMsg = GencodeResultBuildHelper.buildIdentityVerifyRes(response);
            dataJo.put("resultMsg", resultMsg);
            bridgeContext.sendBridgeResult(dataJo);
            LoggerFactory.getTraceLogger().info(H5OfflineCodePlugin.TAG, "H5OfflineCodePlugin::identityVerify > result:" + dataJo);
        } catch (Throwable t) {
            bridgeContext.sendBridgeResult(owner.buildErrorResult(H5OfflineCodePlugin.ERR_INNER_EX,
                "H5OfflineCodePlugin::identityVerify ex!"));
            LoggerFactory.getTraceLogger().error(H5OfflineCodePlugin.TAG, t);
        }
    }
}
