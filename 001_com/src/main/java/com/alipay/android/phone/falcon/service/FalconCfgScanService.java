/*
 * Abstract external service with one string lookup by key and a map of configuration details.
 */
package com.alipay.android.phone.falcon.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

public abstract class FalconCfgScanService extends ExternalService {
    public abstract String getValueFromKey(String key);

    public abstract Map<String, String> getConfigDetail();
}
