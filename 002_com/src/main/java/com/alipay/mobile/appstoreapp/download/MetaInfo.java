package com.alipay.mobile.appstoreapp.download;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;

/**
 * Declares this package's ExternalDownloadManager
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(ExternalDownloadManager.class, ExternalDownloadManagerImpl.class);
    }
}
