package com.alipay.android.resourcemanager;

import com.alipay.android.resourcemanager.api.ResourcePreDownloadService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's ResourcePreDownloadService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(ResourcePreDownloadService.class, ResourcePreDownloadServiceImpl.class);
    }
}
