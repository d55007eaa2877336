package com.alipay.mobile.personalbase.notification;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;

/**
 * Declares this package's DataSetNotificationService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(DataSetNotificationService.class.getSimpleName());
        description.setClassName(DataSetNotificationServiceImpl.class.getName());
        description.setInterfaceClass(DataSetNotificationService.class.getName()).setLazy(true);
        addService(description);
    }
}
