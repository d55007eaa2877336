/*
 * Reads string config values by key through a replaceable static IConfigResolver. Unless one is
 * set through setConfigResolver, the first lookup builds a default resolver that asks the
 * framework ConfigService on every call.
 */
package com.ali.user.mobile.resolver;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ConfigResolver {
    /**
     * Shared by all callers; null until it is set or first requested.
     */
    private static IConfigResolver configResolver = null;

    public static String getConfig(String keyName){
        String value = "";
        if(getConfigResolver() != null){
            value = getConfigResolver().getConfig(keyName);
        }
        return value;
    }

    /**
     * Builds the default lazily and checks again inside the lock on the IConfigResolver class, so
     * a thread that waited there keeps the resolver another thread made first.
     */
    public static IConfigResolver getConfigResolver(){
        if(configResolver == null){
            synchronized(IConfigResolver.class) {
                if (configResolver == null) {
                    configResolver = new IConfigResolver() {
                        public final String getConfig(final String paramString) {
                            ConfigService localConfigService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
                            if (localConfigService == null) {
                                return "";
                            }
                            return localConfigService.getConfig(paramString);
                        }
                    };
                }
            }
        }
        return configResolver;
    }

    public static void setConfigResolver(IConfigResolver configResolver) {
        ConfigResolver.configResolver = configResolver;
    }
}
