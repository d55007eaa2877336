package com.alipay.android.phone.cashierh5container.service;

import com.alipay.android.cashierh5container.api.service.CashierH5Service;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's CashierH5Service
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(CashierH5Service.class.getSimpleName());
        description.setClassName(CashierH5ServiceImpl.class.getName());
        description.setInterfaceClass(CashierH5Service.class.getName()).setLazy(true);
        addService(description);
    }
}
