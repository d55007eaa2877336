/*
 * Handles installApp. handleEvent only queues an InstallAppTask on the "IO" executor, and
 * installApp does the checks. installApp confirms the appId and the H5AppProvider, then branches
 * on isNebulaApp. Open-platform apps are checked through the App object. Nebula apps go through
 * the provider's install or download calls with callback objects. Failures reach the page as error
 * code 5 (no app info) or 6 (install failed), each paired with its message constant.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5AppPackagePlugin extends H5SimplePlugin {

    private static final String TAG              = "H5AppPackagePlugin";
    private static final String INSTALL_APP      = "installApp";
    private static final String NO_APP_INFO      = "应用信息不存在";
    private static final String INSTALL_FAIL     = "安装失败";
    /**
     * Codes 5 and 6 are sent with NO_APP_INFO and INSTALL_FAIL respectively, through
     * sendError(int, String).
     */
    private static final int    ERROR_CODE_NO_APP_INFO  = 5;
    private static final int    ERROR_CODE_INSTALL_FAIL = 6;

    @Override
    public void onPrepare(H5EventFilter filter){
        filter.addAction(INSTALL_APP);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        boolean result = false;
        String action = event.getAction();
        if(INSTALL_APP.equals(action)){
            // No answer is sent here; the task receives the plugin, the event and the bridge
            // context.
            H5Utils.getExecutor("IO").execute(new InstallAppTask(this, event, bridgeContext));
            result = true;
        }
        return result;
    }

    /**
     * An empty appId yields code 5 and a missing provider yields code 6, both before any app
     * lookup.
     */
    final void installApp(H5Event event, H5BridgeContext bridgeContext) {
        JSONObject param = event.getParam();
        String appId = H5Utils.getString(param, "appId");
        if (TextUtils.isEmpty(appId)) {
            H5Log.d(TAG,"invalid appId : "+appId);
            bridgeContext.sendError(ERROR_CODE_NO_APP_INFO, NO_APP_INFO);
            return ;
        }

        H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
        if(null == h5AppProvider) {
            H5Log.d(TAG,"h5AppProvider == null");
            bridgeContext.sendError(ERROR_CODE_INSTALL_FAIL, INSTALL_FAIL);
            return;
        }
        boolean isNebulaApp = h5AppProvider.isNebulaApp(appId);
        if (!isNebulaApp) {
            installAppCenterApp(bridgeContext, appId);
        } else {
            installNebulaApp(bridgeContext, appId, h5AppProvider);
        }
    }

    /**
     * Success is sent only for an app that is already installed. An app that is found but not
     * installed starts downloadApp and still reports code 6 to the page at once.
     */
    private void installAppCenterApp(H5BridgeContext bridgeContext, String appId) {
        App openTinyApp = NebulaBiz.getOpenPlatApp(appId);
        if (null == openTinyApp) {
            bridgeContext.sendError(ERROR_CODE_NO_APP_INFO, NO_APP_INFO);
            return;
        }

        boolean isAppInstalled = openTinyApp.isInstalled();
        if (!isAppInstalled) {
            openTinyApp.downloadApp();
            bridgeContext.sendError(ERROR_CODE_INSTALL_FAIL, INSTALL_FAIL);
            return;
        }
        bridgeContext.sendSuccess();
    }

    /**
     * All checks use appInfo.version. An installed version answers success at once; an available
     * one is installed through InstallCallback; otherwise it is downloaded through
     * DownloadCallback2. Both callbacks carry the bridge context, so the reply for those two paths
     * is left to them.
     */
    private void installNebulaApp(H5BridgeContext bridgeContext, String appId, H5AppProvider h5AppProvider) {
        AppInfo appInfo = h5AppProvider.getAppInfo(appId);
        if(null == appInfo){
            bridgeContext.sendError(ERROR_CODE_NO_APP_INFO, NO_APP_INFO);
            return;
        }
        String version = appInfo.version;
        if (h5AppProvider.isInstalled(appId, version)) {
            bridgeContext.sendSuccess();
            return;
        }
        if (h5AppProvider.isAvailable(appId, version)) {
            h5AppProvider.installApp(appId, version, new InstallCallback(this, bridgeContext));
        } else {
            h5AppProvider.downloadApp(appId, appInfo.version, new DownloadCallback2(this, h5AppProvider, appId, appInfo, bridgeContext));
        }
    }
}
