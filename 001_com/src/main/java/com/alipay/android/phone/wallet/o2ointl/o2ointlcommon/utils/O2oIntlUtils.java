package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils;

import android.os.Bundle;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

/**
 * Helpers of the overseas o2o pages.
 */
public class O2oIntlUtils {

    /**
     * http(s) links open in the H5 container on the top running app; every other url (schemes,
     * null) goes through AlipayUtils.executeUrl.
     */
    public static void executeUrl(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            Bundle params = new Bundle();
            params.putString("url", url);
            H5Bundle bundle = new H5Bundle();
            bundle.setParams(params);
            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            H5Service h5Service = (H5Service) context.getExtServiceByInterface(H5Service.class.getName());
            h5Service.startPage(context.findTopRunningApp(), bundle);
        } else {
            AlipayUtils.executeUrl(url);
        }
    }
}
