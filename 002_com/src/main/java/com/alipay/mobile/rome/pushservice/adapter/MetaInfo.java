package com.alipay.mobile.rome.pushservice.adapter;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.rome.pushservice.PushSettingService;
import com.alipay.mobile.rome.pushservice.adapter.msg.PushRunnableFrameworkEvent;

/**
 * Declares the push switch service by its interface's name, and runs the push start (the switch,
 * the push service's binding, the device ids handed to the push SDK) once the framework is inited,
 * this framework's client-started event. The bundle config names this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(PushSettingService.class, PushSettingServiceImpl.class);
        addValve("com.alipay.mobile.framework.INITED", new PushRunnableFrameworkEvent(), "PushRunnableFrameworkEvent");
    }
}
