package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
 * 版本号插件
 */

public class H5AppInfoPlugin extends H5SimplePlugin {

    private String GET_APP_INFO = "getAppInfo";

    public static App getInternalApp(String appId) {
        AppManageService appManageService = (AppManageService) NebulaBiz.findServiceByInterface(AppManageService.class.getName());
        if (appManageService == null) {
            return null;
        }
        return appManageService.getAppById(appId);
    }

    public static String getVersion(String appId, App app) {
        H5AppProvider provider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
        if (provider != null && provider.isNebulaApp(appId)) {
            String version = provider.getVersion(appId);
            if (!TextUtils.isEmpty(version) && !version.contains("*")) {
                return version;
            }
        }
        return app.getVersion();
    }


    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        JSONObject param = event.getParam();
        if (TextUtils.equals(action, GET_APP_INFO)) {
            String appId = H5Utils.getString(param, "appId");
            String stageCode = H5Utils.getString(param, "stageCode");
            if (!TextUtils.isEmpty(appId)) {
                H5Utils.getExecutor("URGENT").execute(new AppInfoTask(this, appId, bridgeContext, stageCode));
            } else {
                bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            }
            return true;
        }
        return false;
    }


    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(GET_APP_INFO);
    }

}
