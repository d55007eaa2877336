/*
 * Looks up the H5Service through the launcher's micro-application context during onCreate and
 * hands it the static plugin list from H5BizPluginList, logging how many milliseconds that took;
 * onDestroy only logs.
 */
package com.alipay.mobile.nebulaconfig.service;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5ConfigService;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.providermanager.H5ProviderConfig;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulaconfig.util.H5BizPluginList;

import java.util.Map;

public class H5ConfigServiceImpl extends H5ConfigService {
    protected void onCreate(Bundle bundle) {
        H5Log.d("H5ConfigServiceImpl", "onCreate");
        long start = System.currentTimeMillis();
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        H5Log.d("H5ConfigServiceImpl", "H5Biz register plugin.");
        // When no H5Service is found the list is skipped silently, and only the timing line is
        // still logged.
        if (h5Service != null) {
            H5Log.d("H5ConfigServiceImpl", "register start.");
            h5Service.addH5PluginConfigList(H5BizPluginList.bizPluginList);
        }
        // The delta covers both the service lookup and the registration, because start is taken
        // before findServiceByInterface.
        long end = System.currentTimeMillis();
        H5Log.d("H5ConfigServiceImpl", "H5Biz register delta:"+(end - start));
    }

    protected void onDestroy(Bundle bundle) {
        H5Log.d("H5ConfigServiceImpl", "onDestroy");
    }

    @Override
    public Map<String, H5ProviderConfig> getProviderInfoMap() {
        return null;
    }
}
