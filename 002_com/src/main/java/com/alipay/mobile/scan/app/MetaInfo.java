package com.alipay.mobile.scan.app;

import com.alipay.android.phone.scancode.export.ScanOuterNotice;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.scan.service.ScanOuterNoticeImpl;
import com.alipay.mobile.scan.service.ScanServiceImpl;

/**
 * Declares the scan app to the framework under app id 10000007, the id the scan views start for a route,
 * and the scan app's services (ScanService, ScanOuterNotice), each found by its interface's class name
 * and created on its first lookup.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(ScanApplication.class, "10000007");
        addLazyService(ScanService.class, ScanServiceImpl.class);
        addLazyService(ScanOuterNotice.class, ScanOuterNoticeImpl.class);
    }
}
