package com.alipay.mobile.h5container.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.nebula.process.H5EventHandler;

/**
 * The service that carries H5 events between processes; found through the micro application
 * context by this class's name.
 */
public abstract class H5EventHandlerService extends ExternalService implements H5EventHandler {
}
