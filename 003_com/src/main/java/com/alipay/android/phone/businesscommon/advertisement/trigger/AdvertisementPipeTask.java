/*
 * Wires the advertisement module into the app when run: it registers the two H5 plugins with the
 * H5 service, then hooks up the advertisement sync channels. The two parts are independent. A
 * missing H5 service skips only the plugin registration, and a package with no sync entry skips
 * only the sync setup.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alipay.android.phone.businesscommon.advertisement.sync.AdSyncCallback;
import com.alipay.android.phone.businesscommon.advertisement.sync.SyncConfig;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.Map;

public  class AdvertisementPipeTask implements Runnable {

    /**
     * A single callback object shared by all runs and all three biz types, so every sync message
     * reaches the same AdSyncCallback.
     */
    private static AdSyncCallback syncCallback = new AdSyncCallback();

    @Override
    public void run() {
        AdLogger.info("registerH5lugin start.");
        // The bridge plugin is configured with service scope and the view plugin with page scope;
        // both set lazyInit to false.
        H5PluginConfig adH5PluginConfig = new H5PluginConfig();
        adH5PluginConfig.bundleName = "android-phone-wallet-advertisement";
        adH5PluginConfig.className = "com.alipay.android.phone.businesscommon.advertisement.trigger.AdH5Plugin";
        adH5PluginConfig.scope = "service";
        adH5PluginConfig.lazyInit = false;
        // The event list is a pipe-separated string of action names.
        adH5PluginConfig.setEvents("getCdpSpaceInfo|getCdpSpaceInfos|cdpFeedback|cdpUpdateView|cdpRemoveView");

        H5PluginConfig adViewPluginConfig = new H5PluginConfig();
        adViewPluginConfig.bundleName = "android-phone-wallet-advertisement";
        adViewPluginConfig.className = "com.alipay.android.phone.businesscommon.advertisement.trigger.AdViewH5Plugin";
        adViewPluginConfig.scope = "page";
        adViewPluginConfig.lazyInit = false;
        adViewPluginConfig.setEvents("h5PageFinished|h5PageResume");
        
        H5Service h5service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        if (h5service != null) {
            h5service.addPluginConfig(adH5PluginConfig);
            h5service.addPluginConfig(adViewPluginConfig);
        }
        AdLogger.info("registerH5lugin finished, h5service==" + h5service);

        // Register the sync biz types and their callback for this app's package
        SyncConfig syncConfig = SyncConfig.getInstance();
        AdSyncCallback callback = syncCallback;
        AdLogger.debug("AdSyncServiceHelper注册回调：" + String.valueOf(syncConfig.mpaasApi));
        String packageName = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().getPackageName();
        // Sync keys are looked up by the app's package name. A package with no entry, or a missing
        // sync API, stops here after logging, and the H5 plugins stay registered.
        Map<String, String> bizMap = syncConfig.keysByApp.get(packageName);
        if(bizMap == null || syncConfig.mpaasApi == null)  {
            AdLogger.error("AdSyncServiceHelper:this packageName not register in AdSystem! " + syncConfig.getClass().getSimpleName());
            return;
        }
        // The three biz types are stored in static SyncConfig fields, replacing any earlier
        // values; a key absent from the map leaves its field null.
        SyncConfig.globalBizType = bizMap.get(SyncConfig.globalKey);
        SyncConfig.userBizType = bizMap.get(SyncConfig.userKey);
        SyncConfig.globalImmdBizType = bizMap.get(SyncConfig.globalImmdKey);
        
        // Each biz type is registered first, and then all three are given the same callback.
        syncConfig.mpaasApi.registerBiz(SyncConfig.userBizType);
        syncConfig.mpaasApi.registerBiz(SyncConfig.globalBizType);
        syncConfig.mpaasApi.registerBiz(SyncConfig.globalImmdBizType);

        syncConfig.mpaasApi.registerBizCallback(SyncConfig.userBizType, callback);
        syncConfig.mpaasApi.registerBizCallback(SyncConfig.globalBizType, callback);
        syncConfig.mpaasApi.registerBizCallback(SyncConfig.globalImmdBizType, callback);
    }
    
}
