/*
 * Builds the single Mist SDK configuration for this module and registers it with MistCore. create
 * wires in the resource, encrypt, client-info, monitor, logger and script providers once and
 * caches the result in sInstance. initMist passes that config to MistCore.init, but only if
 * MistCore has no config yet, so repeated calls are harmless. The nested AlipayClientInfoProvider
 * forwards version and URL requests to AlipayUtils. AlipayLogger maps Android log levels onto the
 * trace logger.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.provider.AlipayConfig;
import com.lorrezo.android.mist.provider.AlipayEncryptProfider;

/**
 * 支付宝 Mist 配置加载
 *
 */
public class AlipayMistConfig extends AlipayConfig{
    /**
     * Written only inside create while holding the class lock; once it is set it is never
     * replaced.
     */
    static AlipayMistConfig sInstance;

    public AlipayMistConfig() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The first call builds and stores the instance. Each later call returns that same object, so
     * every provider is created only once.
     */
    public static AlipayMistConfig create() {
        synchronized (AlipayMistConfig.class) {
            if (sInstance == null) {
                LoggerFactory.getTraceLogger().debug("O2OEnv", "Mist Config create!");
                AlipayMistConfig config = new AlipayMistConfig();
                config.resProvider = new O2OResProvider();
                config.encryptProvider = new AlipayEncryptProfider();
                config.clientInfoProvider =  new AlipayClientInfoProvider();
                config.monitor = new AlipayMonitor();
                config.logger = new AlipayLogger();
                config.scriptProvider = new AlipayScriptProvider();
                sInstance = config;
            }
        }
        return sInstance;

    }
    /**
     * 初始化Mist
     **/
     public static void initMist() {
         LoggerFactory.getTraceLogger().debug("O2OEnv", "Mist Config init!");
         // The null check skips init when any config is already installed, even one that did not
         // come from this class.
         if (MistCore.getInstance().getConfig() == null){
             MistCore.getInstance().init(AlipayMistConfig.create());
         }
    }

    @Override
    public boolean isDebug() {
        // Reports the app-wide CommonUtils.isDebug flag, which controls whether AlipayLogger
        // throws on ASSERT.
        return CommonUtils.isDebug;
    }

    static class AlipayClientInfoProvider extends com.lorrezo.android.mist.provider.AlipayClientInfoProvider {
        AlipayClientInfoProvider() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public String getClientVersion() {
            return AlipayUtils.getClientVersion();
        }


        @Override
        public boolean executeUrl(Context context, String url) {
            AlipayUtils.executeUrl(url);
            return true;
        }
    }

    static class AlipayLogger implements Config.Logger {
        static final String TAG = "MIST-SDK";

        AlipayLogger() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public void log(int level, String msg, Throwable throwable) {
            // Levels that match no case fall through the switch and are dropped without logging.
            switch (level){
                case Log.ASSERT:
                    // In debug mode an ASSERT message becomes a RuntimeException that wraps the
                    // throwable. Otherwise it is logged again as an ERROR.
                    if (MistCore.getInstance().isDebug()) {
                        throw new RuntimeException(msg, throwable);
                    } else {
                        // The recursive call lands in the ERROR case, so the throwable is kept in
                        // the log entry.
                        log(Log.ERROR, msg, throwable);
                    }
                    break;
                case Log.ERROR:
                    LoggerFactory.getTraceLogger().error(TAG, msg, throwable);
                    break;
                case Log.WARN:
                    LoggerFactory.getTraceLogger().warn(TAG, msg, throwable);
                    break;
                // INFO, DEBUG and VERBOSE log only the message; any throwable passed in is
                // dropped.
                case Log.INFO:
                    LoggerFactory.getTraceLogger().info(TAG, msg);
                    break;
                case Log.DEBUG:
                    LoggerFactory.getTraceLogger().debug(TAG, msg);
                    break;
                case Log.VERBOSE:
                    LoggerFactory.getTraceLogger().verbose(TAG, msg);
                    break;

            }
        }
    }
}
