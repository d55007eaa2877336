/*
 * Returns the server time from the framework TimeService, looked up on each call, or 0 when that
 * service cannot be found.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.nebula.provider.H5TimeService;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5TimeServiceImpl implements H5TimeService {

    @Override
    public long getServerTime() {
        TimeService timeService = (TimeService) H5Utils.findServiceByInterface(TimeService.class.getName());
        return timeService != null ? timeService.getServerTime() : 0;
    }

}
