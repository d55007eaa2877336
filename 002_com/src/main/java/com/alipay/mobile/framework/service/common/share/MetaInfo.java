package com.alipay.mobile.framework.service.common.share;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's CommonShareService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(CommonShareService.class, CommonShareServiceImpl.class);
    }
}
