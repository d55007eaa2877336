package com.alipay.mobile.security.authcenter.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.ext.security.DexInfoService;
import com.alipay.mobile.framework.service.ext.security.TaobaoBlackboxService;

/**
 * Declares this package's DexInfoService and TaobaoBlackboxService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription dexInfoService = new ServiceDescription();
        dexInfoService.setName(DexInfoService.class.getSimpleName());
        dexInfoService.setClassName(DexInfoServiceImpl.class.getName());
        dexInfoService.setInterfaceClass(DexInfoService.class.getName()).setLazy(true);
        addService(dexInfoService);

        ServiceDescription taobaoBlackboxService = new ServiceDescription();
        taobaoBlackboxService.setName(TaobaoBlackboxService.class.getSimpleName());
        taobaoBlackboxService.setClassName(TaobaoBlackboxServiceImpl.class.getName());
        taobaoBlackboxService.setInterfaceClass(TaobaoBlackboxService.class.getName()).setLazy(true);
        addService(taobaoBlackboxService);
    }
}
