/*
 * Forwards tiny-app debug-mode calls to the framework AppManageService, which is looked up on each
 * call. When the service is missing, addRecentAppForDebugMode does nothing and
 * getAppDebugModeAndVersion returns null.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nebula.provider.H5TinyDebugModeProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Map;

public class H5TinyDebugModeProviderImpl implements H5TinyDebugModeProvider{
    private static final String TAG = "H5TinyDebugModeProviderImpl";
    @Override
    public void addRecentAppForDebugMode(String appId, String nbsn,
            String nbsv, String name, String icon, String slogan, String extra) {
        AppManageService service = (AppManageService)NebulaBiz.findServiceByInterface(AppManageService.class.getName());
        if (service != null){
            // Logs every argument before delegating them unchanged in the same order.
            H5Log.d(TAG, "addRecentAppForDebugMode appId : " + appId + " nbsn : " + nbsn + " nbsv : " + nbsv
                       + " name : " + name+" iconUrl : " + icon + " slogan : " + slogan + " extra : " + extra);
            service.addRecentAppForDebugMode(appId, nbsn, nbsv, name, icon, slogan, extra);
        }
    }

    /**
     * The map's contents come from AppManageService as is. The result is null when the service is
     * absent or itself returns null, so callers must handle null.
     */
    @Override
    public Map getAppDebugModeAndVersion(String appId) {
    	AppManageService appManageService = (AppManageService) NebulaBiz
				.findServiceByInterface(AppManageService.class.getName());
        Map debugMode = null;
        if (appManageService != null){
        	debugMode = appManageService.getAppDebugModeAndVersion(appId);
        }
        return debugMode;
    }
}
