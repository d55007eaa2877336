package com.alipay.mobile.h5container.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.nebula.appcenter.H5AppDBService;

import java.io.InputStream;

/**
 * The H5 app center service, found by its interface name: it loads the preset app list and hands
 * out the app database service.
 */
public abstract class H5AppCenterService extends ExternalService {

    public abstract H5AppDBService getAppDBService();

    public abstract void loadPresetAppList(InputStream inputStream);
}
