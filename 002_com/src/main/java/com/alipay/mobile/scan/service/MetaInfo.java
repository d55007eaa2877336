package com.alipay.mobile.scan.service;

import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.android.phone.scancode.sdk.ScanSdkExportService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's LowBlockingConfigService and ScanSdkExportService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription lowBlockingConfigService = new ServiceDescription();
        lowBlockingConfigService.setName(LowBlockingConfigService.class.getSimpleName());
        lowBlockingConfigService.setClassName(LowBlockingConfigServiceImpl.class.getName());
        lowBlockingConfigService.setInterfaceClass(LowBlockingConfigService.class.getName()).setLazy(true);
        addService(lowBlockingConfigService);

        ServiceDescription scanSdkExportService = new ServiceDescription();
        scanSdkExportService.setName(ScanSdkExportService.class.getSimpleName());
        scanSdkExportService.setClassName(ScanSdkExportServiceImpl.class.getName());
        scanSdkExportService.setInterfaceClass(ScanSdkExportService.class.getName()).setLazy(true);
        addService(scanSdkExportService);
    }
}
