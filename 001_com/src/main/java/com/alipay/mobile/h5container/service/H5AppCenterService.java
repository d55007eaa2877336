package com.alipay.mobile.h5container.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.nebula.appcenter.H5AppDBService;
import com.alipay.mobile.nebula.appcenter.H5BaseApp;
import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.callback.H5AppInstallProcess;

import java.io.InputStream;
import java.util.Map;

/**
 * The H5 app center service, found by its interface name: it loads the preset app list, hands
 * out the app database service and the H5 app, and updates the apps.
 */
public abstract class H5AppCenterService extends ExternalService {

    public abstract H5AppDBService getAppDBService();

    public abstract void loadPresetAppList(InputStream inputStream);

    public abstract H5BaseApp getH5App();

    /**
     * Updates the apps the param names; the result goes to its callback.
     */
    public abstract void updateApp(H5UpdateAppParam param);

    /**
     * Updates the apps of appMap (id to version; null for all it manages); the process hears each
     * step and the end.
     */
    public abstract void startUpdateApp(Map<String, String> appMap, H5AppInstallProcess process);
}
