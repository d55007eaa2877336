/*
 * Receives location results for LocationService and turns them into worker and fence messages. A
 * success resets errorCount and sends 5 then 6. A failure restarts location and, after three
 * consecutive failures, forwards the error code as fence message 1002.
 */
package com.amap.location.core;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class ServiceLocationListener implements AMapLocationListener {
    final LocationService service;

    ServiceLocationListener(LocationService locationService) {
        this.service = locationService;
    }

    // 系统定位返回
    public final void onLocationChanged(AMapLocation aMapLocation) {
        boolean z;
        int i;
        try {
            // Results count only while started and not stopped; lastLocation is updated even for a
            // null or failed result.
            if (!service.stopped && service.started) {
                // 保存定位结果
                service.lastLocation = aMapLocation;
                if (aMapLocation != null) {
                    i = aMapLocation.getErrorCode(); // 返回的错误码
                    if (i == 0) {
                        z = true;
                    } else {
                        LocationService.reportError("", i, aMapLocation.getErrorInfo(), new String[]{"locationDetail:" + aMapLocation.getLocationDetail()});
                        z = false;
                    }
                } else {
                    // A null result is a failure with error code 8.
                    z = false;
                    i = 8;
                }
                if (z) {
                    // 获取系统定位成功,记录定位成功的时间
                    service.lastFixTime = LocationSwitchChangeListener.currentTime();
                    service.sendWorkerMessage(5, null, 0);
                    service.errorCount = 0;
                    service.sendWorkerMessage(6, null, 0);
                } else {
                    Bundle bundle = new Bundle();
                    // Unless paused, stop now (7) and queue a restart (8) carrying interval 2000,
                    // passing 2000 as the last argument.
                    if (!service.locationPaused) {
                        service.sendEmptyWorkerMessage(7);
                        bundle.putLong("interval", 2000);
                        service.sendWorkerMessage(8, bundle, 2000);
                    }
                    LocationService locationService = service;
                    locationService.errorCount++;
                    // errorCount resets only on success, so the third failure in a row and every
                    // failure after it sends 1002. For example, fail, fail, success, fail sends
                    // nothing.
                    if (service.errorCount >= 3) {
                        // 连续失败三次
                        bundle.putInt("location_errorcode", i);
                        service.sendFenceMessage(1002, bundle); // 回调错误码
                    }
                }
            }
        } catch (Throwable th) {
        }
    }
}
