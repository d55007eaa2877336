package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ext.contact.ContactsService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

/**
 * Declares this package's ContactsService and SocialSdkContactService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(ContactsService.class, OldContactsServiceImpl.class);
        addLazyService(SocialSdkContactService.class, SocialSdkContactServiceImpl.class);
    }
}
