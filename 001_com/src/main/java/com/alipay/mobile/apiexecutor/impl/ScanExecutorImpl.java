/*
 * Resolves ScanService from the micro-application context on every call and hands it the image
 * path for a synchronous scan, returning the service's string result directly.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.beehive.api.ScanExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ScanExecutorImpl implements ScanExecutor {
    public ScanExecutorImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public String scan(String path) {
        ScanService service = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ScanService.class.getName());
        if (service != null) {
            return service.syncScanBitmapFromPath(path);
        }
        // Null when the scan service cannot be found.
        return null;
    }
}
