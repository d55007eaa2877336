package com.alipay.android.phone.messageboxstatic.biz.overdue;

import com.alipay.android.phone.messageboxstatic.api.OverdueService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's OverdueService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(OverdueService.class.getSimpleName());
        description.setClassName(OverdueServiceImpl.class.getName());
        description.setInterfaceClass(OverdueService.class.getName()).setLazy(true);
        addService(description);
    }
}
