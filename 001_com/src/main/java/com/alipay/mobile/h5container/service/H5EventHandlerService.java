package com.alipay.mobile.h5container.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.nebula.process.H5EventHandler;

/**
 * The service that carries H5 events between processes; found through the micro application
 * context by this class's name.
 */
public abstract class H5EventHandlerService extends ExternalService implements H5EventHandler {

    /** In a lite process, the start params of the app it runs. */
    public abstract Bundle getStartParams();
}
