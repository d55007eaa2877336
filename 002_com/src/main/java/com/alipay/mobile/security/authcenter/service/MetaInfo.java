package com.alipay.mobile.security.authcenter.service;

import com.ali.user.mobile.AppId;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ext.security.DexInfoService;
import com.alipay.mobile.framework.service.ext.security.TaobaoBlackboxService;
import com.alipay.mobile.security.authcenter.app.RegisterApp;

/**
 * Declares this package's DexInfoService and TaobaoBlackboxService
 * to the framework: each found by its interface's class name and created on its first lookup.
 * Registers the register app under the id the account code gives it (AppId.APP_REGISTER).
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(DexInfoService.class, DexInfoServiceImpl.class);
        addLazyService(TaobaoBlackboxService.class, TaobaoBlackboxServiceImpl.class);
        addApplication(RegisterApp.class, AppId.APP_REGISTER);
    }
}
