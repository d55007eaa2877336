/*
 * Looks up the advertisement service from the micro application context on first use and keeps it
 * in a static field for later calls.
 */
package com.alipay.android.render.engine.helper;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 获取广告服务的辅助类
 *
 */

public class AdvertServiceHelper {
    private static AdvertisementService  advertisementService;

    public static AdvertisementService getAdvertisementService(){

        // A null lookup result is not remembered, so the lookup repeats on the next call.
        if (advertisementService == null) {
            advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(AdvertisementService.class.getName());
        }
        return advertisementService;
    }
}
