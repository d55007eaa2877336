/*
 * Abstract external service for configuration data: a resource query, two string lookups by key,
 * and registration of a DownloadStatusListener for a type.
 */
package com.alipay.android.phone.falcon.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class FalconCfgDataService extends ExternalService {
    public abstract boolean query(String type, String analyzekey);

    public abstract String getCfgDatafrom(String key);

    public abstract String getValueFromKey(String key);

    public abstract void setOnDownloadStatusChange(String type, DownloadStatusListener listener);

}
