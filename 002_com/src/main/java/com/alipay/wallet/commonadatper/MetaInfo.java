package com.alipay.wallet.commonadatper;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.common.IAuthService;

/**
 * Declares this package's IAuthService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(IAuthService.class, MPaaSAuthService.class);
    }
}
