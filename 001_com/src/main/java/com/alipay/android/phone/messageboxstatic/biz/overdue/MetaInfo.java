package com.alipay.android.phone.messageboxstatic.biz.overdue;

import com.alipay.android.phone.messageboxstatic.api.OverdueService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's OverdueService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(OverdueService.class, OverdueServiceImpl.class);
    }
}
