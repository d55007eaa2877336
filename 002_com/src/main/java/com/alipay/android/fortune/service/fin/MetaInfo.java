package com.alipay.android.fortune.service.fin;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's LastFinancialService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(LastFinancialService.class.getSimpleName());
        description.setClassName(LastFinancialServiceImpl.class.getName());
        description.setInterfaceClass(LastFinancialService.class.getName()).setLazy(true);
        addService(description);
    }
}
