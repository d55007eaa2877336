package com.alipay.android.phone.cashierh5container.service;

import com.alipay.android.cashierh5container.api.service.CashierH5Service;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's CashierH5Service
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(CashierH5Service.class, CashierH5ServiceImpl.class);
    }
}
