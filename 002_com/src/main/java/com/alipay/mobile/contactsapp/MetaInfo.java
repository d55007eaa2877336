package com.alipay.mobile.contactsapp;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the contacts app under 20000186 and 20000290 (recommend list), and the signature app
 * under 20000817. The bundle config must name this package for the framework to register them.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(ContactsApp.class, "20000186");
        addApplication(ContactsApp.class, "20000290");
        addApplication(ContactsSignatureApp.class, "20000817");
    }
}
