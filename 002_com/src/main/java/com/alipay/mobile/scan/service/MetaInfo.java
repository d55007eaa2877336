package com.alipay.mobile.scan.service;

import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.android.phone.scancode.export.ScanOuterNotice;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.android.phone.scancode.sdk.ScanSdkExportService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's LowBlockingConfigService, ScanSdkExportService, ScanService and ScanOuterNotice
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(LowBlockingConfigService.class, LowBlockingConfigServiceImpl.class);
        addLazyService(ScanSdkExportService.class, ScanSdkExportServiceImpl.class);
        addLazyService(ScanService.class, ScanServiceImpl.class);
        addLazyService(ScanOuterNotice.class, ScanOuterNoticeImpl.class);
    }
}
