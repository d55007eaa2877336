/*
 * Wraps the framework ConfigService for the kcart bundle: it looks the service up once when the
 * class loads and reads single values on demand. After registerConfigService is called, it
 * forwards pushed updates for three keys to Constants or VTMConfig. If the lookup finds no
 * service, reads return null and registration does nothing.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.List;

public class KcartConfigService {
    private static final String TAG = "KcartConfigService";

    private static ConfigService configService;
    static {
        configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    }

    private static ConfigService.SyncReceiverListener syncReceiverListener = new ConfigService.SyncReceiverListener() {
        @Override
        public final List<String> getKeys() {
            // Each key listed here needs a matching branch in onSyncReceiver, where keys are
            // compared ignoring case.
            List<String> keys = new ArrayList<String>();
            keys.add("decay_android");
            keys.add("CERT_CFG");
            keys.add("kcart_edge_cfg");

            return keys;
        }

        @Override
        public final void onSyncReceiver(String key, String value) {
            // The key and full value are written to the trace log before dispatch; keys matching
            // no branch are only logged.
            LoggerFactory.getTraceLogger().debug(TAG, "key: " + key + ", value: " + value);
            if ("decay_android".equalsIgnoreCase(key)) {
                Constants.init(value);
            } else if ("CERT_CFG".equalsIgnoreCase(key)) {
                VTMConfig.getInstance().init(value);
            } else if ("kcart_edge_cfg".equalsIgnoreCase(key)) {
                Constants.updateEdgeConfig(value);
            }
        }
    };
    public static String getOnlineConfig(String key) {
        if (configService != null) {
            return configService.getConfig(key);
        }
        return null;
    }

    /**
     * 注册配置同步监听
     */
    public static void registerConfigService() {
        if (configService != null) {
            configService.registerSyncReceiverListener(syncReceiverListener);
        }
    }

}
