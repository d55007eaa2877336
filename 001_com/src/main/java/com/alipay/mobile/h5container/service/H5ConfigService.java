package com.alipay.mobile.h5container.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.nebula.providermanager.H5ProviderConfig;

import java.util.Map;

/**
 * The H5 config service, found by its interface name: it hands the business plugins to the
 * container and tells the providers it offers, by provider name.
 */
public abstract class H5ConfigService extends ExternalService {

    public abstract Map<String, H5ProviderConfig> getProviderInfoMap();
}
