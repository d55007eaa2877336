package com.alipay.mobile.payee.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the payee app to the framework under app id 20000123, the id that LauncherQrCodeItem starts.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription payeeApp = new ApplicationDescription();
        payeeApp.setName("PayeeApp");
        payeeApp.setClassName(PayeeApp.class.getName());
        payeeApp.setAppId("20000123");
        addApplication(payeeApp);
    }
}
