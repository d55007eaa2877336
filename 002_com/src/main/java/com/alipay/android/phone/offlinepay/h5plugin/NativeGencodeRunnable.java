/*
 * Generates a payment code for H5OfflineCodePlugin.nativeGencode on a worker thread. run fills an
 * OfflinepayGencodeRequest from the page's cardNo, cardType, manual flag and source, asks
 * OfflineGenerateProvider to generate the code, and converts the outcome with
 * GencodeResultBuildHelper.buildGencodeRes. The response becomes a JSONObject whose code entry is
 * replaced by a string form of the code bytes, and it is sent under resultMsg; any throwable is
 * answered with ERR_INNER_EX.
 */
package com.alipay.android.phone.offlinepay.h5plugin;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.generate.OfflineGenerateProvider;
import com.alipay.android.phone.offlinepay.request.OfflinepayGencodeRequest;
import com.alipay.android.phone.offlinepay.response.OfflinepayGencodeResponse;
import com.alipay.android.phone.offlinepay.util.GencodeResultBuildHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.offlinepay.usersslwrapper.BytesUtils;

class NativeGencodeRunnable implements Runnable {
    
    private final String cardNo;

    private final String cardType;

    /**
     * False when the page omits isManualGencode, because the plugin reads it with getBooleanValue.
     */
    private final boolean isManualGencode;

    private final String source;

    private final Context context;

    private final H5BridgeContext bridgeContext;

    private final H5OfflineCodePlugin owner;


    /**
     * cardNo comes before cardType here, unlike the NFC runnables; both are Strings, so a swap
     * would still compile.
     */
    NativeGencodeRunnable(H5OfflineCodePlugin owner, String cardNo, String cardType, boolean isManualGencode,
                          String source, Context context, H5BridgeContext bridgeContext) {
        this.owner = owner;
        this.cardNo = cardNo;
        this.cardType = cardType;
        this.isManualGencode = isManualGencode;
        this.source = source;
        this.context = context;
        this.bridgeContext = bridgeContext;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        try {
            OfflinepayGencodeRequest request = new OfflinepayGencodeRequest();
            request.setCardNo(cardNo);
            request.setCardType(cardType);
            request.setManualGencode(isManualGencode);
            request.setSource(source);
            
            OfflineGenerateProvider offlineGenerateProvider = new OfflineGenerateProvider();
            OfflinepayGencodeResponse response = GencodeResultBuildHelper.buildGencodeRes(offlineGenerateProvider.generateCode(context, request));

            JSONObject dataJo = new JSONObject();
            // Serialising and then reparsing gives a mutable map of the response's fields, which
            // lets the code entry be overwritten below.
            JSONObject respJo = JSON.parseObject(JSON.toJSONString(response));
            // The code bytes are replaced by BytesUtils.bytesToStringNoSpace's string, so the page
            // receives this text instead of the serialiser's rendering of a byte array.
            String destCode = BytesUtils.bytesToStringNoSpace(response.getCode());
            respJo.put("code", destCode);
            dataJo.put("resultMsg", respJo);
            bridgeContext.sendBridgeResult(dataJo);
            LoggerFactory.getTraceLogger().info(H5OfflineCodePlugin.TAG, "H5OfflineCodePlugin::nativeGencode > result:" + dataJo);
        } catch (Throwable t) {
            bridgeContext.sendBridgeResult(owner.buildErrorResult(H5OfflineCodePlugin.ERR_INNER_EX, "H5OfflineCodePlugin::nativeGencode ex!"));
            LoggerFactory.getTraceLogger().error(H5OfflineCodePlugin.TAG, t);
        }
    }
}
