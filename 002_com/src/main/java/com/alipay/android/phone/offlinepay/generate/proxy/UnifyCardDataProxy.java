/*
 * Decides whether offline-pay card data must be refreshed, and whether QR code generation has hit
 * its configured limits. The wrapped UnifyCardData is checked for legality, offline data, expiry
 * time and auth mode. Two limits are checked, MG and OG, each against a 12-hour window kept in the
 * behavior record. When a window has run out, its counter is reset instead of being compared with
 * the card config.
 */
package com.alipay.android.phone.offlinepay.generate.proxy;

import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.generate.model.UnifyBehaviorRecord;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.log.LogUtils;

public class UnifyCardDataProxy {
    static final String TAG = "offlinecode.unify";
    /**
     * The single shared card data; every check reads it through getCardData(), so a null here
     * sends each method down its null branch.
     */
    private UnifyCardData mCardData;

    public UnifyCardDataProxy(UnifyCardData cardData) {
        mCardData = cardData;
    }

    /**
     * 检查间隔超过12小时，则返回true*/
    private boolean isMgCheckTimeExpire() {
        // Null card data counts as expired, which is the same answer as the limit checks' reset
        // path.
        UnifyCardData cardData = getCardData();
        if (cardData == null) {
            return true;
        }

        UnifyBehaviorRecord behaviorRecord = cardData.getBehaviorRecord();
        long checkMgTime = cardData.getBehaviorRecord().checkMgTime;
        // A stored time of zero or less means no check is recorded yet; using now makes the window
        // start now, so the method returns false. Example: checkMgTime 1,000,000 ms expires once
        // currentTime reaches 1,000,000 + 43,200,000 = 44,200,000.
        if (checkMgTime <= 0) {
            checkMgTime = System.currentTimeMillis();
        } else {
            checkMgTime = behaviorRecord.checkMgTime;
        }

        // 当前时间
        long currentTime = System.currentTimeMillis();

        // 间隔12*60*60*1000
        return currentTime >= checkMgTime + 12L * 60L * 60L * 1000L;
    }


    /**
     * 检查间隔超过12小时，则返回true*/
    private boolean isOgCheckTimeExpire() {
        UnifyCardData cardData = getCardData();
        if (cardData == null) {
            return true;
        }

        UnifyBehaviorRecord behaviorRecord = cardData.getBehaviorRecord();
        long checkOgTime = cardData.getBehaviorRecord().checkOgTime;
        // Same rule as the MG check: a non-positive checkOgTime is replaced by now, so an
        // unrecorded OG check never counts as expired.
        if (checkOgTime <= 0) {
            checkOgTime = System.currentTimeMillis();
        } else {
            checkOgTime = behaviorRecord.checkOgTime;
        }

        // 当前时间
        long currentTime = System.currentTimeMillis();

        // 间隔12*60*60*1000
        return currentTime >= checkOgTime + 12L * 60L * 60L * 1000L;
    }

    public UnifyCardData getCardData() {
        return mCardData;
    }

    public void setCardData(UnifyCardData mCardData) {
        this.mCardData = mCardData;
    }

    public boolean isNeedUpdateCardData() {
        // Update is needed unless card data exists, is legal, has offline data, is unexpired and
        // is not in online mode.
        boolean isNeedUpdate = true;
        if (getCardData() == null || getCardData().isIllegal()) {
            isNeedUpdate = true;
        } else {
            // The null check on getOfflineData() must come first, because isOnlineMode() reads its
            // authMode and is only reached when it is non-null.
            if (getCardData().getOfflineData() == null || isOfflineDataExpire() || isOnlineMode()) {
                isNeedUpdate = true;
            } else {
                isNeedUpdate = false;
            }
            LogUtils.info(TAG, "OfflineCodeGenerateProvider::isNeedUpdateCardData > isNeedUpdate:" + isNeedUpdate);
        }
        return isNeedUpdate;
    }

    public boolean isOfflineDataExpire() {
        boolean result = true;
        if (getCardData() != null) {
            long expireTime = getCardData().getExpireTime();
            // The expiry time is compared in seconds. Example: expireTime 1000 and now 999,500 ms
            // gives 999, so the data is not expired; equality also counts as valid.
            long currentSecondTime = System.currentTimeMillis() / 1000;

            if (currentSecondTime <= expireTime) {
                result = false;
            }
        }
        return result;
    }

    public boolean isOnlineMode() {
        // Null card data is treated as online, which forces an update in the callers' logic.
        return getCardData() == null ? true : TextUtils.equals("ONLINE", getCardData().getOfflineData().authMode);
    }

    public boolean isReachQrcodeMgTimes() {
        boolean isReach = false;
        UnifyCardData cardData = getCardData();
        if (cardData != null) {
            final String configKey = "QR_MG_TIM";
            // When the 12-hour window has expired, the MG counter is reset and the method reports
            // the limit as not reached, without reading the config.
            if (isMgCheckTimeExpire()) {
                LogUtils.info(TAG, "OfflineCodeGenerateProvider::isReachQrcodeMgTimes > isMgCheckTimeExpire=true");
                cardData.resetMgTimes();
            } else {
                int configValue = cardData.getCardConfig(configKey);
                int reachValue = cardData.getBehaviorRecord().generateMgTimes;
                // A config value of zero or less means no limit. Example: QR_MG_TIM 3 with
                // generateMgTimes 3 gives true, and 2 gives false.
                isReach = configValue > 0 && reachValue >= configValue;
                LogUtils.info(TAG, "OfflineCodeGenerateProvider::isReachQrcodeMgTimes > configValue:" + configValue + ", reachValue:" + reachValue);
            }
        }
        return isReach;
    }

    public boolean isReachQrcodeOgTimes() {
        boolean isReach = false;
        UnifyCardData cardData = getCardData();
        if (cardData != null) {
            final String configKey = "QR_OG_TIM";
            // Mirrors the MG check with the OG counter, the QR_OG_TIM config key and the OG time
            // window.
            if (isOgCheckTimeExpire()) {
                LogUtils.info(TAG, "OfflineCodeGenerateProvider::isReachQrcodeOgTimes > isOgCheckTimeExpire=true");
                cardData.resetOgTimes();
            } else {
                int configValue = cardData.getCardConfig(configKey);
                int reachValue = cardData.getBehaviorRecord().generateOgTimes;
                // With a positive limit, the count reaching or passing it means the limit is
                // reached; a zero or negative QR_OG_TIM disables the check.
                isReach = configValue > 0 && reachValue >= configValue;
                LogUtils.info(TAG, "OfflineCodeGenerateProvider::isReachQrcodeOgTimes > configValue:" + configValue + ", reachValue:" + reachValue);
            }
        }
        return isReach;
    }
}
