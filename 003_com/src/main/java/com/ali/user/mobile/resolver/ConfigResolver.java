/*
 * Resolves configuration values by key through one process-wide IConfigResolver kept in a static
 * field. Until a custom resolver is installed with setConfigResolver, getConfigResolver lazily
 * builds a default that asks the framework's ConfigService for each key. getConfig is the shortcut
 * callers use.
 */
package com.ali.user.mobile.resolver;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 配置信息获取接口
 * @ClassName: ConfigResolver
 * @PackageName: com.ali.user.mobile.resolver
 */
public class ConfigResolver {
    private static IConfigResolver configResolver;

    public static IConfigResolver getConfigResolver() {
        if (configResolver == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a default resolver.
            synchronized (IConfigResolver.class){
                if (configResolver == null) {
                    configResolver = new IConfigResolver() {
                        @Override
                        public final String getConfig(String key) {
                            // The service is looked up on every call rather than cached, and an
                            // absent service gives an empty string instead of null.
                            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance()
                                    .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
                            if (configService == null) {
                                return "";
                            }
                            return configService.getConfig(key);
                        }
                    };
                }
            }
        }
        return configResolver;
    }

    /**
     * 提供开发者自需要设置的配置文件获取方式
     * @param configResolver
     */
    public static void setConfigResolver(IConfigResolver configResolver) {
        ConfigResolver.configResolver = configResolver;
    }

    public static String getConfig(String key) {
        if (ConfigResolver.getConfigResolver() == null) {
            return "";
        }
        return ConfigResolver.getConfigResolver().getConfig(key);
    }
}
