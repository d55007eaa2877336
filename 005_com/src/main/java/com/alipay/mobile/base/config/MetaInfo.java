package com.alipay.mobile.base.config;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

/**
 * Declares the config load valve and the config and command sync callbacks, run once the framework
 * is inited. The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addValve("com.alipay.mobile.framework.INITED", new ConfigBizValve(), "ConfigBizValve");
        // Each callback takes the global and the user biz that it checks.
        addValve("com.alipay.mobile.framework.INITED", new Runnable() {
                    @Override
                    public void run() {
                        LongLinkSyncService syncService = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                                .findServiceByInterface(LongLinkSyncService.class.getName());
                        if (syncService != null) {
                            ConfigServiceSyncCallback configCallback = new ConfigServiceSyncCallback();
                            register(syncService, ConfigServiceSyncCallback.CONFIG_GLOBAL, configCallback);
                            register(syncService, ConfigServiceSyncCallback.CONFIGSDK_USER, configCallback);
                            ConfigServiceLmacSyncCallback lmacCallback = new ConfigServiceLmacSyncCallback();
                            register(syncService, ConfigServiceLmacSyncCallback.CONFIG_GLOBAL, lmacCallback);
                            register(syncService, ConfigServiceLmacSyncCallback.CONFIGSDK_USER, lmacCallback);
                            CmdConfigSyncCallback cmdCallback = new CmdConfigSyncCallback();
                            register(syncService, CmdConfigSyncCallback.CMDSDK_NOTIFY, cmdCallback);
                            register(syncService, CmdConfigSyncCallback.CMDSDK_USER, cmdCallback);
                        }
                    }

                    private void register(LongLinkSyncService syncService, String biz, ISyncCallback callback) {
                        syncService.registerBiz(biz);
                        syncService.registerBizCallback(biz, callback);
                    }
                }, "ConfigSyncCallbacks");
    }
}
