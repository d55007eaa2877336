package com.alipay.mobile.framework.service.common.share;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's CommonShareService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(CommonShareService.class.getSimpleName());
        description.setClassName(CommonShareServiceImpl.class.getName());
        description.setInterfaceClass(CommonShareService.class.getName()).setLazy(true);
        addService(description);
    }
}
