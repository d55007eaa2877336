package com.alipay.android.phone.wallet.sharetoken.service;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the share token service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(ShareTokenService.class, ShareTokenServiceImpl.class);
    }
}
