/*
 * Receives the result of the mask image download for one advert. It times the download from the
 * moment the callback is built and reports the time to the monitor log. On success it caches the
 * advert in the service, then passes success to the caller through the advert. On error it only
 * logs and reports, so the caller's callback is not run.
 */
package com.alipay.android.phone.o2o.common.impl;

import android.os.SystemClock;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;

class AdvertMaskServiceImpl$DownloadCallback implements APImageDownLoadCallback {
    AdvertisementService.IAdGetSingleSpaceInfoCallBack mCallback;
    AdvertMaskServiceImpl$CdpAdvert mCdpAdvert;
    final AdvertMaskServiceImpl service;

    public AdvertMaskServiceImpl$DownloadCallback(AdvertMaskServiceImpl advertMaskServiceImpl,
            AdvertMaskServiceImpl$CdpAdvert cdpAdvert,
            AdvertisementService.IAdGetSingleSpaceInfoCallBack iAdGetSingleSpaceInfoCallBack) {
        this.service = advertMaskServiceImpl;
        this.mCdpAdvert = cdpAdvert;
        this.mCallback = iAdGetSingleSpaceInfoCallBack;
        // The timer starts here, so this object must be built just before loadImage for the
        // measured time to cover the download.
        this.mCdpAdvert.mDownloadStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Sends one monitor event with the ad id, a Y or N status, the elapsed milliseconds and a
     * fixed tag. Example: id "a", success, 3200 ms gives {adid=a, status=Y, time=3200, tag=1}.
     */
    private static void reportDownload(String str, boolean z, long j) {
        String str2 = "N";
        HashMap hashMap = new HashMap();
        hashMap.put("adid", str);
        String str3 = "status";
        if (z) {
            str2 = "Y";
        }
        hashMap.put(str3, str2);
        hashMap.put("time", String.valueOf(j));
        hashMap.put("tag", "1");
        MonitorLogWrap.reportInfo("o2o_mask_img_download", hashMap);
    }

    public void onError(APImageDownloadRsp aPImageDownloadRsp, Exception exception) {
        O2OLog.getInstance().error("O2OAdvertMaskService", this.mCdpAdvert.mSpaceCode + " image download fail: " + this.mCdpAdvert.mImageUrl, exception);
        reportDownload(this.mCdpAdvert.getObjectId(), false, SystemClock.elapsedRealtime() - this.mCdpAdvert.mDownloadStartTime);
    }

    /**
     * Progress updates are ignored.
     */
    public void onProcess(String str, int i) {
    }

    public void onSucc(APImageDownloadRsp aPImageDownloadRsp) {
        // Downloads under 3000 ms are only logged; slower ones are also sent as a Y report.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.mCdpAdvert.mDownloadStartTime;
        // Only slow downloads are reported
        if (elapsedRealtime >= 3000) {
            O2OLog.getInstance().info("O2OAdvertMaskService",
                    this.mCdpAdvert.mSpaceCode + " image url " + this.mCdpAdvert.mImageUrl + " time " + elapsedRealtime);

            reportDownload(this.mCdpAdvert.getObjectId(), true, elapsedRealtime);
        } else {
            O2OLog.getInstance().info("O2OAdvertMaskService", this.mCdpAdvert.mSpaceCode + " image download ok " + this.mCdpAdvert.mImageUrl);
        }
        // The advert is cached before the callback, so getSpaceInfo already finds it when the
        // caller reacts to success.
        this.service.cacheAdvert(this.mCdpAdvert);
        this.mCdpAdvert.onSuccess(this.mCallback);
    }
}
