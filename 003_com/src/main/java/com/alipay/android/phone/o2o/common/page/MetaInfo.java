package com.alipay.android.phone.o2o.common.page;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the mist page app under its APP_ID, 20001105. The bundle config must name this package
 * for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription mistApp = new ApplicationDescription();
        mistApp.setName("MistApp");
        mistApp.setClassName(MistApp.class.getName());
        mistApp.setAppId(MistApp.APP_ID);
        addApplication(mistApp);
    }
}
