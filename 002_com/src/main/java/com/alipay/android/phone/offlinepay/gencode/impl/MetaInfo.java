package com.alipay.android.phone.offlinepay.gencode.impl;

import com.alipay.android.phone.offlinepay.OfflinepayGencodeService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's OfflinepayGencodeService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(OfflinepayGencodeService.class, OfflinepayGencodeServiceImpl.class);
    }
}
