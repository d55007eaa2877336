/*
 * Runs on a worker executor after login to rebuild the emotion state. It destroys and then obtains
 * again both data managers and the exchange helper. It registers the sync callback held by
 * EmotionReceiver, clears cached list versions once, and reads the favorite limit from remote
 * config.
 */
package com.alipay.mobile.emotion.app;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.SyncServiceHelper;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.ExchangeHelper;
import com.alipay.mobile.framework.AlipayApplication;

class EmotionLoginRunnable implements Runnable {
    final EmotionReceiver receiver;

    EmotionLoginRunnable(EmotionReceiver receiver) {
        this.receiver = receiver;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void run() {
        // For each helper, destroy comes before its getInstence call, in that order.
        EmotionDataManager.destroy();
        EmotionDataManager.getInstence();
        CustomEmotionDataManager.destroy();
        CustomEmotionDataManager.getInstence();
        SyncServiceHelper.getInstance().registerSyncCallback(EmotionReceiver.mSyncCallbackImpl);
        ExchangeHelper.destroy();
        ExchangeHelper.getInstence();
        // The "score_reset" marker makes this a one-time step. When the marker is missing, both
        // list-version keys are removed and the marker is set to "1", so later logins skip this
        // block.
        if (CacheHelper.getString("score_reset") == null) {
            CacheHelper.remove("EmotionStoreListVersion");
            CacheHelper.remove("EmotionManageListVersion");
            CacheHelper.setString("score_reset", "1");
        }
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            String sizeString = configService.getConfig("EMOTION_FAVORITE_MAX_COUNT");
            // A missing or empty config value returns early and leaves MAX_SIZE unchanged.
            if (TextUtils.isEmpty(sizeString)) {
                return;
            }
            try {
                // A non-numeric value such as "abc" throws NumberFormatException, which is caught
                // and logged. Zero or a negative value such as "-5" is ignored. Only a positive
                // count such as "200" replaces MAX_SIZE.
                int size = Integer.valueOf(sizeString).intValue();
                if (size > 0) {
                    CustomEmotionDataManager.MAX_SIZE = size;
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("emotion", e);
            }
        }
    }
}
