/*
 * Builds the SDK configuration for the host app: any constructor argument left null is replaced by
 * this package's default logger, monitor or resource provider, while the constructor always
 * installs the package's own encryption and client info providers. The debug flag is read once,
 * when the class loads, from the launcher agent's application context, so that context must exist
 * before this class is first used.
 */
package com.lorrezo.android.mist.provider;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Config.Logger;
import com.lorrezo.android.mist.api.Config.Monitor;
import com.lorrezo.android.mist.api.Config.ResProvider;

/**
 * 支付宝app自身对Config的实现
 *
 */
public class AlipayConfig extends Config {

    @Override
    public boolean isDebug() {
        return debug;
    }

    private static final boolean debug = ReadSettingServerUrl.isDebug(LauncherApplicationAgent.getInstance().getApplicationContext());

    public AlipayConfig() {
        // Passing all nulls selects every default.
        this(null, null, null);
    }

    public AlipayConfig(Config.Logger alipayLogger, Config.Monitor alipayMonitor,
                        Config.ResProvider provider) {
        LoggerFactory.getTraceLogger().debug("AlipayConfig", "Mist Config create!");

        if (alipayLogger == null) {
            alipayLogger = new AlipayLogger();
        }
        this.logger = alipayLogger;

        if (alipayMonitor == null) {
            alipayMonitor = new AlipayMonitor();
        }
        this.monitor = alipayMonitor;

        if (provider == null) {
            provider = new AlipayResProvider();
        }
        this.resProvider = provider;
        this.encryptProvider = new AlipayEncryptProfider();
        this.clientInfoProvider = new AlipayClientInfoProvider();
    }

    /**
     * Replaces the resource provider after construction, including one the constructor chose by
     * default.
     */
    public void setResProvider(Config.ResProvider provider) {
        this.resProvider = provider;
    }

    public static AlipayConfig create() {
        return new AlipayConfig();
    }

}
