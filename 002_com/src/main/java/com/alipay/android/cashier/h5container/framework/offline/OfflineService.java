/*
 * Declares the offline resource service: resource-id lookup, bridge script text, host and package
 * settings, request interception and template filling, with only the registry key implemented
 * here.
 */
package com.alipay.android.cashier.h5container.framework.offline;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.alipay.android.cashier.h5container.framework.service.IH5Service;

public abstract class OfflineService implements IH5Service {

    public abstract int getResourceId(Context context, String resName, String defType);

    public abstract String getBridgeScript();

    public abstract void setHost(String hostName);

    public abstract WebResourceResponse shouldInterceptRequest(String url, String bridgeScript);

    public abstract void setPackageName(String packageName);

    public abstract String replaceTemplates(String template);

    /**
     * H5ServiceManager stores the service under this class's name, so any subclass is fetched with
     * OfflineService.class rather than its own type.
     */
    @Override
    public Class getKeyClass() {
        return OfflineService.class;
    }

}
