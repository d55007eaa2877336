package com.alipay.android.phone.wallet.buscode;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the bus code app under app id 200011235, the id that BusCodeH5Advice redirects to and
 * the bus code shortcut starts. The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(BusCodeApp.class, "200011235");
        // Once the framework is inited, BusCodeH5Advice goes on startApp, for the apps started after it.
        addValve("com.alipay.mobile.framework.INITED", new BusCodeValve(), "BusCodeValve");
    }
}
