package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.ext.contact.ContactsService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

/**
 * Declares this package's ContactsService and SocialSdkContactService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription contactsService = new ServiceDescription();
        contactsService.setName(ContactsService.class.getSimpleName());
        contactsService.setClassName(OldContactsServiceImpl.class.getName());
        contactsService.setInterfaceClass(ContactsService.class.getName()).setLazy(true);
        addService(contactsService);

        ServiceDescription socialSdkContactService = new ServiceDescription();
        socialSdkContactService.setName(SocialSdkContactService.class.getSimpleName());
        socialSdkContactService.setClassName(SocialSdkContactServiceImpl.class.getName());
        socialSdkContactService.setInterfaceClass(SocialSdkContactService.class.getName()).setLazy(true);
        addService(socialSdkContactService);
    }
}
