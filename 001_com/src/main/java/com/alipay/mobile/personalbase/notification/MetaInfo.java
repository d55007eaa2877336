package com.alipay.mobile.personalbase.notification;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;

/**
 * Declares this package's DataSetNotificationService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(DataSetNotificationService.class, DataSetNotificationServiceImpl.class);
    }
}
