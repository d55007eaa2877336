/*
 * Abstract external service that returns a map of string settings for a given configuration name.
 */
package com.alipay.android.phone.falcon.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

public abstract class FalconCfgParamService extends ExternalService {
    public abstract Map<String, String> getConfigParam(String cfgName);
}
