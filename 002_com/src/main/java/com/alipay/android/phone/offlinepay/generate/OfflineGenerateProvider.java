/*
 * Builds a payment code for one card from its locally stored data. generateCode checks the input,
 * delegates to doGenerateCode and turns exceptions into FAILED Bundles, reporting each outcome
 * through SpmUtil. doGenerateCode loads the stored card data and refreshes it synchronously
 * through OfflineUpdateProvider when an update is needed or the Og limit is reached. It refuses
 * with NEED_VERIFY once the Mg limit is reached; otherwise it returns the server qrcode in online
 * mode or signs the offline data with a protocol chosen by certType. Saves and optional background
 * refreshes run on separate threads, and a static flag lets at most one background refresh run at
 * a time.
 */
package com.alipay.android.phone.offlinepay.generate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.offlinepay.enums.OfflinepayErrorCodeEnum;
import com.alipay.android.phone.offlinepay.exception.OfflinePayException;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardIdentify;
import com.alipay.android.phone.offlinepay.generate.proxy.UnifyCardDataProxy;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.pipeline.SpmUtil;
import com.alipay.android.phone.offlinepay.protocol.ProtocolFactory;
import com.alipay.android.phone.offlinepay.request.OfflinepayGencodeRequest;
import com.alipay.android.phone.offlinepay.rpc.res.ErrorIndicator;
import com.alipay.android.phone.offlinepay.rpc.res.OfflineDataInfo;
import com.alipay.android.phone.offlinepay.storage.UnifyCardDataStorage;
import com.alipay.android.phone.offlinepay.util.GencodeResultBuildHelper;
import com.alipay.mobile.common.misc.ExtStringUtil;

public class OfflineGenerateProvider {
    public static final String TAG = "offlinecode.unify";

    /**
     * OfflinePayException, thrown when the first card update fails, keeps its own indicator, while
     * any other Throwable maps to GENERATE_FAILED. The genCodeSuccess event is sent for every
     * Bundle doGenerateCode returns, including its FAILED results such as NEED_VERIFY.
     */
    public Bundle generateCode(Context context, OfflinepayGencodeRequest request) {

        Bundle result;
        if (TextUtils.isEmpty(request.getCardType()) || TextUtils.isEmpty(request.getCardNo())) {
            result = GencodeResultBuildHelper.buildFailedResult("FAILED", OfflinepayErrorCodeEnum.PARAMS_ILLEGAL.getCode(), OfflinepayErrorCodeEnum.PARAMS_ILLEGAL.getDesc());
        } else {
            try {
                result = doGenerateCode(context, request);
            } catch (OfflinePayException e) {
                SpmUtil.exposure(context, "genCodeFail", JSON.toJSON(request).toString(), "a56.b5664.c12427.d22764");
                return GencodeResultBuildHelper.buildFailedResult("FAILED", e.getErrorIndicator());
            } catch (Throwable t) {
                SpmUtil.exposure(context, "clientGencodeError", JSON.toJSON(request).toString(), "a56.b5664.c12425.d22788");
                return GencodeResultBuildHelper.buildFailedResult("FAILED", OfflinepayErrorCodeEnum.GENERATE_FAILED.getCode(), OfflinepayErrorCodeEnum.GENERATE_FAILED.getDesc());
            }
            SpmUtil.exposure(context, "genCodeSuccess", JSON.toJSON(request).toString(), "a56.b5664.c12425.d22767");
        }
        return result;

    }


    /**
     * The checks run in a fixed order: a required update, then the Og limit, then the Mg limit,
     * then generation. Each later check sees card data that an earlier step may have replaced.
     */
    private Bundle doGenerateCode(Context context, OfflinepayGencodeRequest request) {

        UnifyCardIdentify unifyCardIdentify = new UnifyCardIdentify(request.getCardType(), request.getCardNo());
        // Null when reading storage failed, since loadCardData swallows the error.
        UnifyCardData cardData = loadCardData(context, unifyCardIdentify);
        OfflineUpdateProvider offlineUpdateProvider = new OfflineUpdateProvider();

        UnifyCardDataProxy cardDataProxy = new UnifyCardDataProxy(cardData);

        boolean firstTime = false;
        boolean isCardDataUpdated = false;

        if (cardDataProxy.isNeedUpdateCardData()) {

            LogUtils.info(TAG, "OfflineGenerateProvider::generateCode > isNeedUpdateCardData=true.");
            OfflineUpdateProvider.Result result = offlineUpdateProvider.updateCardData(context, unifyCardIdentify, request.getSource(), true);
            // Set before the success check, though a failure throws. On the success path it
            // suppresses the extra background refresh at the end of this call.
            isCardDataUpdated = true;
            if (!result.success) {
                String indicator = result.indicator;
                if (ExtStringUtil.isEmpty(indicator)) {
                    // An update that failed without an indicator is reported with the client-side
                    // CARD_UPDATE_FAILED code.
                    indicator = ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.CARD_UPDATE_FAILED);
                }
                throw new OfflinePayException(indicator);
            } else {
                LogUtils.info(TAG, "OfflineGenerateProvider::generateCode > 01 success");
                // From here on the card data returned by refreshCardData replaces the loaded copy,
                // both locally and in the proxy.
                cardData = offlineUpdateProvider.refreshCardData(context, result.cardData, cardData);
                cardDataProxy.setCardData(cardData);
                // firstTime is only taken from data refreshed in this branch; otherwise it stays
                // false in the success result.
                firstTime = cardData.isFirstTime();
            }

        }

        if (cardDataProxy.isReachQrcodeOgTimes()) {
            LogUtils.info(TAG, "OfflineGenerateProvider::generateCode > isReachQrcodeOgTimes=true.");
            // Unlike the first update, a failure here returns a FAILED Bundle instead of throwing,
            // so generateCode reports it through genCodeSuccess rather than genCodeFail.
            OfflineUpdateProvider.Result result = offlineUpdateProvider.updateCardData(context, unifyCardIdentify, request.getSource(), true);
            isCardDataUpdated = true;
            if (!result.success) {
                String indicator = result.indicator;
                if (ExtStringUtil.isEmpty(indicator)) {
                    indicator = ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.CARD_UPDATE_FAILED);
                }
                return GencodeResultBuildHelper.buildFailedResult("FAILED", indicator);
            } else {
                LogUtils.info(TAG, "OfflineGenerateProvider::generateCode > 02 success");
                cardData = offlineUpdateProvider.refreshCardData(context, result.cardData, cardData);
                cardDataProxy.setCardData(cardData);
            }
        }

        // This limit is cleared only through the identity flow, which calls resetMgTimes after a
        // successful submit.
        if (cardDataProxy.isReachQrcodeMgTimes()) {
            LogUtils.info(TAG, "OfflineGenerateProvider::generateCode > need verify");
            return GencodeResultBuildHelper.buildFailedResult("FAILED", OfflinepayErrorCodeEnum.NEED_VERIFY.getCode(), OfflinepayErrorCodeEnum.NEED_VERIFY.getDesc());
        } else {
            String code = null;
            try {
                code = generateCodeImpl(context, cardData);
            } catch (Exception e) {
                LogUtils.error(TAG, e);
                // Protocol errors are reported with the card's JSON identity rather than the whole
                // request.
                SpmUtil.exposure(context, "protocolFail", new UnifyCardIdentify(cardData.getCardType(), cardData.getCardNo()).getJsonIdentify(), "a56.b5664.c12425.d22769");
                return GencodeResultBuildHelper.buildFailedResult("FAILED", OfflinepayErrorCodeEnum.GENERATE_FAILED.getCode(), OfflinepayErrorCodeEnum.GENERATE_FAILED.getDesc());
            }

            // A background refresh starts only for manual requests and only when no synchronous
            // update already ran in this call.
            if (!isCardDataUpdated && request.isManualGencode()) {
                updateCardDataAsync(context, unifyCardIdentify, cardData, request.getSource());
            }

            return GencodeResultBuildHelper.buildSuccessResult("SUCCESS", cardData, code, firstTime);
        }
    }


    /**
     * Online mode returns the stored qrcode as is and changes no counters. Offline mode counts the
     * generation and then signs the offline data.
     */
    private String generateCodeImpl(Context context, UnifyCardData cardData) {
        String code;
        UnifyCardDataProxy unifyCardDataProxy = new UnifyCardDataProxy(cardData);
        OfflineDataInfo offlineDataInfo = cardData.getOfflineData();
        if (unifyCardDataProxy.isOnlineMode()) {
            LogUtils.info(TAG, "OfflineGenerateProvider::generateCodeImpl > isOnlineMode=true");
            code = offlineDataInfo.qrcode;
        } else {
            String offlineData = offlineDataInfo.offlineData;
            String privateKey = offlineDataInfo.privateKey;
            String ver = offlineDataInfo.qrcode;

            // The count is increased and handed to the save before the code is built, so a
            // protocol failure still counts as a generation.
            cardData.incGenerateTimes();

            LogUtils.info(TAG, "OfflineGenerateProvider::generateCodeImpl > before save.");
            // The save runs on its own thread, so this returns before the data is written.
            saveCardData(context, cardData);
            LogUtils.info(TAG, "OfflineGenerateProvider::generateCodeImpl > after save.");

            // certType picks the protocol; the qrcode field is passed to it as the version
            // argument.
            code = ProtocolFactory.getCodeProtocol(offlineDataInfo.certType).generateCode(offlineData, privateKey, ver);

            LogUtils.info(TAG, "OfflineGenerateProvider::generateCodeImpl > after gen code.");
        }
        return code;
    }


    /**
     * Returns null on any storage error instead of throwing.
     */
    private UnifyCardData loadCardData(Context context, UnifyCardIdentify unifyCardIdentify) {

        UnifyCardData cardData = null;

        try {
            cardData = new UnifyCardDataStorage().getCardData(context, unifyCardIdentify);
        } catch (Throwable t) {
            LogUtils.error(TAG, t);
        }
        return cardData;
    }


    /**
     * Fire-and-forget write on a new thread; errors are only logged and the caller never learns
     * the outcome.
     */
    private void saveCardData(final Context context, final UnifyCardData cardData) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.info(TAG, "OfflineGenerateProvider::saveCardData > aync start.");
                    new UnifyCardDataStorage().saveCardData(context, cardData);
                    LogUtils.info(TAG, "OfflineGenerateProvider::saveCardData > aync end.");
                } catch (Throwable t) {
                    LogUtils.error(TAG, t);
                }
            }
        }).start();
    }


    /**
     * Static and volatile, so it is shared by all instances, and the background thread's clearing
     * of it is visible to callers.
     */
    static volatile boolean isUpdatingCardDataAsync = false;
    public void updateCardDataAsync(final Context context, final UnifyCardIdentify cardIdentify, final UnifyCardData cardData, final String source) {

        // When another background refresh is still running, this call starts nothing.
        if (tryStartUpdatingCardDataAsync()) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        OfflineUpdateProvider offlineUpdateProvider = new OfflineUpdateProvider();
                        OfflineUpdateProvider.Result result = offlineUpdateProvider.updateCardData(context, cardIdentify, source, false);
                        if (result.success) {
                            LogUtils.info(TAG, "OfflineGenerateProvider::updateCardDataAsync > success");
                            // The card data returned by refreshCardData is not used here.
                            offlineUpdateProvider.refreshCardData(context, result.cardData, cardData);
                        }
                    } catch (Throwable t) {
                        LogUtils.info(TAG, "OfflineGenerateProvider::updateCardDataAsync > fail");
                        LogUtils.error(TAG, t);
                    }
                    // Cleared after the try/catch so a failed refresh does not block later ones.
                    isUpdatingCardDataAsync = false;

                }
            }).start();
        }
    }

    /**
     * Class-level synchronization makes the check and the set a single step, so two concurrent
     * callers cannot both get true.
     */
    private static synchronized boolean tryStartUpdatingCardDataAsync() {
        if (isUpdatingCardDataAsync) {
            return false;
        }
        isUpdatingCardDataAsync = true;
        return true;
    }
}
