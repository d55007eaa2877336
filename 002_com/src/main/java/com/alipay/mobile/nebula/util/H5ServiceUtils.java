package com.alipay.mobile.nebula.util;

import com.alipay.mobile.h5container.service.H5AppCenterService;
import com.alipay.mobile.h5container.service.UcService;
import com.alipay.mobile.nebula.appcenter.H5AppDBService;

/**
 * Finds the container's services in the framework context by their interface names.
 */
public class H5ServiceUtils {

    public static H5AppDBService getAppDBService() {
        H5AppCenterService h5AppCenterService = H5Utils.findServiceByInterface(H5AppCenterService.class.getName());
        if (h5AppCenterService == null) {
            return null;
        }
        return h5AppCenterService.getAppDBService();
    }

    public static UcService getUcService() {
        return H5Utils.findServiceByInterface(UcService.class.getName());
    }
}
