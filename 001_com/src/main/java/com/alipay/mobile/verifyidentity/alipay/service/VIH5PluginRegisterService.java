package com.alipay.mobile.verifyidentity.alipay.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Service that adds the identity-verification plugins to the H5 container when it is created.
 */
public abstract class VIH5PluginRegisterService extends ExternalService {
}
