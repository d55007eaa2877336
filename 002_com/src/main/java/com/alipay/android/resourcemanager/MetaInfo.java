package com.alipay.android.resourcemanager;

import com.alipay.android.resourcemanager.api.ResourcePreDownloadService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's ResourcePreDownloadService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(ResourcePreDownloadService.class.getSimpleName());
        description.setClassName(ResourcePreDownloadServiceImpl.class.getName());
        description.setInterfaceClass(ResourcePreDownloadService.class.getName()).setLazy(true);
        addService(description);
    }
}
