package com.alipay.mobile.nebula.schemeIntercept;

import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Holds the competitive list config ("h5_competitiveList") that the scheme interceptor reads on
 * every scheme: read once from the config provider, then kept current by its change notice.
 */
public class H5SchemeInterceptUtil {
    private static final String COMPETITIVE_LIST = "h5_competitiveList";
    private static ConfigWarp competitiveListWarp;

    /**
     * The current text of a config key.
     */
    public static class ConfigWarp implements H5ConfigProvider.OnConfigChangeListener {
        public String value;

        public void onChange(String value) {
            this.value = value;
        }
    }

    public static synchronized ConfigWarp getCompetitiveListWarp() {
        if (competitiveListWarp == null) {
            ConfigWarp warp = new ConfigWarp();
            H5ConfigProvider provider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
            if (provider == null) {
                return warp;
            }
            warp.value = provider.getConfigWithNotifyChange(COMPETITIVE_LIST, warp);
            competitiveListWarp = warp;
        }
        return competitiveListWarp;
    }
}
