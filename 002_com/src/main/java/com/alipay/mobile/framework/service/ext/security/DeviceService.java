package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.bean.DeviceInfoBean;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;

/**
 * The device's identity as the server registered it.
 */
public abstract class DeviceService extends ExternalService {
    public abstract MspDeviceInfoBean queryCertification();

    public abstract DeviceInfoBean queryDeviceInfo();
}
