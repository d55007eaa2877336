package com.alipay.mobile.security.authcenter.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ext.security.DexInfoService;
import com.alipay.mobile.framework.service.ext.security.TaobaoBlackboxService;

/**
 * Declares this package's DexInfoService and TaobaoBlackboxService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(DexInfoService.class, DexInfoServiceImpl.class);
        addLazyService(TaobaoBlackboxService.class, TaobaoBlackboxServiceImpl.class);
    }
}
