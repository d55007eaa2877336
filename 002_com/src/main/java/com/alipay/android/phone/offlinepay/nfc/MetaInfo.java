package com.alipay.android.phone.offlinepay.nfc;

import com.alipay.android.phone.offlinepay.NfcService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's NfcService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(NfcService.class, NfcServiceImpl.class);
    }
}
