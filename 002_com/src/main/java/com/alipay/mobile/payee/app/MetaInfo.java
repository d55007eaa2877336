package com.alipay.mobile.payee.app;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the payee app to the framework under app id 20000123, the id that LauncherQrCodeItem starts.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(PayeeApp.class, "20000123");
    }
}
