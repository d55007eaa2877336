/*
 * Resolves the framework's config service once, when the class loads. getOnlineConfig reads a
 * value by key. The listener, once registerConfigService has been called, routes sync pushes for
 * three keys into Constants and VTMConfig. If the lookup found no service, getOnlineConfig returns
 * null and registration does nothing.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.List;

public class KcartConfigService {
    private static final String TAG = "KcartConfigService";
    /**
     * Runs in the static initializer, so the launcher agent's context must be available the first
     * time this class is used.
     */
    private static ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    private static ConfigService.SyncReceiverListener syncReceiverListener = new ConfigService.SyncReceiverListener() {
        // Declares the only keys this listener subscribes to.
        public final List getKeys() {
            List list = new ArrayList();
            list.add("decay_android");
            list.add("CERT_CFG");
            list.add("kcart_edge_cfg");
            return list;
        }

        public final void onSyncReceiver(String key, String value) {
            LoggerFactory.getTraceLogger().debug("KcartConfigService", "key: " + key + ", value: " + value);
            // Keys are compared case-insensitively; any other key is only logged.
            if ("decay_android".equalsIgnoreCase(key)) {
                Constants.init(value);
            } else if ("CERT_CFG".equalsIgnoreCase(key)) {
                VTMConfig.getInstance().init(value);
            } else if ("kcart_edge_cfg".equalsIgnoreCase(key)) {
                Constants.updateEdgeConfig(value);
            }
        }
    };

    /**
     * Returns null when no config service was found.
     */
    public static String getOnlineConfig(String key) {
        String config = null;
        if (configService != null) {
            config = configService.getConfig(key);
        }
        return config;
    }

    public static void registerConfigService() {
        if (configService != null) {
            configService.registerSyncReceiverListener(syncReceiverListener);
        }
    }
}
