/*
 * Installs logging hooks at setup time: an encryption client, a config lookup delegate and an HTTP
 * client factory. In the main or lite process, the config delegate reads values from ConfigService
 * once the framework has finished starting. In every other process it reads them from a shared
 * multi-process preferences file. An empty key, an unfinished framework, any missing framework
 * object or a null value makes it return the caller's default.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.http.BaseHttpClient;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.api.activity.LifecycleCallbackManager;
import com.alipay.mobile.tianyanadapter.logging.client.EncryptClient;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;
import com.alipay.tianyan.mobilesdk.TianyanLoggingHolder;

public class LoggingReflectedEntry {
    /**
     * Returns defaultVal when the key is absent or the preferences cannot be read.
     * MODE_MULTI_PROCESS lets values written by another process be seen.
     */
    static String readConfigFromPrefs(Context context, String key, String defaultVal) {
        String value = defaultVal;
        try {
            SharedPreferences sp = context.getSharedPreferences("Monitor_SyncConfigInterProcess", Context.MODE_MULTI_PROCESS);
            value = sp.getString(key, defaultVal);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LoggingReflectedEntry", e);
        }

        return value;

    }

    public static void onSetupLogging(final Context context) {
        LoggerFactory.getLogContext().setLogEncryptClient(new EncryptClient());
        LoggerFactory.getTraceLogger().info("LoggingReflectedEntry", "tianyanadapter: onSetupLogging, setLogEncryptClient");

        // The delegate runs on every later config lookup, not during setup. It captures the
        // context passed in here for the preferences path.
        TianyanLoggingDelegator.putConfigServiceDelegate(new TianyanLoggingDelegator.ConfigServiceDelegate() {
            @Override
            public final String getConfigValueByKey(String key, String defaultVal) {
                String value = defaultVal;
                // Main and lite processes query ConfigService directly; every other process goes
                // to readConfigFromPrefs.
                if (LoggerFactory.getProcessInfo().isMainProcess() || LoggerFactory.getProcessInfo().isLiteProcess()) {
                    if (TextUtils.isEmpty(key)) {
                        LoggerFactory.getTraceLogger().warn("LoggingReflectedEntry", "getConfigValueByKey, empty key");
                    } else if (!LifecycleCallbackManager.isFrameworkFinished) {
                        LoggerFactory.getTraceLogger().warn("LoggingReflectedEntry", "getConfigValueByKey, framework isn't ready");
                    } else {
                        LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
                        if (appAgent == null) {
                            LoggerFactory.getTraceLogger().error("LoggingReflectedEntry", "getConfigValueByKey: appAgent is null");
                        } else {
                            MicroApplicationContext microContext = appAgent.getMicroApplicationContext();
                            if (microContext == null) {
                                LoggerFactory.getTraceLogger().error("LoggingReflectedEntry", "getConfigValueByKey: microContext is null");
                            } else {
                                ConfigService configService = (ConfigService) microContext.findServiceByInterface(ConfigService.class.getName());
                                if (configService == null) {
                                    LoggerFactory.getTraceLogger().error("LoggingReflectedEntry", "getConfigValueByKey: configService is null");
                                } else {
                                    String configValue = configService.getConfig(key);
                                    // A null config value keeps defaultVal, while an empty string
                                    // is returned as it is.
                                    if (configValue != null) {
                                        value = configValue;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    value = readConfigFromPrefs(context, key, defaultVal);
                }
                return value;
            }
        });

        TianyanLoggingHolder.getInstance().setLoggingHttpClientGetter(new TianyanLoggingDelegator.LoggingHttpClientGetter() {
            @Override
            public BaseHttpClient getHttpClient() {
                // Each call builds a fresh client with the no-argument constructor. Its url and
                // context stay unset until setUrl and setContext are called.
                return new AlipayLoggingHttpClient();
            }
        });
    }
}
