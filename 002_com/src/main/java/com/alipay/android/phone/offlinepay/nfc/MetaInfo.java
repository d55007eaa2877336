package com.alipay.android.phone.offlinepay.nfc;

import com.alipay.android.phone.offlinepay.NfcService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's NfcService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(NfcService.class.getSimpleName());
        description.setClassName(NfcServiceImpl.class.getName());
        description.setInterfaceClass(NfcService.class.getName()).setLazy(true);
        addService(description);
    }
}
