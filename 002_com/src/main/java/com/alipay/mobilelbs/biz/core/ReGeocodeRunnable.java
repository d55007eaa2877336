/*
 * Runs the RPC side of ReGeocodeModule on a worker thread. It builds a ReGeocodeQuery from the
 * module's resultParam and calls ReGeocodeRpc, then caches and reports the result and fills the
 * module's log fields. Failures are split by fromInner: outer requests get a null notification
 * with error code 30, while inner ones hand off to the module's fallback.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobilelbs.biz.util.LbsUtil;

final class ReGeocodeRunnable implements Runnable {
    final ReGeocodeModule module;

    ReGeocodeRunnable(ReGeocodeModule reGeocodeModule) {
        this.module = reGeocodeModule;
    }

    @Override
    public void run() {
        try {
            ReGeocodeQuery request = new ReGeocodeQuery();
            request.appKey = module.resultParam.mBizType;
            request.areaLevel = module.resultParam.mReGeoCodeLevel;
            // A fixed 5000 search radius is used, whatever the request asked for.
            request.radius = 5000;
            request.point = new LatLonPoint(module.resultParam.mLBSLocation.getLatitude(),
                module.resultParam.mLBSLocation.getLongitude());
            // Throws GeocodeException on each failure path, so those errors land in the catch
            // below.
            ReGeocodeResult reGeocodeResult = new ReGeocodeRpc(request).reGeocode();

            // A null result is only logged; the listener is not notified and no log is posted.
            if (reGeocodeResult == null) {
                LoggerFactory.getTraceLogger().error("LBSReGeocodeModule",
                    "initReGeocodeRunnable, reGeocodeResult == null");
            } else {
                // Cached under the original coordinates and level before chooseAdcodeByLevel is
                // applied to the result.
                module.cache.setReGeocodeToCache(module.resultParam.mLBSLocation.getLatitude(),
                    module.resultParam.mLBSLocation.getLongitude(), reGeocodeResult,
                    module.resultParam.mReGeoCodeLevel);
                LbsUtil.chooseAdcodeByLevel(reGeocodeResult, module.resultParam.mReGeoCodeLevel);
                module.resultParam.mTotalInterval = (System.currentTimeMillis() - module.startTime);
                module.resultParam.isLocationSuccess = "T";
                module.resultParam.mSdkFlag = "T";
                module.resultParam.mLocationMode = "";
                module.resultParam.mReGeoCodeSuccess = reGeocodeResult == null ? "F" : "T";
                module.resultParam.mServiceType = "3";
                module.resultParam.mReGeoCodeMode = "rpc";
                module.resultParam.mReGeoCodeAdcode = reGeocodeResult == null ? ""
                    : reGeocodeResult.getAdcode();
                LbsUtil.notifyReGeocoded(module.request.getmCallBackHandler(), module.listener,
                    reGeocodeResult);

                module.printLog();
            }

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LBSReGeocodeModule",
                "initReGeocodeRunnable, isFromInner=" + module.fromInner + ",error=" + e);
            // Outer requests still get exactly one callback, with a null result, plus the posted
            // log.
            if (!module.fromInner) {
                module.resultParam.mErrorCode = "30";
                module.resultParam.mTotalInterval = (System.currentTimeMillis() - module.startTime);
                module.resultParam.isLocationSuccess = "T";
                module.resultParam.mSdkFlag = "T";
                module.resultParam.mLocationMode = "";
                module.resultParam.mReGeoCodeSuccess = "F";
                module.resultParam.mServiceType = "3";
                module.resultParam.mReGeoCodeMode = "rpc";
                module.resultParam.mReGeoCodeAdcode = "";
                LbsUtil.notifyReGeocoded(module.request.getmCallBackHandler(), module.listener,
                    null);

                module.printLog();
            } else {
                // Inner requests report nothing here; the fallback, when set, takes over, and with
                // none set the failure goes unreported.
                if (module.fallback != null) {
                    module.fallback.onFallback();
                }
            }
        }
    }
}
