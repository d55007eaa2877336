/*
 * Turns stored card data into a payment code string for the UI and keeps that data fresh.
 * generateCode is the entry point. It refreshes the card through OfflineCodeUpdateProvider when
 * the offline data is missing, expired or online-only, or when the OG usage count reaches its
 * configured limit. It clears the user's cards when the MG count reaches its limit, and otherwise
 * asks generateCodeImpl for the code. generateCodeImpl picks a protocol from certType, bumps the
 * generate counter and saves the card on a background thread. A static flag shared by all
 * instances lets at most one refresh started by updateCardDataAsync run at a time.
 */
package com.alipay.android.phone.offlinepay.nfc.biz;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.model.BehaviorRecord;
import com.alipay.android.phone.offlinepay.nfc.model.CardData;
import com.alipay.android.phone.offlinepay.nfc.protocal.AlipayCodeProtocolV1;
import com.alipay.android.phone.offlinepay.nfc.protocal.AlipayCodeProtocolV2;
import com.alipay.android.phone.offlinepay.nfc.protocal.ICodeProtocol;
import com.alipay.android.phone.offlinepay.nfc.protocal.TransportDepCodeProtocol;
import com.alipay.android.phone.offlinepay.nfc.rpc.res.OfflineDataInfo;
import com.alipay.android.phone.offlinepay.nfc.storage.CardDataStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * 离线码生成构造器
 * 
 */
public class OfflineCodeGenerateProvider {

    public static final String TAG = "offlinecode.nfc";

    /**
     * Set by tryStartUpdatingCardDataAsync and cleared by the worker thread when its update ends,
     * whether it succeeded or threw; volatile so the worker's reset is seen by later callers on
     * other threads.
     */
    static volatile boolean isUpdatingCardDataAsync = false;

    /**
     * build ui result, contain: resultcode:, cardcode:
     * 
     * @param resultCode
     * @param cardCode
     * @return Map
     */
    private Map buildResult(String resultCode, String cardCode) {
        // Raw map keyed by resultcode and cardcode; every failure result from generateCode passes
        // an empty cardcode.
        Map result = new HashMap();
        result.put("resultcode", resultCode);
        result.put("cardcode", cardCode);
        return result;
    }

    /**
     * Adds cardtitle on top of the two base keys; only the SUCCESS path uses this overload.
     */
    private Map buildResult(String resultCode, String cardCode, String title) {
        Map result = buildResult(resultCode, cardCode);
        result.put("cardtitle", title);
        return result;
    }

    /**
     * 核心的卡码生成方法：在线模式直接返回服务端下发的码串，
     * 否则按 certType 选择协议（支付宝 v1 / 支付宝 v2 / 交通卡协议），
     * 用离线数据和私钥生成码串。
     * 
     * @param context
     * @param cardData
     * @return String 码串
     */
    private String generateCodeImpl(Context context, CardData cardData) {
        String cardCode = "";

        OfflineDataInfo dataInfo = cardData.getOfflineData();

        // 1.在线模式，直接返回码串
        if (isOnlineMode(dataInfo)) {
            // Online entries skip protocol selection, the generate counter and the save, and
            // return the server-issued qrcode as is.
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCodeImpl > isOnlineMode=true");
            return dataInfo.qrcode;
        }

        // 2.1 支付宝协议v1
        final ICodeProtocol protocol;
        // TextUtils.equals is null-safe, so a null or unknown certType matches neither Alipay
        // check and falls through to the transport protocol.
        if (isAlipayProtocolV1(dataInfo)) {
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCodeImpl > alipay v1.");
            protocol = new AlipayCodeProtocolV1();
        } else if (isAlipayProtocolV2(dataInfo)) {
            // 2.2 支付宝协议v2
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCodeImpl > alipay v2.");
            protocol = new AlipayCodeProtocolV2();
        } else {
            // 3. 交通卡协议
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCodeImpl > trans protocol.");
            protocol = new TransportDepCodeProtocol();
        }

        final String signPrivKey = dataInfo.privateKey;
        final String signContent = dataInfo.offlineData;
        // The counter is bumped and handed off for saving before the code is built, so a call
        // whose protocol throws still counts. saveCardData returns at once, and the write may
        // overlap the generateCode call below.
        cardData.incGenerateTimes();
        LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCodeImpl > before save.");
        saveCardData(context, cardData);

        LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCodeImpl > after save.");

        // Any exception thrown here propagates to generateCode, which turns it into
        // GENERATE_FAILED.
        cardCode = protocol.generateCode(signContent, signPrivKey);
        LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCodeImpl > after gen code.");
        return cardCode;
    }

    /**
     * 支付宝协议v1
     */
    private boolean isAlipayProtocolV1(OfflineDataInfo data) {
        return TextUtils.equals("ALIPAY_OFFLINE_CERT_V1", data.certType);
    }

    /**
     * 支付宝协议v2
     */
    private boolean isAlipayProtocolV2(OfflineDataInfo data) {
        return TextUtils.equals("ALIPAY_OFFLINE_CERT_V2", data.certType);
    }

    /**
     * 校验生成限制超过12小时
     * 
     * @param cardData
     * @return boolean
     */
    private boolean isMgCheckTimeExpire(CardData cardData) {
        BehaviorRecord record = cardData.getBehaviorRecord();
        // A checkMgTime of zero or below means no window start is recorded. Using now as the start
        // puts expiry twelve hours ahead, so the method returns false in that case.
        long mgTime = cardData.getBehaviorRecord().checkMgTime;
        if (mgTime <= 0) {
            mgTime = System.currentTimeMillis();
        } else {
            mgTime = record.checkMgTime;
        }
        // The window is 12 h = 43,200,000 ms, which fits in int arithmetic. For example, a
        // checkMgTime of 1,000,000 expires once now reaches 44,200,000.
        long timeExpire = mgTime + 12 * 60 * 60 * 1000;
        return System.currentTimeMillis() >= timeExpire;
    }

    /**
     * offlineData是否过期
     * 
     * @param cardData
     * @return
     */
    private boolean isOfflineDataExpire(CardData cardData) {
        long offlineExpire = cardData.getExpireTime();
        // The expire time is in seconds, while now is converted from ms. With expire 1,700 and now
        // 1,700,999 ms, 1,700 > 1,700 is false, so the data stays valid through its last second.
        boolean isExpire = System.currentTimeMillis() / 1000 > offlineExpire; //second
        return isExpire;
    }

    /**
     * 12小时校验
     * 
     * @param cardData
     * @return boolean
     */
    private boolean isOgCheckTimeExpire(CardData cardData) {
        BehaviorRecord record = cardData.getBehaviorRecord();
        // Same rule as the MG check, applied to checkOgTime: an unset start never reports expiry,
        // and a set one expires 43,200,000 ms later.
        long ogTime = cardData.getBehaviorRecord().checkOgTime;
        if (ogTime <= 0) {
            ogTime = System.currentTimeMillis();
        } else {
            ogTime = record.checkOgTime;
        }
        long timeExpire = ogTime + 12 * 60 * 60 * 1000;
        return System.currentTimeMillis() >= timeExpire;
    }

    /**
     * 是否是线上条目，这种情况直接返回
     * 
     * @param data
     * @return boolean
     */
    private boolean isOnlineMode(OfflineDataInfo data) {
        return TextUtils.equals("ONLINE", data.authMode);
    }

    /**
     * 保存card数据
     * 
     * @param context
     * @param cardData
     */
    private void saveCardData(final Context context, final CardData cardData) {
        // Fire-and-forget: failures are only logged, and the caller never learns whether the card
        // was stored.
        new Thread(new Runnable() {
            public void run() {
                try {
                    LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::saveCardData > aync start.");
                    CardDataStorage.getInstance().saveCardData(context, cardData);
                    LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::saveCardData > aync end.");
                } catch (Throwable e) {
                    LogNfcUtils.error(TAG, e);
                }
            }
        }).start();
    }

    /**
     * generate running card code
     * 
     * @param context
     * @param cardData
     * @return Map
     */
    public Map generateCode(Context context, CardData cardData) {
        OfflineCodeUpdateProvider cardDataProvider = new OfflineCodeUpdateProvider();
        // Records whether a synchronous refresh already ran, so step 4 does not queue a redundant
        // background one.
        boolean isUpdate = false;
        // 1. 卡数据升级
        if (isNeedUpdateCardData(cardData)) {
            boolean result = false;
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCode > isNeedUpdateCardData=true.");
            try {
                result = cardDataProvider.updateCardData(context, cardData);
            } catch (Exception e) {
                LogNfcUtils.error(TAG, e);
            }
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCode > Need Update:" + result);
            if (!result) {
                return buildResult("CARD_UPDATE_FAILED", "");
            }
            isUpdate = true;
        }

        // 2. 码数据升级
        if (isReachQrcodeOgTimes(cardData)) {
            boolean result = false;
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCode > isReachQrcodeOgTimes=true.");
            try {
                result = cardDataProvider.updateCardData(context, cardData);
            } catch (Exception e) {
                LogNfcUtils.error(TAG, e);
            }
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::generateCode > OG Update:" + result);
            if (!result) {
                return buildResult("CARD_SYNC_FAILED", "");
            }
            isUpdate = true;
        }

        // 3. 达到校验上限，清除卡数据
        if (isReachQrcodeMgTimes(cardData)) {
            // Reaching the MG limit removes the user's stored cards and returns no code.
            // isReachQrcodeMgTimes may also have reset the MG counters as a side effect.
            CardDataStorage.getInstance().clearCardByUser(context);
            return buildResult("VERIFY_TIPS", "");
        }

        // 4. 构建码串，并异步更新本地data数据
        String resultCode = "";
        String cardTitle = "";
        try {
            // Runs against cardData after any refresh above has replaced its fields; a throw from
            // the protocol or the title lookup becomes GENERATE_FAILED.
            resultCode = generateCodeImpl(context, cardData);
            cardTitle = cardData.getCardTitle();
        } catch (Exception e) {
            LogNfcUtils.error(TAG, e);
            return buildResult("GENERATE_FAILED", "");
        }
        if (!isUpdate) {
            //本次未更新过，异步updateCardData
            updateCardDataAsync(context, cardData);
        }

        return buildResult("SUCCESS", resultCode, cardTitle);
    }

    /**
     * 是否需要升级 isNeedUpdate
     * 
     * @param cardData
     * @return boolean
     */
    public boolean isNeedUpdateCardData(CardData cardData) {
        boolean isNeedUpdate = false;
        OfflineDataInfo dataInfo = cardData.getOfflineData();
        // dataInfo is null-checked first because isOnlineMode dereferences it. Online entries
        // count as needing an update, so generateCode always refreshes them before use.
        if (dataInfo == null || isOfflineDataExpire(cardData) || isOnlineMode(dataInfo)) {
            isNeedUpdate = true;
        }
        LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::isNeedUpdateCardData > isNeedUpdate:" + isNeedUpdate);
        return isNeedUpdate;
    }

    /**
     * 达到校验上限
     * 
     * @param cardData
     * @return boolean
     */
    public boolean isReachQrcodeMgTimes(CardData cardData) {
        boolean needClean = false;
        if (isMgCheckTimeExpire(cardData)) {
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::isReachQrcodeMgTimes > isMgCheckTimeExpire=true");
            // Once the 12-hour window has passed, the counters are reset and the limit is not
            // checked on this call, so it returns false.
            cardData.resetMgTimes();
        } else {
            int qrBalanceMgTimes = cardData.getCardConfig("QR_MG_TIM");
            int generateTimes = cardData.getBehaviorRecord().generateMgTimes;

            // A config value of zero or below disables the limit. For example, QR_MG_TIM 5 with
            // generateMgTimes 5 gives needClean true, and with 4 gives false.
            if (qrBalanceMgTimes > 0 && generateTimes >= qrBalanceMgTimes) {
                needClean = true;
            }
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::isReachQrcodeMgTimes > configValue:" + qrBalanceMgTimes
                    + ", reachValue:" + generateTimes);
        }
        return needClean;
    }

    /**
     * 达到升级上限
     * 
     * @param cardData
     * @return boolean
     */
    public boolean isReachQrcodeOgTimes(CardData cardData) {
        boolean needClean = false;

        if (isOgCheckTimeExpire(cardData)) {
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::isReachQrcodeOgTimes > isOgCheckTimeExpire=true");
            cardData.resetOgTimes();
        } else {
            int qrBalanceExceedTimes = cardData.getCardConfig("QR_OG_TIM");
            int generateTimes = cardData.getBehaviorRecord().generateOgTimes;

            // Same threshold rule as the MG check, using QR_OG_TIM and generateOgTimes: for
            // example, a limit of 3 is reached on the third counted generation.
            if (qrBalanceExceedTimes > 0 && generateTimes >= qrBalanceExceedTimes) {
                needClean = true;
            }
            LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::isReachQrcodeOgTimes > configValue:"
                    + qrBalanceExceedTimes + ", reachValue:" + generateTimes);
        }
        return needClean;
    }

    /**
     * 异步更新离线码数据
     */
    public void updateCardDataAsync(final Context context, final CardData cardData) {
        // Only the caller that flips the flag starts a thread; the others return at once and rely
        // on the update already running.
        if (tryStartUpdatingCardDataAsync()) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        boolean result = new OfflineCodeUpdateProvider().updateCardData(context, cardData);
                        LogNfcUtils.info(TAG, "OfflineCodeGenerateProvider::updateCardDataAsync > success:" + result);
                    } catch (Throwable e) {
                        LogNfcUtils.error("inside", e);
                    }
                    // Cleared outside the try, so a failed or throwing update does not block later
                    // ones.
                    isUpdatingCardDataAsync = false;
                }
            }).start();
        }
    }

    /**
     * synchronized makes check-and-set atomic across threads; reading and then writing the
     * volatile flag separately would let two callers both start.
     */
    private static synchronized boolean tryStartUpdatingCardDataAsync() {
        if (isUpdatingCardDataAsync) {
            return false;
        }
        isUpdatingCardDataAsync = true;
        return true;
    }
}
