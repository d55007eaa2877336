package com.alipay.mobile.chatsdk.apiimpl;

import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the chat SDK service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config names this package, so the framework registers it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("ChatSdkService");
        description.setClassName(ChatSdkServiceImpl.class.getName());
        description.setInterfaceClass(ChatSdkService.class.getName()).setLazy(true);
        addService(description);
    }
}
