package com.alipay.mobile.base.config;

import com.alipay.mobile.base.config.logging.LoggingConfigSyncCallback;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

public class ConfigBizValve implements Runnable {

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().debug("ConfigService", "load config on startup");
        // 获取ConfigService
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        // 获取改变的配置 
        if (configService != null && !ActivityHelper.isBackgroundRunning()) {
            // 拉去
            configService.loadConfig();
        }

        // 注册sync得回调
        LoggerFactory.getTraceLogger().debug("ConfigService", "register sync callbak");
        LongLinkSyncService syncService = (LongLinkSyncService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(LongLinkSyncService.class.getName());
        // If the sync service is absent, no biz ids are registered and no pushes reach any of
        // these callbacks.
        if (syncService != null) {
            // 注册业务标识
            syncService.registerBiz("CONFIGSDK-NOTIFY");
            syncService.registerBiz("CONFIGSDK-USER");
            // 绑定业务标识和回调
            ConfigServiceSyncCallback configsyncCallback = new ConfigServiceSyncCallback();
            syncService.registerBizCallback("CONFIGSDK-NOTIFY",
                configsyncCallback);
            syncService.registerBizCallback("CONFIGSDK-USER",
                configsyncCallback);

            // 注册业务标识
            syncService.registerBiz("CONFIGLMAC-NOTIFY");
            syncService.registerBiz("CONFIGLMAC-USER");
            // 绑定业务标识和回调
            ConfigServiceLmacSyncCallback configServiceLmacSyncCallback = new ConfigServiceLmacSyncCallback();
            syncService.registerBizCallback("CONFIGLMAC-NOTIFY",
                configServiceLmacSyncCallback);
            syncService.registerBizCallback("CONFIGLMAC-USER",
                configServiceLmacSyncCallback);

            // 注册logging biz
            syncService.registerBiz("G-LSWITCH");
            syncService.registerBiz("S-LSWITCH");
            // 绑定业务标识和回调      
            LoggingConfigSyncCallback loggingSyncCallback = new LoggingConfigSyncCallback();
            syncService.registerBizCallback("G-LSWITCH",
                loggingSyncCallback);
            syncService.registerBizCallback("S-LSWITCH", loggingSyncCallback);
            
            // The CMD biz strings use the constants that CmdConfigSyncCallback checks before
            // calling handleSyncMsg. Changing either side alone would leave commands unhandled.
            syncService.registerBiz(CmdConfigSyncCallback.CMDSDK_NOTIFY);
            syncService.registerBiz(CmdConfigSyncCallback.CMDSDK_USER);
            // 绑定业务标识和回调      
            CmdConfigSyncCallback cmdConfigSyncCallback = new CmdConfigSyncCallback();
            syncService.registerBizCallback(CmdConfigSyncCallback.CMDSDK_NOTIFY,
                    cmdConfigSyncCallback);
            syncService.registerBizCallback(CmdConfigSyncCallback.CMDSDK_USER, cmdConfigSyncCallback);
        }
    }
}
