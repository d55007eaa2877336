package com.alipay.mobile.framework.service.ext;

import com.alipay.mobile.framework.service.MicroService;

/**
 * A service that bundles offer to each other; found through getExtServiceByInterface.
 */
public abstract class ExternalService extends MicroService {
}
