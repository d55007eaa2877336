package com.alipay.mobile.contactsapp;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the contacts app under 20000186 and 20000290 (recommend list), and the signature app
 * under 20000817. The bundle config must name this package for the framework to register them.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription contactsApp = new ApplicationDescription();
        contactsApp.setName("ContactsApp");
        contactsApp.setClassName(ContactsApp.class.getName());
        contactsApp.setAppId("20000186");
        addApplication(contactsApp);

        ApplicationDescription recommendListApp = new ApplicationDescription();
        recommendListApp.setName("ContactsApp");
        recommendListApp.setClassName(ContactsApp.class.getName());
        recommendListApp.setAppId("20000290");
        addApplication(recommendListApp);

        ApplicationDescription signatureApp = new ApplicationDescription();
        signatureApp.setName("ContactsSignatureApp");
        signatureApp.setClassName(ContactsSignatureApp.class.getName());
        signatureApp.setAppId("20000817");
        addApplication(signatureApp);
    }
}
