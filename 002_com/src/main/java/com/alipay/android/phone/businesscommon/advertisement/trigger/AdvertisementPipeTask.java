/*
 * Performs setup: it registers the two H5 plugins with the H5 service, then hooks the sync
 * callback onto this app's three sync business keys, and finally asks the DB cache to check space
 * data. AdH5Plugin is registered at service scope and AdViewH5Plugin at page scope, neither lazily
 * initialised. Registration is skipped when H5Service is absent, and the sync step is skipped when
 * the package has no CdpConfig entry or no sync API. checkSpaceData runs in every case.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.sync.AdSyncCallbackImpl;
import com.alipay.android.phone.businesscommon.advertisement.sync.CdpConfig;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.Map;

public class AdvertisementPipeTask implements Runnable {

    /**
     * Because this field is static, every run of any instance registers the same callback object
     * under all three keys.
     */
    private static AdSyncCallbackImpl syncCallback = new AdSyncCallbackImpl();

    public AdvertisementPipeTask() {
    }

    @Override
    public void run() {

        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "android-phone-wallet-advertisement";
        config.className = "com.alipay.android.phone.businesscommon.advertisement.trigger.AdH5Plugin";
        config.scope = "service";
        config.lazyInit = false;
        // Events are given as one pipe-separated string of action names.
        config.setEvents("getCdpSpaceInfo|getCdpSpaceInfos|cdpFeedback|cdpUpdateView|cdpRemoveView");

        H5PluginConfig configWebview = new H5PluginConfig();
        configWebview.bundleName = "android-phone-wallet-advertisement";
        configWebview.className = "com.alipay.android.phone.businesscommon.advertisement.trigger.AdViewH5Plugin";
        configWebview.scope = "page";
        configWebview.lazyInit = false;
        configWebview.setEvents("h5PageFinished|h5PageResume");

        H5Service h5Service = ((H5Service) (LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName())));
        if (h5Service != null) {
            h5Service.addPluginConfig(config);
            h5Service.addPluginConfig(configWebview);
        }
        AdLog.logDebug("registerH5lugin finished" + h5Service);

        /**同步服务登记**/
        CdpConfig helper = CdpConfig.getInstance();
        AdSyncCallbackImpl callback = syncCallback;
        String packageName = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .getApplicationContext().getPackageName();
        // The per-app config is found by the host application's package name; its values under
        // GLOBAL_KEY, USER_KEY and GLOBAL_IMMD_KEY become the static current keys.
        Map bizConfig = (Map) helper.appCdpValues.get(packageName);
        if (bizConfig != null && helper.syncApi != null) {
            // The static keys are set first because the register calls below read them back from
            // CdpConfig; all three businesses are registered before any callback is attached.
            CdpConfig.currentGlobalKey = (String) bizConfig.get(CdpConfig.GLOBAL_KEY);
            CdpConfig.currentUserKey = (String) bizConfig.get(CdpConfig.USER_KEY);
            CdpConfig.currentGlobalImmdKey = (String) bizConfig.get(CdpConfig.GLOBAL_IMMD_KEY);
            helper.syncApi.registerBiz(CdpConfig.currentUserKey);
            helper.syncApi.registerBiz(CdpConfig.currentGlobalKey);
            helper.syncApi.registerBiz(CdpConfig.currentGlobalImmdKey);
            helper.syncApi.registerBizCallback(CdpConfig.currentUserKey, callback);
            helper.syncApi.registerBizCallback(CdpConfig.currentGlobalKey, callback);
            helper.syncApi.registerBizCallback(CdpConfig.currentGlobalImmdKey, callback);
        } else {
            AdLog.logWarn("AdSyncServiceHelper:this packageName not register in AdSystem! "
                + helper.getClass().getSimpleName());
        }
        AdDBCacheSingleton.getInstance().checkSpaceData();

    }

}
