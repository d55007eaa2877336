package com.alipay.android.phone.secauthenticator.kcart;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's KcartService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(KcartService.class, KcartServiceImpl.class);
    }
}
