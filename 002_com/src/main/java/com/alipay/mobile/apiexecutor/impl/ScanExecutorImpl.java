/*
 * Decodes codes from an image file through the framework ScanService, which is looked up afresh on
 * each call rather than cached. scan returns the decoded text and scanVariantQrCodeCompact a map
 * of results. Both return null when the service is not registered; otherwise they pass on whatever
 * the service returns for the path.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.beehive.api.ScanExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;

public class ScanExecutorImpl implements ScanExecutor {
    @Override
    public String scan(String imagePath) {
        ScanService scanService = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ScanService.class.getName());
        String result = null;
        if (scanService != null) {
            result =  scanService.syncScanBitmapFromPath(imagePath);
        }
        return result;
    }

    @Override
    public Map scanVariantQrCodeCompact(String imagePath) {
        ScanService scanService = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ScanService.class.getName());
        Map resultMap = null;
        if (scanService != null) {
            resultMap =  scanService.syncScanBitmapFromPathWithResult(imagePath);
        }
        return resultMap;
    }
}
